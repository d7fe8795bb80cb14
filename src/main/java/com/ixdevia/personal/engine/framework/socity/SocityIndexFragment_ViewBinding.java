/*
 * Binds a SocityIndexFragment's eight views to its fields, routes clicks on the two "more" headers
 * to onViewClicked, and undoes both on unbind. The two clickable views are also kept in this
 * object, because unbind still needs them to remove their listeners after it has cleared the
 * fragment's fields.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyGridView;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SocityIndexFragment_ViewBinding implements Unbinder {
  private SocityIndexFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment's own field is nulled
   * earlier in unbind.
   */
  private View relNoticeMoreView;

  private View relLearningMoreView;

  @UiThread
  public SocityIndexFragment_ViewBinding(final SocityIndexFragment target, View source) {
    this.target = target;

    View view;
    target.relBanner = Utils.findRequiredViewAsType(source, R.id.rel_banner, "field 'relBanner'", RelativeLayout.class);
    target.tabImageGrid = Utils.findRequiredViewAsType(source, R.id.tab_image_grid, "field 'tabImageGrid'", MyGridView.class);
    // A plain lookup followed by a cast, because the same view serves both as a field and as a
    // click source; both error texts name what needed the view.
    view = Utils.findRequiredView(source, R.id.rel_notice_more, "field 'relNoticeMore' and method 'onViewClicked'");
    target.relNoticeMore = Utils.castView(view, R.id.rel_notice_more, "field 'relNoticeMore'", RelativeLayout.class);
    relNoticeMoreView = view;
    // The debouncing listener passes clicks on to onViewClicked and drops a repeat click that
    // arrives before its re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.noticeList = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'noticeList'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.rel_learning_more, "field 'relLearningMore' and method 'onViewClicked'");
    target.relLearningMore = Utils.castView(view, R.id.rel_learning_more, "field 'relLearningMore'", RelativeLayout.class);
    relLearningMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.learningList = Utils.findRequiredViewAsType(source, R.id.learning_list, "field 'learningList'", MyListView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocityIndexFragment target = this.target;
    // Calling unbind twice fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBanner = null;
    target.tabImageGrid = null;
    target.relNoticeMore = null;
    target.noticeList = null;
    target.relLearningMore = null;
    target.learningList = null;
    target.mainContent = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous listeners, which each hold the fragment as
    // target.
    relNoticeMoreView.setOnClickListener(null);
    relNoticeMoreView = null;
    relLearningMoreView.setOnClickListener(null);
    relLearningMoreView = null;
  }
}
