/*
 * Shows the current user's activity applications for one status as a paged list, with
 * pull-to-refresh and scroll-to-load-more. The status comes from the fragment arguments. Each page
 * is fetched from the activity service using the app token, and the result either replaces the
 * list (page 1) or is appended to it. Tapping a row opens the activity's details. The two buttons
 * in each row open the confirmation image or a screen chosen by the row's apply status.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.action.presenter.ActionDetailActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionSuccessActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserActionConfirmationActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserActionDetailActivity;
import com.ixdevia.personal.engine.net.BaseObserver;
import com.ixdevia.personal.engine.net.RetrofitManager;
import com.ixdevia.personal.engine.net.RxScheduler;
import com.ixdevia.personal.engine.net.api.ActionService;
import com.ixdevia.personal.engine.net.bean.MineActionList;

import java.util.List;

import library.GlideHelper;

public class UserActionCenterFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private MineActionAdapter mAdapter;
    /**
     * Page last requested. loadData overwrites it with the page it fetches, load-more increments
     * it first, and a failed fetch rolls it back by one.
     */
    private int pageIndex = 1;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;

    /**
     * Argument key shared by newInstance, which writes the status, and onCreate, which reads it
     * back.
     */
    private static final String STATUS = "status";
    /**
     * Status filter sent with every list request. It stays 0 if the fragment was created without
     * arguments.
     */
    private int status_id;

    public UserActionCenterFragment() {
    }

    /**
     * Puts the status in the fragment arguments, which Android restores when it recreates the
     * fragment, instead of passing it through the constructor.
     */
    public static UserActionCenterFragment newInstance(int status) {
        UserActionCenterFragment fragment = new UserActionCenterFragment();
        Bundle args = new Bundle();
        args.putInt(STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status_id = getArguments().getInt(STATUS);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must happen before initList, which uses the bound refresh layout and list.
        ButterKnife.bind(this, view);
        initList();
        return view;
    }

    /**
     * Wires refresh, paging and click handling, then requests the first page.
     */
    private void initList() {
        refreshLayout.setColorSchemeResources(R.color.color5A9);
        refreshLayout.setOnRefreshListener(
                () -> {
                    // Pull-to-refresh always restarts from page 1, which makes onSuccess replace
                    // the rows rather than append to them.
                    loadData(1);
                }
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MineActionAdapter(null);
        recyclerView.setAdapter(mAdapter);

        // The adapter is bound to the list before disableLoadMoreIfNotFullPage, which checks
        // whether the rows fill the screen before allowing load-more.
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setOnLoadMoreListener(
                () -> {
                    // The page is advanced before loading. For example, after page 1 a scroll to
                    // the end requests page 2, and onFail steps back to 1 if that request fails.
                    pageIndex++;
                    loadData(pageIndex);
                }, recyclerView
        );
        loadData(1);

        mAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    // Tapping the row itself opens the activity's detail screen, passing
                    // activity_id under the extra name id.
                    bundle.putInt("id", (mAdapter.getData().get(position)).getActivity_id());
                    startActivity(new Intent(getActivity(), ActionDetailActivity.class).putExtras(bundle));
                }
        );

        mAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> {
                    switch (view.getId()) {
                        // Opens the confirmation image screen with the row's image path. convert
                        // hides this button when that path is empty.
                        case R.id.tv_check_img:
//                            查看凭证
                            startActivity(new Intent(getContext(), UserActionConfirmationActivity.class).putExtra("img_path", mAdapter.getData().get(position).getConfirmation_letter_image_path()));
                            break;
                        case R.id.tv_look:
                            // Rows with apply status 2 go to the success screen and stop there.
                            // Every other status opens the application detail screen. Both receive
                            // activity_id.
                            if (mAdapter.getData().get(position).getUser_apply_status_id() == 2) {
                                startActivity(new Intent(getContext(), ActionSuccessActivity.class).putExtra("activity_id", mAdapter.getData().get(position).getActivity_id()));
                                return;
                            }
                            startActivity(new Intent(getContext(), UserActionDetailActivity.class).putExtra("activity_id", mAdapter.getData().get(position).getActivity_id()));
                            break;
                    }
                }
        );
    }

    //    加载数据
    private void loadData(final int pageIndex) {
        // Stores the requested page in the field so later load-more calls continue from it. The
        // parameter shadows the field, so the callbacks below see the page of this request.
        this.pageIndex = pageIndex;
        // Requests pages of 15 rows filtered by status_id with the current token. The result is
        // delivered on the main thread, and the subscription is tied to this fragment's lifecycle.
        RetrofitManager.build().create(ActionService.class).get_my_activity_list(status_id,
                pageIndex, 15, MyApplication.getInstance().getToken())
                .compose(RxScheduler.<MineActionList>observeOnMainThread())
                .as(RxScheduler.<MineActionList>bindLifecycle(this))
                .subscribe(new BaseObserver<MineActionList>() {
                    @Override
                    public void onSuccess(MineActionList response) {
                        // Clears the loading states first so that the footer and the pull spinner
                        // both stop, whatever the data holds.
                        mAdapter.loadMoreComplete();
                        relPromsg.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        // Page 1 (the initial load or a pull-to-refresh) replaces the rows. Any
                        // later page is appended after the existing ones.
                        if (pageIndex == 1) {
                            mAdapter.setNewData(response.getList());
                        } else {
                            mAdapter.addData(response.getList());
                        }
                        if (response.isLast_page()) {
                            mAdapter.loadMoreEnd();
                        }
                        // The empty view follows the total count, not the size of this page, so an
                        // empty later page does not show it.
                        if (response.getTotal_count() == 0) {
                            relNomsg.setVisibility(View.VISIBLE);
                        } else {
                            relNomsg.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        refreshLayout.setRefreshing(false);
                        relPromsg.setVisibility(View.GONE);
                        // Undoes the load-more increment so the next scroll retries the same page.
                        // For example, a failed page 3 sets the field back to 2, and the next
                        // scroll asks for 3 again. Page 1 is never rolled back.
                        if (pageIndex > 1) {
                            UserActionCenterFragment.this.pageIndex = pageIndex - 1;
                        }
                        mAdapter.loadMoreComplete();
                        showToast(msg);
                    }
                });
    }


    /**
     * Binds MineActionList rows to item_mine_action. Child clicks registered here are delivered to
     * the listener set in initList.
     */
    private class MineActionAdapter extends BaseQuickAdapter<MineActionList.ListBean, BaseViewHolder> {

        public MineActionAdapter(@Nullable List<MineActionList.ListBean> data) {
            super(R.layout.item_mine_action, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MineActionList.ListBean bean) {
            GlideHelper.getInstance().LoadContextBitmap(mContext, bean.getImage_path(), (ImageView) holder.getView(R.id.iv_image_path), 0, 0, GlideHelper.LOAD_BITMAP);
            // The date line joins the join-from and join-to strings with a dash after a fixed
            // label.
            holder.setText(R.id.tv_title, bean.getTitle())
                    .setText(R.id.tv_data, "报名时间：" + bean.getDate_join_from_str() + "-" + bean.getDate_join_to_str())
                    .setText(R.id.tv_status, bean.getUser_apply_status_name());
//                颜色区分
            switch (bean.getUser_apply_status_id()) {
                case 1:
                    holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.colorE57));
                    break;
                case 2:
                    holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.colorE57));
                    break;
                case 3:
                    holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color0FD));
                    break;
                case 4:
                    holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.colorD70));
                    break;
            }
            // Status 1 gets its own background, text colour and label on tv_look. All other
            // statuses share a second style.
            holder.setBackgroundRes(R.id.tv_look, bean.getUser_apply_status_id() == 1 ? R.drawable.shap_action_wait_cerify : R.drawable.blue_solid);
            holder.setTextColor(R.id.tv_look, ContextCompat.getColor(mContext, bean.getUser_apply_status_id() == 1 ? R.color.colorE57 : R.color.color5A9));
            holder.setText(R.id.tv_look, bean.getUser_apply_status_id() == 1 ? "待上传凭证" : "立即查看");
            // The image button is hidden only when the path equals the empty string. Any other
            // value, including null, leaves it visible.
            holder.getView(R.id.tv_check_img).setVisibility("".equals(bean.getConfirmation_letter_image_path()) ? View.GONE : View.VISIBLE);
            // Registers both buttons for child clicks so initList can tell them apart by view id.
            holder.addOnClickListener(R.id.tv_check_img).addOnClickListener(R.id.tv_look);
        }
    }
}
