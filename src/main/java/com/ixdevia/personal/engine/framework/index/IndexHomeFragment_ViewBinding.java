/*
 * Binds the views of an IndexHomeFragment's layout into the fragment's fields and routes clicks on
 * the "more", search and point views to the fragment's onViewClicked. The constructor looks up
 * each view by id in the source view and casts it to the field's type. It also keeps a private
 * reference to each clickable view so unbind can detach its listener later. unbind may run only
 * once; afterwards the fragment's view fields are null, and a second call throws.
 */
package com.ixdevia.personal.engine.framework.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyGridView;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.common.view.WrapContentHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class IndexHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private IndexHomeFragment target;

  /**
   * Clickable views are held here as well as in the fragment because several have no fragment
   * field (question, search, tec, classroom, expert, notice, learning), and unbind still needs
   * them to clear their listeners.
   */
  private View relActionMoreView;

  private View relPointView;

  private View relQuestionMoreView;

  private View relGoSearchView;

  private View relTecMoreView;

  private View relClassroomMoreView;

  private View relExpertMoreView;

  private View relNoticeMoreView;

  private View relLearningMoreView;

  /**
   * Must run on the UI thread, with source as an inflated root that contains every id below. Each
   * required lookup throws IllegalStateException if its id is not found, with the quoted
   * description in the message, so a layout missing any one view fails here rather than on later
   * use.
   */
  @UiThread
  public IndexHomeFragment_ViewBinding(final IndexHomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped, cast into the fragment field where
    // one exists, stored in its private field, and then given a listener.
    View view;
    target.tabImageGrid = Utils.findRequiredViewAsType(source, R.id.tab_image_grid, "field 'tabImageGrid'", MyGridView.class);
    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.questionList = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'questionList'", MyListView.class);
    target.tecList = Utils.findRequiredViewAsType(source, R.id.tec_list, "field 'tecList'", MyListView.class);
    target.classroomList = Utils.findRequiredViewAsType(source, R.id.classroom_list, "field 'classroomList'", MyGridView.class);
    target.expertList = Utils.findRequiredViewAsType(source, R.id.expert_list, "field 'expertList'", MyListView.class);
    target.actionList = Utils.findRequiredViewAsType(source, R.id.action_list, "field 'actionList'", MyListView.class);
    target.noticeList = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'noticeList'", MyListView.class);
    target.learningList = Utils.findRequiredViewAsType(source, R.id.learning_list, "field 'learningList'", MyListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relNomsg = Utils.findRequiredViewAsType(source, R.id.rel_nomsg, "field 'relNomsg'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", WrapContentHeightViewPager.class);
    // Fetched untyped first so the same View can be both cast into relActionMore and kept as
    // relActionMoreView; castView throws if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rel_action_more, "field 'relActionMore' and method 'onViewClicked'");
    target.relActionMore = Utils.castView(view, R.id.rel_action_more, "field 'relActionMore'", RelativeLayout.class);
    relActionMoreView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
    // clickable view here forwards to the same onViewClicked, so any per-view behaviour depends on
    // the View passed in p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.imageAdOne = Utils.findRequiredViewAsType(source, R.id.image_ad_one, "field 'imageAdOne'", ImageView.class);
    target.linAdOne = Utils.findRequiredViewAsType(source, R.id.lin_ad_one, "field 'linAdOne'", LinearLayout.class);
    target.imageAdTwo = Utils.findRequiredViewAsType(source, R.id.image_ad_two, "field 'imageAdTwo'", ImageView.class);
    target.linAdTwo = Utils.findRequiredViewAsType(source, R.id.lin_ad_two, "field 'linAdTwo'", LinearLayout.class);
    target.imageAdThree = Utils.findRequiredViewAsType(source, R.id.image_ad_three, "field 'imageAdThree'", ImageView.class);
    target.linAdThree = Utils.findRequiredViewAsType(source, R.id.lin_ad_three, "field 'linAdThree'", LinearLayout.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_point, "field 'relPoint' and method 'onViewClicked'");
    // relPoint is cast to FrameLayout, unlike the other clickable containers, which are
    // RelativeLayouts; if the layout element's type changes, this cast must change with it.
    target.relPoint = Utils.castView(view, R.id.rel_point, "field 'relPoint'", FrameLayout.class);
    relPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    // This id and the ones after it bind only a click handler. The fragment has no field for them,
    // so only the private View field keeps the reference.
    view = Utils.findRequiredView(source, R.id.rel_queation_more, "method 'onViewClicked'");
    relQuestionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_go_search, "method 'onViewClicked'");
    relGoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_tec_more, "method 'onViewClicked'");
    relTecMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_classroom_more, "method 'onViewClicked'");
    relClassroomMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_expert_more, "method 'onViewClicked'");
    relExpertMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_notice_more, "method 'onViewClicked'");
    relNoticeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_learning_more, "method 'onViewClicked'");
    relLearningMoreView = view;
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
    // Reads target into a local before clearing the field, so the nulling below still has the
    // fragment while a repeated call sees null and throws.
    IndexHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabImageGrid = null;
    target.xtab = null;
    target.questionList = null;
    target.tecList = null;
    target.classroomList = null;
    target.expertList = null;
    target.actionList = null;
    target.noticeList = null;
    target.learningList = null;
    target.refreshLayout = null;
    target.relNomsg = null;
    target.viewpager = null;
    target.relActionMore = null;
    target.mainContent = null;
    target.imageAdOne = null;
    target.linAdOne = null;
    target.imageAdTwo = null;
    target.linAdTwo = null;
    target.imageAdThree = null;
    target.linAdThree = null;
    target.tvUnread = null;
    target.relPoint = null;
    target.bannerHome = null;

    // Setting the listener to null drops the anonymous listener, which holds the final target
    // parameter. Nulling the field alone would leave the view still pointing at the fragment.
    relActionMoreView.setOnClickListener(null);
    relActionMoreView = null;
    relPointView.setOnClickListener(null);
    relPointView = null;
    relQuestionMoreView.setOnClickListener(null);
    relQuestionMoreView = null;
    relGoSearchView.setOnClickListener(null);
    relGoSearchView = null;
    relTecMoreView.setOnClickListener(null);
    relTecMoreView = null;
    relClassroomMoreView.setOnClickListener(null);
    relClassroomMoreView = null;
    relExpertMoreView.setOnClickListener(null);
    relExpertMoreView = null;
    relNoticeMoreView.setOnClickListener(null);
    relNoticeMoreView = null;
    relLearningMoreView.setOnClickListener(null);
    relLearningMoreView = null;
  }
}
