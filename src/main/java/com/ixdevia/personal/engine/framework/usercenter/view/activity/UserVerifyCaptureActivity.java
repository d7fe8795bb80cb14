/*
 * Scans QR codes with the camera through zxing's CaptureActivity in one of two modes, chosen by
 * the "type" extra: 0 for check-in and anything else for sign-in with a meeting place id. Each
 * decoded text is sent as apply_id to activity_check_in or activity_sign_in. While the request
 * runs, automatic restart of decoding is off and a loading dialog is shown. The outcome appears in
 * a ResultDialog, and dismissing it restarts decoding after 300 ms, so one code is handled per
 * dialog. Callers start the screen through startCheckIn or startSignIn so the extras are set.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.usercenter.view.ResultDialog;
import com.ixdevia.personal.engine.net.BaseObserver;
import com.ixdevia.personal.engine.net.RetrofitManager;
import com.ixdevia.personal.engine.net.RxScheduler;
import com.ixdevia.personal.engine.net.api.ActionService;
import com.jaeger.library.StatusBarUtil;
import com.king.zxing.CaptureActivity;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.FrontLightMode;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class UserVerifyCaptureActivity extends CaptureActivity {
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivTorch)
    ImageView ivTorch;
    /**
     * Mode of this screen: 0 selects check-in; every other value is handled as sign-in.
     */
    private int type = 0;
    /**
     * Read from the intent only in sign-in mode; in check-in mode it stays 0 and is not sent.
     */
    private int meeting_place_id;

    public static void startCheckIn(Context context) {
        context.startActivity(new Intent(context, UserVerifyCaptureActivity.class)
                .putExtra("type", 0));
    }

    /**
     * Sign-in mode carries the chosen meeting place id; UserVerifyActivity passes 0 when an
     * activity has none.
     */
    public static void startSignIn(Context context, int meeting_place_id) {
        context.startActivity(new Intent(context, UserVerifyCaptureActivity.class)
                .putExtra("type", 1)
                .putExtra("meeting_place_id", meeting_place_id));
    }

    /**
     * The layout returned here must contain every id bound by ButterKnife below.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_verify_capture;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate so the views of getLayoutId's layout can be found.
        ButterKnife.bind(this);
        mToolbar.setNavigationIcon(R.drawable.back_black);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        // The light-status-bar flag draws dark status icons, which stay readable on the white bar
        // colour set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        // A missing extra gives 0, so the screen falls back to check-in.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            toolbarTitle.setText("扫码报到");
        } else {
            toolbarTitle.setText("扫码签到");
            meeting_place_id = getIntent().getIntExtra("meeting_place_id", 0);
        }
        // Continuous scanning keeps delivering results, which is why checkIn and signIn turn off
        // automatic restart before each request.
        getCaptureHelper()
                // 关闭提示音
                .playBeep(false)
                // 扫码成功时震动
                .vibrate(true)
                // 闪光灯自动模式
                .frontLightMode(FrontLightMode.AUTO)
                // 光线太暗的阈值
                .tooDarkLux(45f)
                // 光线足够的阈值
                .brightEnoughLux(100f)
                // 连扫
                .continuousScan(true)
                // 支持识别反色码（黑白反色的二维码）
                .supportLuminanceInvert(true);
    }

    @Override
    public boolean onResultCallback(String result) {
        // The request is asynchronous, so this method returns before any response arrives.
        if (type == 0) {
            checkIn(result);
        } else {
            signIn(result);
        }
        return super.onResultCallback(result);
    }

    private void signIn(String result) {
        // With auto restart off, decoding resumes only from the dismiss listener in showDialog, so
        // a second code cannot be submitted while this one is pending.
        getCaptureHelper().autoRestartPreviewAndDecode(false);
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // The scanned text is sent unchanged as apply_id, together with the meeting place id read
        // in onCreate.
        map.put("apply_id", result);
        map.put("meeting_place_id", meeting_place_id);
        RetrofitManager.build().create(ActionService.class)
                .activity_sign_in(map, MyApplication.getInstance().getToken())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        showDialog("签到结果", "签到成功!");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoading();
                        // On failure the server's message replaces the fixed success text, under
                        // the same title.
                        showDialog("签到结果", msg);
                    }
                });
    }


    private void checkIn(String result) {
        // Same sequence as signIn, but the request carries only apply_id.
        getCaptureHelper().autoRestartPreviewAndDecode(false);
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("apply_id", result);
        RetrofitManager.build().create(ActionService.class)
                .activity_check_in(map, MyApplication.getInstance().getToken())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        showDialog("报到结果", "报到成功!");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoading();
                        showDialog("报道结果", msg);
                    }
                });
    }

    /**
     * Created on first use and reused afterwards; hideLoading only dismisses it.
     */
    LoadingDailog dialog;

    public void showLoading() {
        if (dialog == null) {
            // The message depends on type, which onCreate sets before any scan, so the first
            // creation already matches the mode. The dialog can be cancelled by touching outside
            // it; the request keeps running, and hideLoading dismisses it again later.
            dialog = new LoadingDailog.Builder(this)
                    .setMessage(type == 0 ? "报道中..." : "签到中...")
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .create();
        }
        // Returning early avoids showing the same dialog twice.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    public void hideLoading() {
        // The null check makes hideLoading a no-op if no loading dialog was ever created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    private void toast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the result popup. Closing it is the only path here that turns decoding back on.
     */
    private void showDialog(String title, String msg) {
        new ResultDialog(this, title, msg)
                .setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The Handler uses the looper of the thread running onDismiss, and the 300
                        // ms delay runs between the popup closing and the camera resuming
                        // decoding.
                        new Handler().postDelayed(() -> {
                            getCaptureHelper().restartPreviewAndDecode();
                        }, 300L);
                    }
                })
                .showPopupWindow();
    }
}
