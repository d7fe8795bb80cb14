/*
 * Pay screen contract: the presenter offers getPayInfo, submitInfo and upLoadOss, and the view
 * answers with getPayInfoSuccess, submitInfo(boolean) and upImgSuccess. The view's submitInfo
 * carries only success or failure.
 */
package com.ixdevia.personal.engine.framework.action.contract;

import com.ixdevia.personal.engine.base.BaseView;
import com.ixdevia.personal.engine.net.bean.ActionPayInfo;
import com.ixdevia.personal.engine.net.bean.body.ActionPayInfoBody;

public interface ActionPayContract {

    interface View extends BaseView {

        void getPayInfoSuccess(ActionPayInfo info);

        void upImgSuccess(String path, int typeUpload);

        void submitInfo(boolean success);

    }


    interface Presenter {

        void getPayInfo(int id);

        void submitInfo(ActionPayInfoBody body);

        void upLoadOss(String path, int typeUpload);

    }

}
