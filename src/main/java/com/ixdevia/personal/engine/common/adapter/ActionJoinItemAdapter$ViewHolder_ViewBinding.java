/*
 * Looks up the title, content and row-container views of an ActionJoinItemAdapter.ViewHolder by id
 * and stores them; unbind() nulls them again.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class ActionJoinItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActionJoinItemAdapter.ViewHolder target;

  @UiThread
  public ActionJoinItemAdapter$ViewHolder_ViewBinding(ActionJoinItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionJoinItemAdapter.ViewHolder target = this.target;
    // target is nulled first, so a second unbind() throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.linContent = null;
  }
}
