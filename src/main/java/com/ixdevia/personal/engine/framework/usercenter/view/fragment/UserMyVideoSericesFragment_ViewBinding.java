/*
 * Connects the video series fragment's view fields to the views in its inflated layout, looking
 * each one up by id, and clears them again on unbind. The constructor fills all eight fields, and
 * ButterKnife's required lookup fails if an id is missing from the layout or the view has the
 * wrong type. unbind can run only once per binding, since a second call throws.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserMyVideoSericesFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so it knows which fragment's fields to clear, and set to null there to
     * mark the binding as used up.
     */
    private UserMyVideoSericesFragment target;

    @UiThread
    public UserMyVideoSericesFragment_ViewBinding(UserMyVideoSericesFragment target, View source) {
        this.target = target;

        // The description string passed to each lookup names the field, so an error says which one
        // could not be bound.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
        target.relNomsg = Utils.findRequiredViewAsType(source, R.id.rel_nomsg, "field 'relNomsg'", RelativeLayout.class);
        target.proPb = Utils.findRequiredViewAsType(source, R.id.pro_pb, "field 'proPb'", ProgressBar.class);
        target.relPromsg = Utils.findRequiredViewAsType(source, R.id.rel_promsg, "field 'relPromsg'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.relAddSerices = Utils.findRequiredViewAsType(source, R.id.rel_add_serices, "field 'relAddSerices'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMyVideoSericesFragment target = this.target;
        // A second unbind stops here because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding on to the old view tree after its
        // view is destroyed.
        target.header = null;
        target.recyclerView = null;
        target.tvNomsg = null;
        target.relNomsg = null;
        target.proPb = null;
        target.relPromsg = null;
        target.refreshLayout = null;
        target.relAddSerices = null;
    }
}
