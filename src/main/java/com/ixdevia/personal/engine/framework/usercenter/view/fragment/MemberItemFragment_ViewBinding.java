/*
 * Wires MemberItemFragment's annotated fields to views in the inflated layout, and routes clicks
 * on rel_sub to onViewClicked. unbind undoes both steps and may succeed only once, because it uses
 * the cleared target as its marker.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyListView;

public class MemberItemFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private MemberItemFragment target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View relSubView;

  @UiThread
  public MemberItemFragment_ViewBinding(final MemberItemFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is absent or the view has a different type, so a layout change
    // fails here and not at first use.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    // Looked up once and used for both the relSub field and the click handler.
    view = Utils.findRequiredView(source, R.id.rel_sub, "field 'relSub' and method 'onViewClicked'");
    target.relSub = Utils.castView(view, R.id.rel_sub, "field 'relSub'", RelativeLayout.class);
    relSubView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberItemFragment target = this.target;
    // A second unbind call throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.relBg = null;
    target.relSub = null;
    target.tvSub = null;

    // Removing the listener stops the view from holding on to the fragment through the click
    // callback.
    relSubView.setOnClickListener(null);
    relSubView = null;
  }
}
