/*
 * Shows the recipient's name and avatar. The send button trims the typed text, posts it as JSON
 * with the receiver id and the login token, and closes the screen on success. The request runs off
 * the main thread and reports back on it, and the subscription is kept so onDestroy can drop it.
 */
package com.ixdevia.personal.engine.framework.common;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.utils.schedulers.SchedulerProvider;
import com.ixdevia.personal.engine.framework.BaseActivity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Writes a private message to the person or company whose home page opened it (extras "userId",
 * "username", "headImage") and sends it through CommRemote.sendMsg (user/send_letter).
 */
public class SendMessageActivity extends BaseActivity {

    EditText editContent;
    int userId;
    Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_message);
        setTitle("发私信");
        Bundle bundle = getIntent().getExtras();
        // getInt yields 0 when the extra is absent, and that id would then be sent as the
        // receiver.
        userId = bundle.getInt("userId");
        ((TextView) findViewById(R.id.tv_name)).setText(bundle.getString("username"));
        String headImage = bundle.getString("headImage");
        // The avatar path is relative and is appended to Config.picUrl; an empty one leaves the
        // image view untouched.
        if (!StringUtil.NullOrKong(headImage)) {
            Glide.with(this).load(Config.picUrl + headImage).into((ImageView) findViewById(R.id.user_head_image));
        }
        editContent = findViewById(R.id.edit_content);
        findViewById(R.id.sub).setOnClickListener(v -> send());
    }

    private void send() {
        String text = editContent.getText().toString().trim();
        // Because the text is trimmed first, text of only spaces or newlines is refused like an
        // empty field.
        if (text.equals("")) {
            toast("请输入私信内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("receiver_user_id", userId);
        map.put("text", text);
        // For userId 42 and text "hi", the body is a JSON object with receiver_user_id 42 and text
        // "hi".
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        showLoading();
        disposable = RetrofitHelper.getInstance(this).getCommonData()
                .sendMsg("user/send_letter", body, MyApplication.getInstance().getToken())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(result -> {
                    hideLoading();
                    // A non-success code keeps the screen open with the server's message, so the
                    // text can be sent again.
                    if (result.getCode() == Constant.Code.SUCCESS) {
                        toast("发送成功");
                        finish();
                    } else {
                        toast(result.getMessage());
                    }
                }, e -> {
                    e.printStackTrace();
                    hideLoading();
                    toast("网路错误，请重新加载");
                });
    }

    @Override
    public void onDestroy() {
        // Disposing stops the callbacks, which would otherwise hide the loading view, toast and
        // finish an activity that is already destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
