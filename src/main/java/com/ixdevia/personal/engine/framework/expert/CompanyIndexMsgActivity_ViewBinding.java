/*
 * Fills the profile activity's view fields by finding each id in a view tree, and clears them all
 * in unbind. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each lookup requires the view to exist with the given class; the quoted field
 * description is used in the error raised when it does not.
 */
package com.ixdevia.personal.engine.framework.expert;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.CircleImageView;

public class CompanyIndexMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null means the bindings are already cleared.
   */
  private CompanyIndexMsgActivity target;

  @UiThread
  public CompanyIndexMsgActivity_ViewBinding(CompanyIndexMsgActivity target) {
    // The decor view covers the whole window content, so every id from the inflated layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIndexMsgActivity_ViewBinding(CompanyIndexMsgActivity target, View source) {
    this.target = target;

    // Field order has no effect, since each lookup is independent; a missing id or a view of the
    // wrong class stops binding at that field.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.frameLevel = Utils.findRequiredViewAsType(source, R.id.frame_level, "field 'frameLevel'", FrameLayout.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.professionalTitle = Utils.findRequiredViewAsType(source, R.id.professional_title, "field 'professionalTitle'", TextView.class);
    target.personPossie = Utils.findRequiredViewAsType(source, R.id.person_possie, "field 'personPossie'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.relAttention = Utils.findRequiredViewAsType(source, R.id.rel_attention, "field 'relAttention'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.relMessage = Utils.findRequiredViewAsType(source, R.id.rel_message, "field 'relMessage'", RelativeLayout.class);
    target.tvAskProblem = Utils.findRequiredViewAsType(source, R.id.tv_ask_problem, "field 'tvAskProblem'", TextView.class);
    target.relAskProblem = Utils.findRequiredViewAsType(source, R.id.rel_ask_problem, "field 'relAskProblem'", RelativeLayout.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.mainCollapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'mainCollapsing'", CollapsingToolbarLayout.class);
    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.mainAppbar = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'mainAppbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.linFunction = Utils.findRequiredViewAsType(source, R.id.lin_function, "field 'linFunction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling the field first makes a second unbind call fail fast with
    // the exception below.
    CompanyIndexMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; any later use of a
    // field by the activity then throws a NullPointerException.
    target.tvLevel = null;
    target.frameLevel = null;
    target.personName = null;
    target.professionalTitle = null;
    target.personPossie = null;
    target.tvAttention = null;
    target.relAttention = null;
    target.tvMessage = null;
    target.relMessage = null;
    target.tvAskProblem = null;
    target.relAskProblem = null;
    target.tvAttentionNum = null;
    target.tvFansNum = null;
    target.mainCollapsing = null;
    target.xtab = null;
    target.mainAppbar = null;
    target.viewpager = null;
    target.headImage = null;
    target.content = null;
    target.linFunction = null;
  }
}
