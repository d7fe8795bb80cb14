/*
 * Declares the view and presenter interfaces for the user-center screens as nested types of one
 * holder class. Each view interface fixes its concrete presenter class through the BaseView type
 * argument. Each presenter interface adds request methods on top of BasePresenter. Presenters call
 * the view callbacks declared here with parsed server data, usually a PageList page or a single
 * model. The pairings are loose: a view may name a presenter class that implements a different
 * contract interface, as UserExhibitionView does with CompanyExhibitionOnePresenter, which
 * implements UserActionListPre.
 */
package com.ixdevia.personal.engine.framework.usercenter;

import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.AttentionPerson;
import com.ixdevia.personal.engine.data.model.CompanyInfo;
import com.ixdevia.personal.engine.data.model.MessageSetting;
import com.ixdevia.personal.engine.data.model.MyArticItem;
import com.ixdevia.personal.engine.data.model.MyExhitibitidon;
import com.ixdevia.personal.engine.data.model.MyQuestionItem;
import com.ixdevia.personal.engine.data.model.MyVideoItem;
import com.ixdevia.personal.engine.data.model.MyVideoSeries;
import com.ixdevia.personal.engine.data.model.OrderDetail;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.data.model.PersonMsg;
import com.ixdevia.personal.engine.data.model.PointRecoder;
import com.ixdevia.personal.engine.data.model.PonitTopup;
import com.ixdevia.personal.engine.data.model.Talent;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.model.request.AddSerices;
import com.ixdevia.personal.engine.data.model.request.PayMsg;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.usercenter.presenter.AddSericesPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.AttentionPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.CompanyExhibitionOnePresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.CompanyInfoPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.CompanyTalentPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.PayOrderPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.SericesDetailPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserActionOnePresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCenterInfoPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCenterPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCreatePresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserPointPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserPointRecoderPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserQuestionPresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserSericesVideoCreatePresenter;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserVideoCreatePresenter;

import java.util.List;

/**
 * Holds no state or methods of its own, only the nested contract interfaces.
 */
public class UserCenterContract {

    public interface IndexCenterView extends BaseView<UserCenterPresenter> {

    }

    /**
     * Adds no methods; CompanyInfoPresenter implements it, so code typed against this interface
     * sees only the BasePresenter methods.
     */
    public interface IndexCenterPre extends BasePresenter {

    }

    public interface UserCenterInfoView extends BaseView<UserCenterInfoPresenter>{

        void showInfo(UserCenterInfo info);

        /**
         * Takes the same flag and type pair as UserCenterInfoPre.subVisible, next to the failure
         * message.
         */
        void changeFail(String msg,boolean isShow,int type);
    }

    public interface UserCenterInfoPre extends BasePresenter{

        void getData();

        void subVisible(boolean isShow,int type);

    }
    public interface AttentionListView extends  BaseView<AttentionPresenter>{

        void showResult(PageList<AttentionPerson> result);

    }
    public interface AttentionListPre extends BasePresenter{

        /**
         * AttentionPresenter implements this by requesting 15 entries for the given page.
         */
        void getData(int page);

    }

    public interface UserCreateKnowView extends BaseView<UserCreatePresenter>{

        void showResult(PageList<MyArticItem> result);
    }

    public interface UserVideoCreateView extends BaseView<UserVideoCreatePresenter>{

        void showResult(PageList<MyVideoItem> result);
    }

    public interface UserCreateKnowPre extends BasePresenter{

        void getData(int page);

    }
    public interface UserPointRecoderView extends BaseView<UserPointRecoderPresenter>{

        void showResult(PageList<PointRecoder> result);
    }

    public interface UserVideoSericsCreateView extends BaseView<UserSericesVideoCreatePresenter>{

        void showResult(PageList<MyVideoSeries> result);

    }


    public interface UserMyQuestionView extends BaseView<UserQuestionPresenter>{

        void showResult(PageList<MyQuestionItem> result);

    }

    public interface UserUpdatePwdPre extends BasePresenter{

        void updatePwd(String oldPwd,String newPwd);
    }


    public interface UserUpdatePhonePre extends BasePresenter{

        /**
         * Takes the old password, a phone number and a code, under the same method name as
         * UserUpdatePwdPre.
         */
        void updatePwd(String oldPwd,String phone,String code);
    }

    public interface SericesDetailView extends BaseView<SericesDetailPresenter> {

        void showResult(MyVideoSeries result);

    }
    public interface SericesDetailPre extends BasePresenter{

        void getData();

    }

    public interface AddSericesView extends BaseView<AddSericesPresenter>{

        /**
         * AddSericesPresenter passes back the same isEdit flag it received in subData, so one
         * callback covers both an added and an edited series.
         */
        void showSuccess(boolean isEdit);

    }

    public interface AddSericesPre extends BasePresenter{

        /**
         * In AddSericesPresenter, isEdit switches the request from the add endpoint to the edit
         * endpoint; the body is built the same way in both cases.
         */
        void subData(AddSerices addSerices,boolean isEdit);
    }


    public interface UserPointView extends BaseView<UserPointPresenter>{

        void showResult(List<PonitTopup> result);
    }


    public interface OrderDetailView extends BaseView<PayOrderPresenter>{

        void showResult(OrderDetail result);
    }

    public interface OrderDetailPre extends BasePresenter{

        void getData();
        void subPay(PayMsg payMsg);

    }

    public interface UserExhibitionView extends BaseView<CompanyExhibitionOnePresenter>{

        void showResult(PageList< MyExhitibitidon> result);

    }

    public interface UserActionOneView  extends  BaseView<UserActionOnePresenter>{
        /**
         * Receives one page of activity items; the presenter type is fixed by the BaseView
         * argument.
         */
        void showResult(PageList< ActivityItem> result);
    }

    public interface UserActionListPre extends BasePresenter{
       /**
        * CompanyExhibitionOnePresenter implements this by sending the first argument as the page
        * number and ignoring the second.
        */
       void getData(int typeId ,String name);
    }

    public interface CompanyTalentView extends  BaseView<CompanyTalentPresenter>{

        void needPoint(String message, int point);

        void showSearch(PageList<Talent> result);

        void showMsg(PersonMsg msg);
    }

    public interface CompanyTalentPre extends  BasePresenter{

        void getSearchData(int position,String name,String pic);
        void getCates();
    }


    public interface CompanyInfoView extends BaseView<CompanyInfoPresenter> {

        /**
         * CompanyInfoPresenter calls this only for the signed-in user's own company; the by-id
         * path uses showInfo instead.
         */
        void showResult(CompanyInfo info);

    }

    public interface MessageSettingPre extends BasePresenter {

        void getData();

        void sub(MessageSetting messageSetting);
    }

    public interface VipSettingPre extends BasePresenter {

        void getData();

        void sub();
    }
}
