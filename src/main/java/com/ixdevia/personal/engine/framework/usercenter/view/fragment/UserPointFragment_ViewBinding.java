/*
 * Connects the points fragment's three view fields to its inflated layout and attaches click
 * listeners to the rule, record and submit rows, each forwarding to onViewClicked. The clicked
 * views are kept in fields so that unbind can remove their listeners as well as clear the
 * fragment's fields. Every lookup is a required one, so an id missing from the layout fails during
 * construction. A second unbind throws.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyGridView;

public class UserPointFragment_ViewBinding implements Unbinder {
    private UserPointFragment target;

    /**
     * Each of these fields keeps one clickable row so that unbind can remove its listener.
     */
    private View view2131297031;

    private View view2131297066;

    private View view2131297081;

    @UiThread
    public UserPointFragment_ViewBinding(final UserPointFragment target, View source) {
        this.target = target;

        View view;
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.pontGrid = Utils.findRequiredViewAsType(source, R.id.pont_grid, "field 'pontGrid'", MyGridView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        // The local variable is reused for each clickable row, and each row is also stored in its
        // own field.
        view = Utils.findRequiredView(source, R.id.rel_get_rule, "method 'onViewClicked'");
        view2131297031 = view;
        // ButterKnife's debouncing listener drops rapid repeated taps before passing a click to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_recoder, "method 'onViewClicked'");
        view2131297066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_sub, "method 'onViewClicked'");
        view2131297081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPointFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPoint = null;
        target.pontGrid = null;
        target.linContent = null;

        // Removing the listeners means the rows no longer reference the fragment through their
        // anonymous listeners.
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
        view2131297066.setOnClickListener(null);
        view2131297066 = null;
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
    }
}
