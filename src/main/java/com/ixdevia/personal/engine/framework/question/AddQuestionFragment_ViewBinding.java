/*
 * Attaches the views of the add-question layout to the fields of an AddQuestionFragment and routes
 * taps on the major-selection row to its onViewClicked handler. The constructor looks up each
 * required view in the source view and casts it to the field's type. unbind later clears those
 * fields and detaches the one click listener. unbind may run only once; a second call throws.
 */
package com.ixdevia.personal.engine.framework.question;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.ixdevia.personal.engine.R;
import com.suke.widget.SwitchButton;

public class AddQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private AddQuestionFragment target;

  /**
   * Keeps the rel_select_major view after the constructor so unbind can remove the click listener
   * attached to it.
   */
  private View view7f090335;

  @UiThread
  public AddQuestionFragment_ViewBinding(final AddQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    // The row is both a bound field and the click source, so it is fetched once here and cast on
    // the next line rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.rel_select_major, "field 'relSelectMajor' and method 'onViewClicked'");
    target.relSelectMajor = Utils.castView(view, R.id.rel_select_major, "field 'relSelectMajor'", RelativeLayout.class);
    view7f090335 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat taps that come in quick succession,
    // so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.itemAddQuestionEditTitle = Utils.findRequiredViewAsType(source, R.id.item_add_question_edit_title, "field 'itemAddQuestionEditTitle'", EditText.class);
    target.itemTitleTvCount = Utils.findRequiredViewAsType(source, R.id.item_title_tv_count, "field 'itemTitleTvCount'", TextView.class);
    target.itemAddQuestionIntroduce = Utils.findRequiredViewAsType(source, R.id.item_add_question_introduce, "field 'itemAddQuestionIntroduce'", EditText.class);
    target.itemContentTvCount = Utils.findRequiredViewAsType(source, R.id.item_content_tv_count, "field 'itemContentTvCount'", TextView.class);
    target.imageRecycleview = Utils.findRequiredViewAsType(source, R.id.image_recycleview, "field 'imageRecycleview'", RecyclerView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.userRealSwitchButton = Utils.findRequiredViewAsType(source, R.id.user_real_switch_button, "field 'userRealSwitchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind call fails at the
    // guard above.
    this.target = null;

    target.tvMajor = null;
    target.relSelectMajor = null;
    target.itemAddQuestionEditTitle = null;
    target.itemTitleTvCount = null;
    target.itemAddQuestionIntroduce = null;
    target.itemContentTvCount = null;
    target.imageRecycleview = null;
    target.labels = null;
    target.userRealSwitchButton = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, which it captured
    // as target in the constructor.
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
  }
}
