/*
 * Connects a PointRuleDetailFragment to its inflated layout: the constructor finds three views by
 * id inside source and stores them in the fragment's fields. unbind later nulls those fields and
 * drops the reference to the fragment, and each method is meant to run once, in that order.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.RichText;

public class PointRuleDetailFragment_ViewBinding implements Unbinder {
  private PointRuleDetailFragment target;

  @UiThread
  public PointRuleDetailFragment_ViewBinding(PointRuleDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source lacks the id or the view
    // has another class, so the layout must contain all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", RichText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRuleDetailFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.subTitle = null;
    target.newsContent = null;
  }
}
