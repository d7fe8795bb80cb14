/*
 * Fills the text and button fields of an ActionSuccessActivity from its layout and clears them
 * again on unbind. Each binding serves one target and can be unbound only once.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

/**
 * Binds the views declared in ActionSuccessActivity; ButterKnife.bind finds this class by name.
 */
public class ActionSuccessActivity_ViewBinding implements Unbinder {
  private ActionSuccessActivity target;

  @UiThread
  public ActionSuccessActivity_ViewBinding(ActionSuccessActivity target) {
    // The decor view is the window's root, so every view the activity inflated is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionSuccessActivity_ViewBinding(ActionSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'sub'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionSuccessActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.sub = null;
  }
}
