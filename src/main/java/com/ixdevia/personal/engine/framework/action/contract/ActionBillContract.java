/*
 * Defines the view callbacks and presenter requests for loading and submitting an activity's
 * invoice information. ActionBillPresenter implements Presenter and reports back through View.
 */
package com.ixdevia.personal.engine.framework.action.contract;

import com.ixdevia.personal.engine.base.BaseView;
import com.ixdevia.personal.engine.net.bean.body.ActionBillInfoBody;

public interface ActionBillContract {

    interface View extends BaseView {

        void getBillInfoSuccess(ActionBillInfoBody result);

        void submitSuccess();

    }


    interface Presenter {

        void getActionBillInfo(int id);

        void submitBillInfo(ActionBillInfoBody body);

    }

}
