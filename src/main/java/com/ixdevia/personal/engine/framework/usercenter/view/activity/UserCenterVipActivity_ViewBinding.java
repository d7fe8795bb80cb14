/*
 * Connects UserCenterVipActivity's annotated fields and its click handler to the views of a
 * layout, and undoes that link on request. The constructor looks up each view by ID under the
 * given root. If a view is absent or of the wrong type, it fails at once with an exception naming
 * the field. It also routes clicks on the sub button to onViewClicked. unbind clears the fields
 * and detaches the listener; it may be called once, and a second call throws.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.common.view.WrapViewPager;

public class UserCenterVipActivity_ViewBinding implements Unbinder {
  private UserCenterVipActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View subView;

  @UiThread
  public UserCenterVipActivity_ViewBinding(UserCenterVipActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterVipActivity_ViewBinding(final UserCenterVipActivity target, View source) {
    this.target = target;

    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.compamyName = Utils.findRequiredViewAsType(source, R.id.compamy_name, "field 'compamyName'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", WrapViewPager.class);
    target.linPerson = Utils.findRequiredViewAsType(source, R.id.lin_person, "field 'linPerson'", LinearLayout.class);
    target.linCompany = Utils.findRequiredViewAsType(source, R.id.lin_company, "field 'linCompany'", LinearLayout.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.relMemberMsg = Utils.findRequiredViewAsType(source, R.id.rel_member_msg, "field 'relMemberMsg'", RelativeLayout.class);
    subView = Utils.findRequiredView(source, R.id.sub, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeated clicks, so a quick double tap normally triggers
    // onViewClicked only once.
    subView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterVipActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.backImage = null;
    target.headBack = null;
    target.toolbarTitle = null;
    target.imageHead = null;
    target.tvName = null;
    target.compamyName = null;
    target.viewpager = null;
    target.linPerson = null;
    target.linCompany = null;
    target.tvAddtime = null;
    target.tvMemberNum = null;
    target.tvEndtime = null;
    target.relMemberMsg = null;

    // The listener is removed as well because it holds a reference to the activity.
    subView.setOnClickListener(null);
    subView = null;
  }
}
