/*
 * Binds six views of IndexKnowOneFragment by id when constructed on the UI thread. unbind sets
 * them back to null so the fragment stops holding the old view.
 */
package com.ixdevia.personal.engine.framework.knowledge;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexKnowOneFragment_ViewBinding implements Unbinder {
  private IndexKnowOneFragment target;

  @UiThread
  public IndexKnowOneFragment_ViewBinding(IndexKnowOneFragment target, View source) {
    this.target = target;

    // Each lookup throws if no view has that id or if it is not of the given type. The error names
    // the field, so a layout missing any of these ids fails at bind time rather than later.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
    target.relNomsg = Utils.findRequiredViewAsType(source, R.id.rel_nomsg, "field 'relNomsg'", RelativeLayout.class);
    target.relPromsg = Utils.findRequiredViewAsType(source, R.id.rel_promsg, "field 'relPromsg'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexKnowOneFragment target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, any code that touches them before the next bind gets a
    // NullPointerException.
    target.header = null;
    target.recyclerView = null;
    target.tvNomsg = null;
    target.relNomsg = null;
    target.relPromsg = null;
    target.refreshLayout = null;
  }
}
