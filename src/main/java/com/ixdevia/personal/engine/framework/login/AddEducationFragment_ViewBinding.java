/*
 * Binds AddEducationFragment's views from the inflated layout and sends clicks on the submit
 * button and the add-item row to the fragment's onViewClicked. The constructor fills the
 * fragment's fields and stores the two clickable views. unbind later nulls those fields and
 * removes the listeners.
 */
package com.ixdevia.personal.engine.framework.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class AddEducationFragment_ViewBinding implements Unbinder {
  private AddEducationFragment target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View subView;

  private View relAddItemView;

  @UiThread
  public AddEducationFragment_ViewBinding(final AddEducationFragment target, View source) {
    this.target = target;

    // findRequiredView* throws if the id is missing from the layout, so each of these ids must
    // exist in the fragment's layout.
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sub, "field 'sub' and method 'onViewClicked'");
    target.sub = Utils.castView(view, R.id.sub, "field 'sub'", Button.class);
    subView = view;
    // Debouncing drops a second click that arrives right after the first, which keeps one tap from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share one handler, so onViewClicked must tell them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_add_item, "field 'relAddItem' and method 'onViewClicked'");
    target.relAddItem = Utils.castView(view, R.id.rel_add_item, "field 'relAddItem'", RelativeLayout.class);
    relAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddNotice = Utils.findRequiredViewAsType(source, R.id.tv_add_notice, "field 'tvAddNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEducationFragment target = this.target;
    // A second unbind call fails here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linContent = null;
    target.sub = null;
    target.relAddItem = null;
    target.tvAddNotice = null;

    // Listeners are removed so the views no longer reference the fragment after unbind.
    subView.setOnClickListener(null);
    subView = null;
    relAddItemView.setOnClickListener(null);
    relAddItemView = null;
  }
}
