/*
 * Binds the layout views of ActionIndexActivity into its filterEdit, xtab and viewpager fields and
 * routes debounced clicks on back_image to its onViewClicked method; unbind later drops those
 * references and the click listener. A binding must be created after the activity's layout is set,
 * and unbind may run only once per binding.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;

public class ActionIndexActivity_ViewBinding implements Unbinder {
    private ActionIndexActivity target;

    private View view7f090059;

    @UiThread
    public ActionIndexActivity_ViewBinding(ActionIndexActivity target) {
        // Searches the whole window via its decor view, so every id below must be somewhere in the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActionIndexActivity_ViewBinding(final ActionIndexActivity target, View source) {
        this.target = target;

        View view;
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", SearchView.class);
        target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
        view7f090059 = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a quick double tap on back runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionIndexActivity target = this.target;
        // A second unbind call fails here instead of silently working on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterEdit = null;
        target.xtab = null;
        target.viewpager = null;

        view7f090059.setOnClickListener(null);
        view7f090059 = null;
    }
}
