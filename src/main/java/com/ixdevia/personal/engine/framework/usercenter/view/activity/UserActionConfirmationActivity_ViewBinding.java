/*
 * Binds ivConfirmation and ivBack on the confirmation activity and routes clicks on ivBack to
 * onViewClicked. unbind clears both fields and detaches the click listener, and may run only once.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class UserActionConfirmationActivity_ViewBinding implements Unbinder {
    private UserActionConfirmationActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View ivBackView;

    @UiThread
    public UserActionConfirmationActivity_ViewBinding(UserActionConfirmationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserActionConfirmationActivity_ViewBinding(final UserActionConfirmationActivity target, View source) {
        this.target = target;

        target.ivConfirmation = Utils.findRequiredViewAsType(source, R.id.iv_confirmation, "field 'ivConfirmation'", ImageView.class);
        View view;
        // One lookup serves both the field and the click handler, which is why the error
        // description names both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeated taps, so onViewClicked is not fired again
        // and again by a burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserActionConfirmationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivConfirmation = null;
        target.ivBack = null;

        // Detaching the listener drops the anonymous listener's reference to the target activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
