/*
 * Shows the user's activities as a list fetched from ActionService.get_sign_list, with a check-in
 * and a sign-in button on each row. onCreate binds the views, builds the adapter in initList and
 * then requests page 1. initList has to run first because the request callback writes into
 * mSignListAdapter. Tapping a row button asks for camera permission and then opens
 * UserVerifyCaptureActivity. Check-in opens it directly. Sign-in first offers a choice of the
 * activity's meeting places, or passes 0 when the activity has none.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.net.BaseObserver;
import com.ixdevia.personal.engine.net.RetrofitManager;
import com.ixdevia.personal.engine.net.RxScheduler;
import com.ixdevia.personal.engine.net.api.ActionService;
import com.ixdevia.personal.engine.net.bean.ActionSignList;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import library.GlideHelper;

public class UserVerifyActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;
    /**
     * Page number of the last request; getSignList stores its argument here before calling the
     * service, and the page size is fixed at 15.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks up the required
        // views in it and fails when they are absent.
        setContentView(R.layout.fragment_list);
        ButterKnife.bind(this);
        setTitle("现场验证");
        initList();
        getSignList(1);
    }

    private void initList() {
        // Pull-to-refresh is switched off, so rows change only through getSignList.
        refreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; the first successful response fills it through
        // setNewData.
        mSignListAdapter = new SignListAdapter(null);
        recyclerView.setAdapter(mSignListAdapter);
        // Child clicks reach this listener only for views registered with addOnClickListener in
        // convert, that is tv_check_in and tv_sign_in.
        mSignListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Permission is requested again on every tap, and the answer arrives asynchronously,
            // so the captured view and position are read later inside the callback.
            new RxPermissions(UserVerifyActivity.this).request(Manifest.permission.CAMERA).subscribe(isGranted -> {
                if (isGranted) {
                    switch (view.getId()) {
                        case R.id.tv_check_in: {
                            UserVerifyCaptureActivity.startCheckIn(this);
                            break;
                        }
                        case R.id.tv_sign_in: {
                            // The position indexes getData(), so a row whose activity has, say, 3
                            // meeting places opens a dialog with 3 names.
                            if (mSignListAdapter.getData().get(position).getMeeting_places().size() > 0) {
                                List<String> list = new ArrayList<>();
                                for (ActionSignList.ListBean.MeetingPlacesBean meeting_place : mSignListAdapter.getData().get(position).getMeeting_places()) {
                                    list.add(meeting_place.getMeeting_place_name());
                                }
                                // Names are added in the same order as getMeeting_places(), so the
                                // picked index which maps back to the same element; picking the
                                // second name sends get(1)'s meeting place id.
                                new MaterialDialog.Builder(this)
                                        .items(list)
                                        .title("选择分会场")
                                        .titleGravity(GravityEnum.CENTER)
                                        .itemsCallback((dialog, itemView, which, text) -> {
                                            UserVerifyCaptureActivity.startSignIn(this, mSignListAdapter.getData().get(position).getMeeting_places().get(which).getMeeting_place_id());
                                        })
                                        .show();
                            } else {
                                // An activity without meeting places signs in with id 0, which the
                                // capture screen sends unchanged as meeting_place_id.
                                UserVerifyCaptureActivity.startSignIn(this, 0);
                            }
                            break;
                        }
                    }
                } else {
                    Toast.makeText(this, "请打开相机权限", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * i is the page to load: 1 replaces the current rows, and any other value appends to them.
     */
    private void getSignList(int i) {
        pageIndex = i;
        // Arguments are the page, the page size and the session token; results are observed on the
        // main thread and the subscription is bound to this activity's lifecycle.
        RetrofitManager.build().create(ActionService.class).get_sign_list(pageIndex, 15, MyApplication.getInstance().getToken())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<ActionSignList>() {
                    @Override
                    public void onSuccess(ActionSignList data) {
                        // The progress layout is hidden on success and on failure alike.
                        relPromsg.setVisibility(View.GONE);
                        // loadMoreComplete resets the adapter's load-more state before the new
                        // rows are applied.
                        mSignListAdapter.loadMoreComplete();
                        if (i == 1) {
                            mSignListAdapter.setNewData(data.getList());
                        } else {
                            mSignListAdapter.addData(data.getList());
                        }
                        // On the last page, loadMoreEnd marks that no further page follows.
                        if (data.isLast_page()) {
                            mSignListAdapter.loadMoreEnd();
                        }
                        // The empty-state layout is shown only when the server reports a total of
                        // 0; nothing here hides it again.
                        if (data.getTotal_count() == 0) {
                            relNomsg.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        relPromsg.setVisibility(View.GONE);
                        // On failure the existing rows stay as they were and only the server
                        // message is shown.
                        toast(msg);
                    }
                });
    }

    private SignListAdapter mSignListAdapter;

    /**
     * Binds each ListBean to an item_mine_action row and registers the two verification buttons
     * for child clicks.
     */
    private class SignListAdapter extends BaseQuickAdapter<ActionSignList.ListBean, BaseViewHolder> {

        public SignListAdapter(@Nullable List<ActionSignList.ListBean> data) {
            super(R.layout.item_mine_action, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActionSignList.ListBean item) {
            GlideHelper.getInstance().LoadContextBitmap(mContext, item.getImage_path(), (ImageView) helper.getView(R.id.iv_image_path), 0, 0, GlideHelper.LOAD_BITMAP);
            // tv_data shows a label followed by the start and end dates joined with "-". tv_status
            // is cleared so the layout's status text stays empty.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_data, "报名时间：" + item.getDate_activity_from_str() + "-" + item.getDate_activity_to_str())
                    .setText(R.id.tv_status, "")
                    .addOnClickListener(R.id.tv_check_in)
                    .addOnClickListener(R.id.tv_sign_in);
            // Visibility is set on every bind because recycled rows keep whatever a previous bind
            // left. This layout hides tv_check_img and tv_look and shows both action buttons.
            helper.getView(R.id.tv_check_img).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.GONE);
            helper.getView(R.id.tv_check_in).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_sign_in).setVisibility(View.VISIBLE);
        }
    }
}
