/*
 * Connects a PointRuleFragment to its inflated layout: the constructor finds nineteen views by id
 * in source and writes them into the fragment's fields. unbind clears the same fields and drops
 * the reference to the fragment. The lookups here cover the same nineteen fields the fragment
 * annotates with @BindView, and the two methods are meant to run once each, constructor first.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class PointRuleFragment_ViewBinding implements Unbinder {
  private PointRuleFragment target;

  @UiThread
  public PointRuleFragment_ViewBinding(PointRuleFragment target, View source) {
    this.target = target;

    // Each call throws if source has no view with that id or the view is not of the requested
    // class, naming the quoted field in the message. So item_point_rule must contain all nineteen
    // ids, including lin_content, which showResult never touches.
    target.tvPointOne = Utils.findRequiredViewAsType(source, R.id.tv_point_one, "field 'tvPointOne'", TextView.class);
    target.relPointOne = Utils.findRequiredViewAsType(source, R.id.rel_point_one, "field 'relPointOne'", RelativeLayout.class);
    target.tvPointTwo = Utils.findRequiredViewAsType(source, R.id.tv_point_two, "field 'tvPointTwo'", TextView.class);
    target.relPointTwo = Utils.findRequiredViewAsType(source, R.id.rel_point_two, "field 'relPointTwo'", RelativeLayout.class);
    target.tvPointThree = Utils.findRequiredViewAsType(source, R.id.tv_point_three, "field 'tvPointThree'", TextView.class);
    target.relPointThree = Utils.findRequiredViewAsType(source, R.id.rel_point_three, "field 'relPointThree'", RelativeLayout.class);
    target.tvPointFour = Utils.findRequiredViewAsType(source, R.id.tv_point_four, "field 'tvPointFour'", TextView.class);
    target.relPointFour = Utils.findRequiredViewAsType(source, R.id.rel_point_four, "field 'relPointFour'", RelativeLayout.class);
    target.tvPointSix = Utils.findRequiredViewAsType(source, R.id.tv_point_six, "field 'tvPointSix'", TextView.class);
    target.relPointSix = Utils.findRequiredViewAsType(source, R.id.rel_point_six, "field 'relPointSix'", RelativeLayout.class);
    target.tvPointSeven = Utils.findRequiredViewAsType(source, R.id.tv_point_seven, "field 'tvPointSeven'", TextView.class);
    target.relPointSeven = Utils.findRequiredViewAsType(source, R.id.rel_point_seven, "field 'relPointSeven'", RelativeLayout.class);
    target.tvPointEight = Utils.findRequiredViewAsType(source, R.id.tv_point_eight, "field 'tvPointEight'", TextView.class);
    target.relPointEight = Utils.findRequiredViewAsType(source, R.id.rel_point_eight, "field 'relPointEight'", RelativeLayout.class);
    target.tvPointNine = Utils.findRequiredViewAsType(source, R.id.tv_point_nine, "field 'tvPointNine'", TextView.class);
    target.relPointNine = Utils.findRequiredViewAsType(source, R.id.rel_point_nine, "field 'relPointNine'", RelativeLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.relPointAsk = Utils.findRequiredViewAsType(source, R.id.rel_point_ask, "field 'relPointAsk'", RelativeLayout.class);
    target.tvPointAsk = Utils.findRequiredViewAsType(source, R.id.tv_point_ask, "field 'tvPointAsk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind throws IllegalStateException instead of clearing twice.
    PointRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment's view fields are null, so showResult must not run after unbinding.
    target.tvPointOne = null;
    target.relPointOne = null;
    target.tvPointTwo = null;
    target.relPointTwo = null;
    target.tvPointThree = null;
    target.relPointThree = null;
    target.tvPointFour = null;
    target.relPointFour = null;
    target.tvPointSix = null;
    target.relPointSix = null;
    target.tvPointSeven = null;
    target.relPointSeven = null;
    target.tvPointEight = null;
    target.relPointEight = null;
    target.tvPointNine = null;
    target.relPointNine = null;
    target.linContent = null;
    target.relPointAsk = null;
    target.tvPointAsk = null;
  }
}
