/*
 * Connects TagSearchFragment's three annotated view fields to views in an inflated layout and
 * clears them again. The constructor looks up each id and casts it, and unbind nulls the fields;
 * it can run only once per binding.
 */
package com.ixdevia.personal.engine.framework.question;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.FlowLayout;

public class TagSearchFragment_ViewBinding implements Unbinder {
  private TagSearchFragment target;

  @UiThread
  public TagSearchFragment_ViewBinding(TagSearchFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the required lookup throw, naming the field in
    // the message.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", SearchView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", FlowLayout.class);
    target.questionExpertList = Utils.findRequiredViewAsType(source, R.id.question_expert_list, "field 'questionExpertList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagSearchFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterEdit = null;
    target.idFlowlayout = null;
    target.questionExpertList = null;
  }
}
