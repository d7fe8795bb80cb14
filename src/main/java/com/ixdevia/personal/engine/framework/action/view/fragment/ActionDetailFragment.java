/*
 * Shows one activity's details and its sign-up button. Each onResume hides the content and the
 * bottom bar, then asks the presenter for data. showResult fills the text, status badge, price
 * list, description and cover image, and keeps the bean in data. The button follows
 * activity_status and, while sign-up is open, review_status_id. A press asks the presenter for
 * permission only when a logged-in user with ext exists, and showSuccess uses the saved review
 * status to open either the user's activity centre or the joining screen.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.adapter.ActionPriceItemAdapter;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.common.view.RichText;
import com.ixdevia.personal.engine.data.model.ActionDetail;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.action.contract.ActionContract;
import com.ixdevia.personal.engine.framework.action.presenter.ActionDetailPresenter;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionJoiningActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserActionCenterActivity;

public class ActionDetailFragment extends BaseFragment implements ActionContract.ActionDetailView {

    ActionDetailPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.lin_price)
    LinearLayout linPrice;
    @BindView(R.id.price_list)
    MyListView priceList;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_report)
    Button btnReport;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.tv_report_status)
    TextView tvReportStatus;
    @BindView(R.id.tv_report_free)
    TextView tvReportFree;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_num)
    TextView tvReportNum;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.news_content)
    RichText newsContent;
    @BindView(R.id.image)
    ImageView image;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.action_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    public static ActionDetailFragment newInstance() {
        ActionDetailFragment fragment = new ActionDetailFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hiding the content first keeps the previous result off screen while the new request
        // runs; showResult makes it visible again.
        linContent.setVisibility(View.GONE);
        relBottom.setVisibility(View.GONE);
        presenter.getData();
    }


    /**
     * The last bean shown; showSuccess reads it, so showResult must have run before a button press
     * can lead there.
     */
    ActionDetail data;

    @Override
    public void showResult(ActionDetail bean) {
        data = bean;
        String interval = "";
        misDialog("");
        linContent.setVisibility(View.VISIBLE);
        tvTitle.setText(bean.getTitle());
        tvAddress.setText("活动地址：" + bean.getAddress());
        tvBeginTime.setText("活动时间：" + bean.getDate_activity_from_str() + " - " + bean.getDate_activity_to_str());

        tvReportTime.setText("报名时间：" + bean.getDate_join_from_str() + " - " + bean.getDate_join_to_str());
        tvReportNum.setText(bean.getJoin_count() + "人已报名");
        // The bar is hidden and the button disabled by default; only status 2 shows the bar, and
        // only review states 2, 3 and 4 enable the button.
        relBottom.setVisibility(View.GONE);
        btnReport.setEnabled(false);
        // Example: status 2 with review 1 shows a visible but disabled "审核中..." button and the
        // yellow " 报名中 " badge; status 1 or 3 hides the button and uses the blue badge; any other
        // status leaves the badge text empty.
        switch (bean.getActivity_status()) {
            case 1:
                interval = " 报名未开始 ";
                btnReport.setVisibility(View.GONE);
                tvReportStatus.setBackgroundResource(R.drawable.blue_btn);
                break;
            case 2:
                btnReport.setVisibility(View.VISIBLE);
                switch (bean.getReview_status_id()) {
                    case 1:
                        btnReport.setText("审核中...");
                        break;
                    case 2:
                        btnReport.setText("已通过");
                        btnReport.setEnabled(true);
                        break;
                    case 3:
                        btnReport.setText("审核失败,请重新提交");
                        btnReport.setEnabled(true);
                        break;
                    case 4:
                        btnReport.setText("立即报名");
                        btnReport.setEnabled(true);
                        break;
                }
                tvReportStatus.setBackgroundResource(R.drawable.rel_yellow_btn);
                relBottom.setVisibility(View.VISIBLE);
                interval = " 报名中 ";
                break;
            case 3:
                btnReport.setVisibility(View.GONE);
                tvReportStatus.setBackgroundResource(R.drawable.blue_btn);
                interval = " 报名已结束 ";
                break;
        }
        tvReportStatus.setText(interval);
        // A null or empty description leaves the rich text view unchanged.
        if (!StringUtil.NullOrKong(bean.getDesription())) {
            newsContent.setRichText(bean.getDesription(), Config.picUrl);
        }
        tvBz.setText(bean.getApply_remark());
        // A new price adapter is built from the bean on every result.
        priceList.setAdapter(new ActionPriceItemAdapter(getActivity(), bean.getActivity_apply_price()));
        // The cover is loaded only when a path exists, appended to Config.picUrl.
        if (bean.getCover_path() != null) {
            Glide.with(getActivity()).load(Config.picUrl + bean.getCover_path()).into(image);
        }
    }

    @Override
    public void setPresenter(ActionDetailPresenter presenter) {
        this.presenter = presenter;
    }


    @OnClick(R.id.btn_report)
    public void onViewClicked() {
        // If no user is present or the user has no ext, the press does nothing and gives no
        // message.
        User user = MyApplication.getInstance().getUser_2();
        if (user != null) {
            if (user.getExt() != null) {
                presenter.getPermission();
            }
        }

    }

    public void showSuccess() {
        misDialog("");
        // Review 2 opens the user's activity centre; reviews 3 and 4 open the joining screen with
        // action_id; any other value does nothing.
        switch (data.getReview_status_id()) {
            case 2:
                startActivity(new Intent(getActivity(), UserActionCenterActivity.class));
                break;
            case 3:
            case 4:
                startActivity(new Intent(getActivity(), ActionJoiningActivity.class)
                        .putExtra("action_id", data.getActivity_id()));
                break;
        }
    }
}
