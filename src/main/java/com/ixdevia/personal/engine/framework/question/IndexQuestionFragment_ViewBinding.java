/*
 * Wires IndexQuestionFragment's annotated fields to views found by id in the given layout, and
 * routes clicks on tv_add_question to onViewClicked through a DebouncingOnClickListener. Each
 * lookup uses findRequiredViewAsType or findRequiredView, which throw when an id is missing or the
 * view has the wrong type. unbind nulls the fragment's fields and removes the click listener. It
 * can run only once, because a second call finds target cleared and throws IllegalStateException.
 */
package com.ixdevia.personal.engine.framework.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;

public class IndexQuestionFragment_ViewBinding implements Unbinder {
  private IndexQuestionFragment target;

  /**
   * Keeps the clickable view so that unbind can detach its listener.
   */
  private View view7f0903f0;

  @UiThread
  public IndexQuestionFragment_ViewBinding(final IndexQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.linCate = Utils.findRequiredViewAsType(source, R.id.lin_cate, "field 'linCate'", LinearLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", SearchView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_question, "method 'onViewClicked'");
    view7f0903f0 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexQuestionFragment target = this.target;
    // Clearing target first marks the binding as used, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtab = null;
    target.viewpager = null;
    target.linCate = null;
    target.linTop = null;
    target.filterEdit = null;
    target.relSearch = null;

    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
  }
}
