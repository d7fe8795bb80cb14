/*
 * Binds MessageQuestionFragment's view fields: the constructor looks up each view by id in source
 * and assigns it to the matching field, and unbind clears them. findRequiredViewAsType fails with
 * an exception that names the field when a view is missing or has the wrong type.
 */
package com.ixdevia.personal.engine.framework.message;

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

public class MessageQuestionFragment_ViewBinding implements Unbinder {
  private MessageQuestionFragment target;

  @UiThread
  public MessageQuestionFragment_ViewBinding(MessageQuestionFragment target, View source) {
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
    // Clearing target first makes a second unbind throw IllegalStateException instead of nulling
    // fields twice; after unbind every bound field of the fragment is null.
    MessageQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
