/*
 * Wires MessageNoticeFragment's annotated fields to the views of the notice settings layout, and
 * routes clicks on the sub button to onViewClicked. unbind clears the fields and the listener, and
 * may run only once per binding.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.suke.widget.SwitchButton;

public class MessageNoticeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MessageNoticeFragment target;

  /**
   * Kept so that unbind can remove the click listener from the submit button.
   */
  private View subView;

  @UiThread
  public MessageNoticeFragment_ViewBinding(final MessageNoticeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or the view has another type.
    target.messgaeSwitchButton = Utils.findRequiredViewAsType(source, R.id.messgae_switch_button, "field 'messgaeSwitchButton'", SwitchButton.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.relPhone = Utils.findRequiredViewAsType(source, R.id.rel_phone, "field 'relPhone'", LinearLayout.class);
    target.emailSwitchButton = Utils.findRequiredViewAsType(source, R.id.email_switch_button, "field 'emailSwitchButton'", SwitchButton.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.relEmail = Utils.findRequiredViewAsType(source, R.id.rel_email, "field 'relEmail'", LinearLayout.class);
    // Looked up once and used for both the sub field and the onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.sub, "field 'sub' and method 'onViewClicked'");
    target.sub = Utils.castView(view, R.id.sub, "field 'sub'", Button.class);
    subView = view;
    // The debouncing listener drops repeat taps that arrive before the previous tap has been
    // handled, which limits duplicate presenter.sub calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeFragment target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messgaeSwitchButton = null;
    target.editPhone = null;
    target.relPhone = null;
    target.emailSwitchButton = null;
    target.editEmail = null;
    target.relEmail = null;
    target.sub = null;

    // Detaching the listener stops the button from holding on to the fragment after unbind.
    subView.setOnClickListener(null);
    subView = null;
  }
}
