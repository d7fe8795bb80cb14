/*
 * Attaches the search box, flow layout and results list of the expert-search layout to the
 * fragment's fields, and unbind sets them back to null. unbind may run only once; a second call
 * throws IllegalStateException.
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

public class ExpertSearchFragment_ViewBinding implements Unbinder {
  private ExpertSearchFragment target;

  @UiThread
  public ExpertSearchFragment_ViewBinding(ExpertSearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the
    // expected type.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", SearchView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", FlowLayout.class);
    target.questionExpertList = Utils.findRequiredViewAsType(source, R.id.question_expert_list, "field 'questionExpertList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterEdit = null;
    target.idFlowlayout = null;
    target.questionExpertList = null;
  }
}
