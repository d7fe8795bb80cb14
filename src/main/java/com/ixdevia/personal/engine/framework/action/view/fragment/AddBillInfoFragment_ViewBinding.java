/*
 * Binds the views and click handlers that AddBillInfoFragment declares with @BindView and
 * @OnClick, and undoes that binding. The constructor runs from ButterKnife.bind with the inflated
 * layout as source. It assigns the fragment's ten view fields and sends clicks on rel_type_select
 * and sub to onViewClicked. The two clickable views are kept in fields only so that unbind can
 * detach their listeners; unbind clears everything and can run just once.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class AddBillInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private AddBillInfoFragment target;

  private View view7f09033e;

  private View view7f09039c;

  @UiThread
  public AddBillInfoFragment_ViewBinding(final AddBillInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has another type, and the quoted text
    // names the field in the error message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edit_company_address, "field 'editCompanyAddress'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
    target.editBankCode = Utils.findRequiredViewAsType(source, R.id.edit_bank_code, "field 'editBankCode'", EditText.class);
    target.editReveiveName = Utils.findRequiredViewAsType(source, R.id.edit_reveive_name, "field 'editReveiveName'", EditText.class);
    target.editContactPhone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'editContactPhone'", EditText.class);
    target.editContactAddress = Utils.findRequiredViewAsType(source, R.id.edit_contact_address, "field 'editContactAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_type_select, "method 'onViewClicked'");
    view7f09033e = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub, "method 'onViewClicked'");
    view7f09039c = view;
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
    AddBillInfoFragment target = this.target;
    // A second call fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be collected while the fragment object itself lives
    // on.
    target.tvType = null;
    target.editCompanyName = null;
    target.editName = null;
    target.editCompanyAddress = null;
    target.editPhone = null;
    target.editBankName = null;
    target.editBankCode = null;
    target.editReveiveName = null;
    target.editContactPhone = null;
    target.editContactAddress = null;

    // Removing the listeners drops the references they hold to the fragment through target.
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
  }
}
