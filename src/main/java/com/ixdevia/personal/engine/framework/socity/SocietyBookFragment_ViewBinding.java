/*
 * Connects the six layout views of SocietyBookFragment to its fields, and later disconnects them.
 * The constructor finds each view by id in the given root view and casts it to the field's type.
 * It fails at once if a view is missing or has another class. unbind drops the target and sets
 * every field back to null, so the fragment no longer holds views from a destroyed layout.
 */
package com.ixdevia.personal.engine.framework.socity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SocietyBookFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object fills. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private SocietyBookFragment target;

  @UiThread
  public SocietyBookFragment_ViewBinding(SocietyBookFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has a
    // different class, so the layout and the field types must match.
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
    SocietyBookFragment target = this.target;
    // A second call finds null here and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNomsg = null;
    target.relNomsg = null;
    target.proPb = null;
    target.relPromsg = null;
    target.refreshLayout = null;
  }
}
