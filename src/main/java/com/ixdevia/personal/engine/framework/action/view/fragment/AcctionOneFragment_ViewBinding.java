/*
 * Wires AcctionOneFragment's seven view fields to views found by id under the root view that is
 * passed in, and sets them all back to null in unbind. The order of the lookups does not matter.
 * Each lookup throws if the id is missing or the view has another type, and the message names the
 * field. After unbind, the fragment's view fields are null until the fragment is bound again.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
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

public class AcctionOneFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private AcctionOneFragment target;

  @UiThread
  public AcctionOneFragment_ViewBinding(AcctionOneFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
    target.relNomsg = Utils.findRequiredViewAsType(source, R.id.rel_nomsg, "field 'relNomsg'", RelativeLayout.class);
    target.proPb = Utils.findRequiredViewAsType(source, R.id.pro_pb, "field 'proPb'", ProgressBar.class);
    target.relPromsg = Utils.findRequiredViewAsType(source, R.id.rel_promsg, "field 'relPromsg'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcctionOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind throw IllegalStateException
    // instead of nulling the fields a second time.
    this.target = null;

    target.header = null;
    target.recyclerView = null;
    target.tvNomsg = null;
    target.relNomsg = null;
    target.proPb = null;
    target.relPromsg = null;
    target.refreshLayout = null;
  }
}
