/*
 * Shared UI helpers for fragments: a single loading dialog kept in a field, toasts, a login
 * prompt, a logout routine and a permission prompt router. showDialog and misDialog work as a pair
 * on the dialog field: showDialog closes any previous dialog before replacing it, and misDialog
 * closes it and can show a toast. showPermisson calls misDialog first, so a pending loading dialog
 * is gone before it launches MyDialogActivity. Every helper goes through getActivity(), so the
 * fragment must be attached when any of them is called.
 */
package com.ixdevia.personal.engine.framework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.framework.common.MyDialogActivity;
import com.ixdevia.personal.engine.framework.login.RegisterPersonInfoActivity;
import com.ixdevia.personal.engine.framework.login.SelectTypeActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserCenterVipActivity;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment {
    /**
     * The loading dialog currently owned by this fragment, null until the first showDialog;
     * keeping it here lets a later showDialog or misDialog close it.
     */
    LoadingDailog dialog;




    public void showDialog(){
        // Dismiss before replacing; once the field points to the new dialog, an older one still on
        // screen could no longer be reached and closed.
        if (dialog != null) dialog.dismiss();
        dialog = new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        dialog.show();
    }

    /**
     * Same as showDialog() but shows the caller's message instead of the fixed loading text.
     */
    public void showDialog(String msg){
        if (dialog != null) dialog.dismiss();
        dialog = new LoadingDailog.Builder(getActivity())
                .setMessage(msg)
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        dialog.show();
    }

    /**
     * Closes the loading dialog and toasts msg only when it is non-null and non-empty, so
     * misDialog("") or misDialog(null) just dismisses; the field is not cleared.
     */
    public void misDialog(String msg){
        if (dialog!=null)dialog.dismiss();
        if (msg!=null&&!msg.equals(""))
            Toast.makeText(getActivity(),msg, Toast.LENGTH_LONG).show();
    }

    public void showNeedLogin(){
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle("登录")
                .setMessage("用户未登录")
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton("登录", (dialogInterface, i) -> {
                }).show();

    }

    public void showToast(String msg){
        Toast.makeText(getActivity(), msg,Toast.LENGTH_LONG).show();
    }

    /**
     * Ends the session in this order: toast, clear the in-memory user, reset the token to
     * Config.SOURCETOKEN, wipe the "login_msg" preferences, delete stored users, then open
     * SelectTypeActivity and finish the host activity so it is not left on the back stack.
     */
    public void quiteLogin(){
        Toast.makeText(getActivity(),"重新登录",Toast.LENGTH_LONG).show();
        MyApplication.getInstance().setUser(null);
        MyApplication.getInstance().setToken(Config.SOURCETOKEN);
        getActivity().getSharedPreferences("login_msg", Context.MODE_PRIVATE).edit().clear().apply();
        UserRepositity.getInstance(RetrofitHelper.getInstance(getActivity()).getUserData()).delUsers();
        startActivity(new Intent(getActivity(),SelectTypeActivity.class));
        getActivity().finish();
    }

    /**
     * Sets the query text to 14sp through the platform id "android:id/search_src_text", then reads
     * SearchView's private mSearchPlate field and makes its background transparent; only the two
     * reflection exceptions are caught, and the text size set earlier stays applied when they
     * occur.
     */
    protected void setUnderLinetransparent(SearchView searchView){
        try {
            int searchTextId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            TextView textView = searchView.findViewById(searchTextId);
            textView.setTextSize(14);

            Class<?> argClass = searchView.getClass();
            //指定某个私有属性,mSearchPlate是搜索框父布局的名字
            Field ownField = argClass.getDeclaredField("mSearchPlate");
            // The field is private, so without setAccessible the get on the next line throws
            // IllegalAccessException.
            ownField.setAccessible(true);
            View mView = (View) ownField.get(searchView);
            //设置背景
            mView.setBackgroundColor(Color.TRANSPARENT);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a status code to a MyDialogActivity launch carrying title, content, button text, a TYPE
     * and, for the three follow-up cases, the class name of the next screen. TYPE 2 goes with a
     * CLASSNAME (e.g. TYPEISGUEST passes SelectTypeActivity's name); the frozen and
     * no-authorization cases pass TYPE 1 and no class name. A code matching no branch only
     * dismisses the loading dialog.
     */
    public void showPermisson(int type){
        // An empty message makes misDialog skip its toast, so this call only closes any loading
        // dialog.
        misDialog("");
        if(type == Constant.Code.TYPENEEDFINISSHINFO){
            Bundle bundle = new Bundle();
            bundle.putString(Constant.MYDIALOG.TITLE,"擎网提示");
            bundle.putString(Constant.MYDIALOG.CONTENT,"当前不是会员，是否前去填写申请成为会员?");
            bundle.putString(Constant.MYDIALOG.SURETV,"确认");
            bundle.putInt(Constant.MYDIALOG.TYPE,2);
            bundle.putString(Constant.MYDIALOG.CLASSNAME, RegisterPersonInfoActivity.class.getName());
            startActivity(new Intent(getActivity(), MyDialogActivity.class).putExtras(bundle));
        }else if(type== Constant.Code.TYPEISGUEST){
            Bundle bundle = new Bundle();
            bundle.putString(Constant.MYDIALOG.TITLE,"擎网提示");
            bundle.putString(Constant.MYDIALOG.CONTENT,"当前是游客账号，是否前往登录");
            bundle.putString(Constant.MYDIALOG.SURETV,"确认");
            bundle.putInt(Constant.MYDIALOG.TYPE,2);
            bundle.putString(Constant.MYDIALOG.CLASSNAME, SelectTypeActivity.class.getName());
            startActivity(new Intent(getActivity(), MyDialogActivity.class).putExtras(bundle));
        }else if(type==Constant.Code.MEMBER_FINISHED){
            Bundle bundle = new Bundle();
            bundle.putString(Constant.MYDIALOG.TITLE,"擎网提示");
            bundle.putString(Constant.MYDIALOG.CONTENT,"会员已过期，是否前往续费");
            bundle.putString(Constant.MYDIALOG.SURETV,"确认");
            bundle.putInt(Constant.MYDIALOG.TYPE,2);
            bundle.putString(Constant.MYDIALOG.CLASSNAME, UserCenterVipActivity.class.getName());
            startActivity(new Intent(getActivity(), MyDialogActivity.class).putExtras(bundle));
        }else if(type==Constant.Code.MEMBER_FROZEN){
            Bundle bundle = new Bundle();
            bundle.putString(Constant.MYDIALOG.TITLE,"擎网提示");
            bundle.putString(Constant.MYDIALOG.CONTENT,"会员已封号");
            bundle.putString(Constant.MYDIALOG.SURETV,"确认");
            bundle.putInt(Constant.MYDIALOG.TYPE,1);
            startActivity(new Intent(getActivity(), MyDialogActivity.class).putExtras(bundle));
        }else if(type==Constant.Code.MEMBER_NOAuthorization){
            Bundle bundle = new Bundle();
            bundle.putString(Constant.MYDIALOG.TITLE,"擎网提示");
            bundle.putString(Constant.MYDIALOG.CONTENT,"无会员权限");
            bundle.putString(Constant.MYDIALOG.SURETV,"确认");
            bundle.putInt(Constant.MYDIALOG.TYPE,1);
            startActivity(new Intent(getActivity(), MyDialogActivity.class).putExtras(bundle));
        }
    }


}
