/*
 * Connects AddVideoSericeFragment's four view fields and three clickable views to the inflated
 * layout, sending every click to the fragment's onViewClicked. unbind undoes all of it and may be
 * called only once.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class AddVideoSericeFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the bindings are live; unbind clears it, and that is how a second unbind
   * is detected.
   */
  private AddVideoSericeFragment target;

  /**
   * The three click views are kept so that unbind can remove their listeners later.
   */
  private View view2131297077;

  private View view2131296369;

  private View view2131296364;

  @UiThread
  public AddVideoSericeFragment_ViewBinding(final AddVideoSericeFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type fails here, when binding, instead of on first
    // use.
    target.addSericesEditName = Utils.findRequiredViewAsType(source, R.id.add_serices_edit_name, "field 'addSericesEditName'", EditText.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.itemAddEditIntroduce = Utils.findRequiredViewAsType(source, R.id.item_add_edit_introduce, "field 'itemAddEditIntroduce'", EditText.class);
    target.itemAddSkillTvCount = Utils.findRequiredViewAsType(source, R.id.item_add_skill_tv_count, "field 'itemAddSkillTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_select_major, "method 'onViewClicked'");
    view2131297077 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of tapping submits
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button and the cancel button below share the same handler, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onViewClicked'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVideoSericeFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops them from pointing at views of a destroyed layout.
    target.addSericesEditName = null;
    target.tvMajor = null;
    target.itemAddEditIntroduce = null;
    target.itemAddSkillTvCount = null;

    // Removing each listener drops the anonymous class's reference to the fragment.
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
