/*
 * Connects UserVerifyActivity's four annotated view fields to the views with matching ids, and
 * clears them again in unbind. The one-argument constructor searches the activity's window decor
 * view. The two-argument one searches any given root view.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class UserVerifyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, which resets it to null.
     */
    private UserVerifyActivity target;

    @UiThread
    public UserVerifyActivity_ViewBinding(UserVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserVerifyActivity_ViewBinding(UserVerifyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source tree or the view has another
        // type; the string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.relNomsg = Utils.findRequiredViewAsType(source, R.id.rel_nomsg, "field 'relNomsg'", RelativeLayout.class);
        target.relPromsg = Utils.findRequiredViewAsType(source, R.id.rel_promsg, "field 'relPromsg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserVerifyActivity target = this.target;
        // A second unbind throws, so each binding may be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.relNomsg = null;
        target.relPromsg = null;
    }
}
