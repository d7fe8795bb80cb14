/*
 * Connects UserVerifyCaptureActivity's five annotated fields — the camera surface, the viewfinder
 * overlay, the toolbar, its title and the torch icon — to the views with matching ids, and clears
 * them in unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.king.zxing.ViewfinderView;

public class UserVerifyCaptureActivity_ViewBinding implements Unbinder {
    private UserVerifyCaptureActivity target;

    @UiThread
    public UserVerifyCaptureActivity_ViewBinding(UserVerifyCaptureActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserVerifyCaptureActivity_ViewBinding(UserVerifyCaptureActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a wrong view type throws, with the field name
        // in the message, so the capture layout must hold all five ids.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.ivTorch = Utils.findRequiredViewAsType(source, R.id.ivTorch, "field 'ivTorch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserVerifyCaptureActivity target = this.target;
        // Throws on a second unbind, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the five view references lets the views be collected once the activity is
        // gone.
        target.surfaceView = null;
        target.viewfinderView = null;
        target.toolbarTitle = null;
        target.mToolbar = null;
        target.ivTorch = null;
    }
}
