/*
 * Binds the dialog's text views and its two clickable areas, routing clicks on both to
 * onViewClicked, which tells them apart by view id. The clickable views are kept in fields so
 * unbind can detach their listeners as well as null the target's fields.
 */
package com.ixdevia.personal.engine.framework.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class MyDialogActivity_ViewBinding implements Unbinder {
  private MyDialogActivity target;

  /**
   * Kept only so unbind can remove the close area's listener; view7f090339 does the same for the
   * confirm area.
   */
  private View view7f0902fb;

  private View view7f090339;

  @UiThread
  public MyDialogActivity_ViewBinding(MyDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogActivity_ViewBinding(final MyDialogActivity target, View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // rel_close both fills a field and carries a click handler, so it is looked up untyped first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.rel_close, "field 'relClose' and method 'onViewClicked'");
    target.relClose = Utils.castView(view, R.id.rel_close, "field 'relClose'", RelativeLayout.class);
    view7f0902fb = view;
    // DebouncingOnClickListener drops clicks that follow another too closely. A quick double tap
    // therefore cannot run onViewClicked twice, for example starting the CLASSNAME activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // rel_sub has no field on the activity, only the handler, so it is never cast.
    view = Utils.findRequiredView(source, R.id.rel_sub, "method 'onViewClicked'");
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialogActivity target = this.target;
    // Guards against a second unbind; the target is nulled first so later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.relClose = null;
    target.tvSure = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
  }
}
