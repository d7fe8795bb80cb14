/*
 * Pairs each presenter request for the joining form with a View callback. The requests cover apply
 * info, the hotel list, the room list for a start and end time, base-info submission and image
 * upload. upLoadOss and upImgSuccess carry the same path and typeUpload parameters.
 */
package com.ixdevia.personal.engine.framework.action.contract;

import com.ixdevia.personal.engine.base.BaseView;
import com.ixdevia.personal.engine.net.bean.ActionApplyInfo;
import com.ixdevia.personal.engine.net.bean.HotelDetail;
import com.ixdevia.personal.engine.net.bean.HotelRoom;
import com.ixdevia.personal.engine.net.bean.SubmitInfoResult;
import com.ixdevia.personal.engine.net.bean.body.ActionBaseInfoBody;

import java.util.List;

public interface ActionJoiningInfoContract {


    interface View extends BaseView {

        void getAppInfoSuccess(ActionApplyInfo info);

        void getHotelListSuccess(List<HotelDetail> data);

        void getRoomListSuccess(List<HotelRoom> data);

        void submitSuccess(SubmitInfoResult result);

        void upImgSuccess(String path, int typeUpload);

    }


    interface Presenter {

        void getActionApplyInfo(int id);

        void getHotelList(int id);

        void getHotelRoomList(int id, String startTime, String endTime);


        void submitBaseInfo(ActionBaseInfoBody body);


        void upLoadOss(String path, int typeUpload);
    }

}
