/*
 * Binds PersonDialogActivity's title, content, cancel and confirm text views and its two clickable
 * areas, in ButterKnife's generated form. rel_close and rel_sub both call onViewClicked(View) with
 * the clicked view through debouncing listeners, so the activity's id switch decides the outcome.
 * unbind nulls every field and detaches both listeners, and it may run once.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class PersonDialogActivity_ViewBinding implements Unbinder {
  private PersonDialogActivity target;

  private View relCloseView;
  private View relSubView;

  @UiThread
  public PersonDialogActivity_ViewBinding(PersonDialogActivity target) {
    // The decor view serves as the lookup root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDialogActivity_ViewBinding(final PersonDialogActivity target, View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Assigned as a field and also given a click listener, so the view is kept in relCloseView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rel_close, "field 'relClose' and method 'onViewClicked'");
    target.relClose = Utils.castView(view, R.id.rel_close, "field 'relClose'", RelativeLayout.class);
    relCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as rel_close. Both areas reach the same handler and are told apart by id.
    view = Utils.findRequiredView(source, R.id.rel_sub, "field 'relSub' and method 'onViewClicked'");
    target.relSub = Utils.castView(view, R.id.rel_sub, "field 'relSub'", RelativeLayout.class);
    relSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up after the listeners are set, but still required, so a layout without tv_sure fails
    // at bind time.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDialogActivity target = this.target;
    // Fails fast on a second unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.relClose = null;
    target.relSub = null;
    target.tvSure = null;

    // Only the two views that received listeners are kept and detached here.
    relCloseView.setOnClickListener(null);
    relCloseView = null;
    relSubView.setOnClickListener(null);
    relSubView = null;
  }
}
