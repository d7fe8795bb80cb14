/*
 * Groups the view and presenter interfaces of the activity screens. Each view extends the
 * framework BaseView, typed with its presenter class, and receives a single showResult callback.
 * The presenter interfaces extend BasePresenter. ActionAddPresenter, ActionAddVoucharPresenter and
 * ActionBillAddPresenter implement the three subInfo interfaces, and each takes a different
 * request model.
 */
package com.ixdevia.personal.engine.framework.action.contract;

import com.ixdevia.personal.engine.data.model.ActionBill;
import com.ixdevia.personal.engine.data.model.ActionDetail;
import com.ixdevia.personal.engine.data.model.ActionJoinDetail;
import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.data.model.request.ActionUserInfo;
import com.ixdevia.personal.engine.data.model.request.VoucherRequest;
import com.ixdevia.personal.engine.framework.BasePresenter;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.action.presenter.ActionDetailPresenter;
import com.ixdevia.personal.engine.framework.action.presenter.ActionJoinDetailPresenter;
import com.ixdevia.personal.engine.framework.action.presenter.ActionOnePresenter;

public class ActionContract {


    public interface ActionOneView extends BaseView<ActionOnePresenter> {
        void showResult(PageList<ActivityItem> result);
    }

    public interface ActionDetailView extends BaseView<ActionDetailPresenter> {
        void showResult(ActionDetail result);
    }

    public interface ActionJoinDetailView extends BaseView<ActionJoinDetailPresenter> {
        void showResult(ActionJoinDetail result);
    }

    public interface ActionListPre extends BasePresenter {
        void getData(int type, String sort);
    }

    public interface ActionDetailPre extends BasePresenter {
        /**
         * Takes no id, because ActionDetailActivity passes the activity id to
         * ActionDetailPresenter's constructor instead.
         */
        void getData();

    }

    public interface ActionAddUserInfoPre extends BasePresenter {
        void subInfo(ActionUserInfo result);
    }

    public interface ActionAddVoucharPre extends BasePresenter {
        void subInfo(VoucherRequest result);
    }

    public interface ActionAddBillInfoPre extends BasePresenter {
        void subInfo(ActionBill result);
    }


}
