/*
 * Receives the WeChat payment result: the SDK object built in onCreate hands the launching intent
 * to handleIntent, which calls back onResp, and onNewIntent does the same for later launches.
 * onResp turns the error code into a status text, shows it as a toast, closes UserPayOrderActivity
 * on success, and then finishes this activity.
 */
package com.ixdevia.personal.engine.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPayOrderActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	
    	api = WXAPIFactory.createWXAPI(this, Config.wechatAppId);

        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest launch when the activity is reused
		// rather than recreated.
		setIntent(intent);

		api.handleIntent(intent, this);
	}

	/**
	 * Requests from WeChat are ignored; only responses are handled.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// The Bundle only carries the status text to the toast below.
		Bundle result=new Bundle();
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result.putString("status", "认证被否决");
				break;

			case BaseResp.ErrCode.ERR_OK:
				result.putString("status", "支付成功");
				// Only on success is the order screen closed, through the application's
				// closeActivity by class name.
				MyApplication.getInstance().closeActivity(UserPayOrderActivity.class.getName());
				break;

			case BaseResp.ErrCode.ERR_SENT_FAILED:
				result.putString("status", "发送失败");
				break;

			case BaseResp.ErrCode.ERR_UNSUPPORT:
				result.putString("status", "不支持错误");
				break;

			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result.putString("status", "用户取消交易");
				break;

			case BaseResp.ErrCode.ERR_COMM:
			// ERR_COMM and any code not listed share the unknown-error text.
			default:
				result.putString("status", "未知错误");
				break;
		}

		Toast.makeText(getApplicationContext(), result.getString("status"), Toast.LENGTH_LONG).show();

		// Finishing here means this activity shows nothing of its own and closes after every
		// response.
		finish();
	}
}
