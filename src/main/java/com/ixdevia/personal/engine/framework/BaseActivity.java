/*
 * Base screen that wraps every layout in a shared toolbar, styles the status bar, and gives
 * subclasses toolbar helpers, a reusable loading dialog, short toasts, and a dialog for each
 * account-permission code. The toolbar and holder fields are assigned only inside
 * setContentView(int), so setTitle, backon and backoff fail on a null holder if they are called
 * before it. On each resume the activity asks MessageHelper for pending messages and registers
 * itself as the listener; the callback is empty here, so a subclass overrides it to act on
 * messages.
 */
package com.ixdevia.personal.engine.framework;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.ToolBarHelper;
import com.ixdevia.personal.engine.framework.common.MyDialogActivity;
import com.ixdevia.personal.engine.framework.login.RegisterPersonInfoActivity;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCenterVipActivity;
import com.jaeger.library.StatusBarUtil;

import library.DeviceHelper;
import library.MessageHelper;

import models.Message;

public class BaseActivity extends activity.BaseActivity implements MessageHelper.OnMessageHelperListener {

    private ToolBarHelper mToolBarHelper;
    public ToolBarHelper.ToolHolder holder;
    public Toolbar toolbar;
    LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView( int contentViewId) {
        // ToolBarHelper builds the wrapper around the given layout, and its content view, not the
        // raw layout id, is what gets installed below.
        mToolBarHelper = new ToolBarHelper(this, contentViewId);
        // setSystemUiVisibility replaces the whole flag set, so this leaves only the
        // light-status-bar flag, which draws dark icons over the white bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The third argument is the status-bar alpha; 0 keeps the white unshaded.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white),0);
        toolbar = mToolBarHelper.getToolBar();
        toolbar.setElevation(DeviceHelper.dip2px(this, 1));
        holder=mToolBarHelper.getHolder();
        // This calls the View overload, which is not overridden here, so it does not re-enter this
        // method.
        setContentView(mToolBarHelper.getContentView());
        setSupportActionBar(toolbar);
        // Binding after the wrapped view is installed lets ButterKnife find the subclass's views
        // inside it.
        ButterKnife.bind(this);
        // The hook runs after setSupportActionBar, so the default body can call
        // getSupportActionBar() without getting null; an override that skips super leaves the
        // title and content insets at their defaults.
        onCreateCustomToolBar(holder);
        holder.back.setOnClickListener(view->{
            this.onBackPressed();
        });
    }

    public void onCreateCustomToolBar(ToolBarHelper.ToolHolder holder) {
        toolbar.setContentInsetsRelative(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    protected void setTitle(String title){
        holder.toolbarTitle.setText(title);
    }

    protected void backon() {
        holder.back.setVisibility(View.VISIBLE);
    }

    protected void backoff() {
        holder.back.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pending messages are requested before live receiving starts, and both calls pass this
        // activity as the listener.
        MessageHelper.getUnreceivedMessageList(this);
        MessageHelper.startReceiveMessage(this);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onMessageReceived(Message message, int type) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the action bar's up item, and it is handled the same way as the
        // custom back button.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each known code opens MyDialogActivity with a shared title and confirm label, and a code
     * that matches none of the five branches shows nothing. The first three branches pass type 2
     * plus a target activity class name; for example, MEMBER_FINISHED sends
     * UserCenterVipActivity's name. The last two pass type 1 and no class name.
     */
    public void showPermisson(int code) {
        if (code == Constant.Code.TYPENEEDFINISSHINFO) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.MYDIALOG.TITLE, "晨星提示");
            bundle.putString(Constant.MYDIALOG.CONTENT, "当前不是会员，是否前去填写申请成为会员?");
            bundle.putString(Constant.MYDIALOG.SURETV,"确认");
            bundle.putInt(Constant.MYDIALOG.TYPE,2);
            bundle.putString(Constant.MYDIALOG.CLASSNAME, RegisterPersonInfoActivity.class.getName());
            Intent intent = new Intent(this, MyDialogActivity.class).putExtras(bundle);
            startActivity(intent);
        }else if(code==Constant.Code.TYPEISGUEST){
            Bundle bundle = new Bundle();
            bundle.putString(Constant.MYDIALOG.TITLE, "晨星提示");
            bundle.putString(Constant.MYDIALOG.CONTENT, "当前是游客账号，是否前往登录");
            bundle.putString(Constant.MYDIALOG.SURETV,"确认");
            bundle.putInt(Constant.MYDIALOG.TYPE,2);
            bundle.putString(Constant.MYDIALOG.CLASSNAME, SelectTypeActivity.class.getName());
            Intent intent = new Intent(this, MyDialogActivity.class).putExtras(bundle);
            startActivity(intent);
        }else if(code==Constant.Code.MEMBER_FINISHED){
            Bundle bundle = new Bundle();
            bundle.putString(Constant.MYDIALOG.TITLE, "晨星提示");
            bundle.putString(Constant.MYDIALOG.CONTENT, "会员已过期，是否前往续费");
            bundle.putString(Constant.MYDIALOG.SURETV,"确认");
            bundle.putInt(Constant.MYDIALOG.TYPE,2);
            bundle.putString(Constant.MYDIALOG.CLASSNAME, UserCenterVipActivity.class.getName());
            Intent intent = new Intent(this, MyDialogActivity.class).putExtras(bundle);
            startActivity(intent);
        }else if(code==Constant.Code.MEMBER_FROZEN){
            Bundle bundle = new Bundle();
            bundle.putString(Constant.MYDIALOG.TITLE, "晨星提示");
            bundle.putString(Constant.MYDIALOG.CONTENT, "会员已封号");
            bundle.putString(Constant.MYDIALOG.SURETV,"确认");
            bundle.putInt(Constant.MYDIALOG.TYPE,1);
            Intent intent = new Intent(this, MyDialogActivity.class).putExtras(bundle);
            startActivity(intent);
        }else if(code==Constant.Code.MEMBER_NOAuthorization){
            Bundle bundle = new Bundle();
            bundle.putString(Constant.MYDIALOG.TITLE, "晨星提示");
            bundle.putString(Constant.MYDIALOG.CONTENT, "无会员权限");
            bundle.putString(Constant.MYDIALOG.SURETV,"确认");
            bundle.putInt(Constant.MYDIALOG.TYPE,1);
            Intent intent = new Intent(this, MyDialogActivity.class).putExtras(bundle);
            startActivity(intent);
        }
    }

    public void showLoading() {
        // The dialog is built once and reused, so later calls skip the builder, and the isShowing
        // check keeps a second call from showing it again. Back or a tap outside can dismiss it.
        if (dialog == null) {
            dialog = new LoadingDailog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .create();
        }
        if(dialog.isShowing()){
            return;
        }
        dialog.show();

    }

    public void hideLoading(){
        // The null check lets this run before showLoading was ever called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected void toast(@StringRes int stringId) {
        // Resolves the resource to text and shows it through the CharSequence overload with the
        // short duration.
        toast(getString(stringId));

    }

    protected void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();

    }

    /**
     * The fragment of the given type that the fragment manager restored after recreation, else
     * the fallback, so a screen can hand its presenter to the page that is actually shown.
     */
    protected <T extends Fragment> T findRestored(Class<T> type, T fallback) {
        // Scans the manager's top-level fragments in order and returns the first match; isInstance
        // also accepts subclasses of type. On a first launch nothing has been restored, so there
        // is no match and the fallback is returned.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return fallback;
    }
}
