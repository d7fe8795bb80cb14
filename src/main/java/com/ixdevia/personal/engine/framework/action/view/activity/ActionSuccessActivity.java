/*
 * Confirms a submitted registration by fetching a success message for the given activity id,
 * showing it and broadcasting it on EventBus. Its button returns the user to the user's activity
 * center. onCreate wires the button before starting the request, so the button works when the
 * fetch fails or is skipped.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserActionCenterActivity;
import com.ixdevia.personal.engine.net.BaseObserver;
import com.ixdevia.personal.engine.net.RetrofitManager;
import com.ixdevia.personal.engine.net.RxScheduler;
import com.ixdevia.personal.engine.net.api.ActionService;
import com.ixdevia.personal.engine.net.bean.ActionSuccessMessage;

import org.greenrobot.eventbus.EventBus;

public class ActionSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.btn_sub)
    Button sub;
    private int activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_add_success);
        ButterKnife.bind(this);
        setTitle("提交审核");
        MyApplication.getInstance().addActivity(this);
        // 0 is both the default for a missing extra and the skip marker: with id 0 no request is
        // made, and tvMsg keeps its layout text.
        activityId = getIntent().getIntExtra("activity_id", 0);
        initSubmitButton();
        if (activityId != 0) {
            getSuccessMsg();
        }
    }

    private void getSuccessMsg() {
        showLoading();
        // The call carries the stored token, is delivered on the main thread and is tied to this
        // activity's lifecycle through RxScheduler.bindLifecycle.
        RetrofitManager.build().create(ActionService.class)
                .get_activity_success_message(activityId, MyApplication.getInstance().getToken())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<ActionSuccessMessage>() {
                    @Override
                    public void onSuccess(ActionSuccessMessage actionSuccessMessage) {
                        // Each outcome hides the loading indicator before doing anything else, so
                        // the indicator is dismissed whether the request succeeds or fails.
                        hideLoading();
                        tvMsg.setText(actionSuccessMessage.getSuccess_message());
                        // Closes the pay and invoice pages open now; a later registration's pages
                        // don't receive it.
                        EventBus.getDefault().post(actionSuccessMessage);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoading();
                        // The server's message is shown unchanged in a short toast, and the screen
                        // stays open with its default text.
                        Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initSubmitButton() {
        // Passes the activity center's class name to MyApplication.closeActivity, then starts a
        // fresh copy and finishes this page.
        sub.setOnClickListener(view -> {
            MyApplication.getInstance().closeActivity(UserActionCenterActivity.class.getName());
            startActivity(new Intent(this, UserActionCenterActivity.class));
            finish();
        });
    }
}
