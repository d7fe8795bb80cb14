/*
 * Binds an ExpertFragment's views and its back-header click. The constructor finds each required
 * view in the source view by id, casts it to the field's type and assigns it onto the fragment. It
 * then sends debounced clicks on head_back to target.onViewClicked(). unbind() undoes all of this
 * and can run only once: the second call finds target null and throws IllegalStateException.
 */
package com.ixdevia.personal.engine.framework.expert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.stickgrid.StickyGridHeadersGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpertFragment_ViewBinding implements Unbinder {
  private ExpertFragment target;

  private View view7f090144;

  @UiThread
  public ExpertFragment_ViewBinding(final ExpertFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the layout lacks this id.
    target.linCate = Utils.findRequiredViewAsType(source, R.id.lin_cate, "field 'linCate'", LinearLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.assetGrid = Utils.findRequiredViewAsType(source, R.id.asset_grid, "field 'assetGrid'", StickyGridHeadersGridView.class);
    target.relNomsg = Utils.findRequiredViewAsType(source, R.id.rel_nomsg, "field 'relNomsg'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searcList = Utils.findRequiredViewAsType(source, R.id.searc_list, "field 'searcList'", ListView.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    // The clicked view is kept so that unbind can detach its listener later.
    view7f090144 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked is not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertFragment target = this.target;
    // Target is read and cleared before anything else, so a repeated unbind fails at once instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linCate = null;
    target.linTop = null;
    target.assetGrid = null;
    target.relNomsg = null;
    target.refreshLayout = null;
    target.searcList = null;
    target.filterEdit = null;

    // The listener is removed because it holds a reference to the fragment through target.
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
  }
}
