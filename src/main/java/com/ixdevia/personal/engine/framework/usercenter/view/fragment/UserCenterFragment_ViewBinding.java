/*
 * Binds the views of a user-center layout to fields of a UserCenterFragment and routes clicks on
 * its rows to three handlers: onViewClicked, onRelViewClicked and onCompanyViewClicked. The
 * constructor finds each view by id in the source view and casts it where the target has a field
 * for it. It keeps every clickable view in a private field so that unbind can later remove that
 * view's listener. unbind undoes the constructor: it nulls the fragment's view fields, then clears
 * each listener and drops the held view; it can run once only.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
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

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private UserCenterFragment target;

  /**
   * Each ...Click field holds a clickable view only so unbind can remove its listener. The views
   * from rel_04 to rel_company_experts have no field on the target, so these fields are the only
   * place they are kept.
   */
  private View rel01Click;
  private View rel02Click;
  private View rel03Click;
  private View relAttentionClick;
  private View relFansClick;
  private View relPointsClick;
  private View relWithMeClick;
  private View relCollectClick;
  private View relCreateClick;
  private View relQuestionClick;
  private View rlVerifyClick;
  private View rel04Click;
  private View rel05Click;
  private View rel06Click;
  private View rel07Click;
  private View rel08Click;
  private View rel09Click;
  private View relCompanyExhibitionClick;
  private View relCompanyExpertsClick;

  /**
   * Every lookup is required: if source lacks one of these ids, the Utils.findRequired* call
   * throws. A layout missing any of them therefore fails at bind time instead of leaving a null
   * field. The quoted strings name the field and handler only for that error message.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; at each setOnClickListener call it holds the view found
    // just before.
    View view;
    // findRequiredViewAsType finds and casts in one step, so a view of another class under this id
    // fails here.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvUpdateUser = Utils.findRequiredViewAsType(source, R.id.tv_update_user, "field 'tvUpdateUser'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.linMsgWithMe = Utils.findRequiredViewAsType(source, R.id.lin_msg_with_me, "field 'linMsgWithMe'", LinearLayout.class);
    target.linMyCollect = Utils.findRequiredViewAsType(source, R.id.lin_my_collect, "field 'linMyCollect'", LinearLayout.class);
    target.linMyPro = Utils.findRequiredViewAsType(source, R.id.lin_my_pro, "field 'linMyPro'", LinearLayout.class);
    target.linMyQuestion = Utils.findRequiredViewAsType(source, R.id.lin_my_question, "field 'linMyQuestion'", LinearLayout.class);
    // Clickable views are first found as plain View so the same object can be cast into the
    // target's field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.rel_01, "field 'rel01' and method 'onViewClicked'");
    target.rel01 = Utils.castView(view, R.id.rel_01, "field 'rel01'", RelativeLayout.class);
    rel01Click = view;
    // DebouncingOnClickListener ignores a click that follows a handled click too closely, so a
    // double tap reaches the handler once. The handler gets the clicked view and can tell rows
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_02, "field 'rel02' and method 'onViewClicked'");
    target.rel02 = Utils.castView(view, R.id.rel_02, "field 'rel02'", RelativeLayout.class);
    rel02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_03, "field 'rel03' and method 'onViewClicked'");
    target.rel03 = Utils.castView(view, R.id.rel_03, "field 'rel03'", RelativeLayout.class);
    rel03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This group, from rel_attention through rel_question, goes to onRelViewClicked instead of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rel_attention, "field 'relAttention' and method 'onRelViewClicked'");
    target.relAttention = Utils.castView(view, R.id.rel_attention, "field 'relAttention'", RelativeLayout.class);
    relAttentionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_fans, "field 'relFans' and method 'onRelViewClicked'");
    target.relFans = Utils.castView(view, R.id.rel_fans, "field 'relFans'", RelativeLayout.class);
    relFansClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_points, "field 'relPoints' and method 'onRelViewClicked'");
    target.relPoints = Utils.castView(view, R.id.rel_points, "field 'relPoints'", RelativeLayout.class);
    relPointsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_with_me, "field 'relWithMe' and method 'onRelViewClicked'");
    target.relWithMe = Utils.castView(view, R.id.rel_with_me, "field 'relWithMe'", RelativeLayout.class);
    relWithMeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_collect, "field 'relCollect' and method 'onRelViewClicked'");
    target.relCollect = Utils.castView(view, R.id.rel_collect, "field 'relCollect'", RelativeLayout.class);
    relCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_create, "field 'relCreate' and method 'onRelViewClicked'");
    target.relCreate = Utils.castView(view, R.id.rel_create, "field 'relCreate'", RelativeLayout.class);
    relCreateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_question, "field 'relQuestion' and method 'onRelViewClicked'");
    target.relQuestion = Utils.castView(view, R.id.rel_question, "field 'relQuestion'", RelativeLayout.class);
    relQuestionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelViewClicked(p0);
      }
    });
    target.linCompanyUser = Utils.findRequiredViewAsType(source, R.id.lin_company_user, "field 'linCompanyUser'", LinearLayout.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    // rl_verify is cast to LinearLayout, so the layout must declare it as one or the cast throws.
    view = Utils.findRequiredView(source, R.id.rl_verify, "field 'rlVerify' and method 'onViewClicked'");
    target.rlVerify = Utils.castView(view, R.id.rl_verify, "field 'rlVerify'", LinearLayout.class);
    rlVerifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From rel_04 on, views are bound only for their clicks. The target gets no field for them, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.rel_04, "method 'onViewClicked'");
    rel04Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_05, "method 'onViewClicked'");
    rel05Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_06, "method 'onViewClicked'");
    rel06Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_07, "method 'onViewClicked'");
    rel07Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_08, "method 'onViewClicked'");
    rel08Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_09, "method 'onViewClicked'");
    rel09Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both company rows share onCompanyViewClicked, which has to tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.rel_company_exhibition, "method 'onCompanyViewClicked'");
    relCompanyExhibitionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_company_experts, "method 'onCompanyViewClicked'");
    relCompanyExpertsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the views of the layout it was bound to.
    target.userImage = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvMemberNum = null;
    target.tvUpdateUser = null;
    target.tvAttention = null;
    target.tvFans = null;
    target.tvNum = null;
    target.linMsgWithMe = null;
    target.linMyCollect = null;
    target.linMyPro = null;
    target.linMyQuestion = null;
    target.rel01 = null;
    target.rel02 = null;
    target.rel03 = null;
    target.relAttention = null;
    target.relFans = null;
    target.relPoints = null;
    target.relWithMe = null;
    target.relCollect = null;
    target.relCreate = null;
    target.relQuestion = null;
    target.linCompanyUser = null;
    target.tvUnread = null;
    target.rlVerify = null;

    // Each anonymous listener keeps the captured target, so removing the listener ends that
    // reference from the view. The listener must be cleared before the field is nulled, because
    // the field is the only way to reach the view.
    rel01Click.setOnClickListener(null);
    rel01Click = null;
    rel02Click.setOnClickListener(null);
    rel02Click = null;
    rel03Click.setOnClickListener(null);
    rel03Click = null;
    relAttentionClick.setOnClickListener(null);
    relAttentionClick = null;
    relFansClick.setOnClickListener(null);
    relFansClick = null;
    relPointsClick.setOnClickListener(null);
    relPointsClick = null;
    relWithMeClick.setOnClickListener(null);
    relWithMeClick = null;
    relCollectClick.setOnClickListener(null);
    relCollectClick = null;
    relCreateClick.setOnClickListener(null);
    relCreateClick = null;
    relQuestionClick.setOnClickListener(null);
    relQuestionClick = null;
    rlVerifyClick.setOnClickListener(null);
    rlVerifyClick = null;
    rel04Click.setOnClickListener(null);
    rel04Click = null;
    rel05Click.setOnClickListener(null);
    rel05Click = null;
    rel06Click.setOnClickListener(null);
    rel06Click = null;
    rel07Click.setOnClickListener(null);
    rel07Click = null;
    rel08Click.setOnClickListener(null);
    rel08Click = null;
    rel09Click.setOnClickListener(null);
    rel09Click = null;
    relCompanyExhibitionClick.setOnClickListener(null);
    relCompanyExhibitionClick = null;
    relCompanyExpertsClick.setOnClickListener(null);
    relCompanyExpertsClick = null;
  }
}
