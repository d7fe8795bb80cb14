/*
 * Binds the seven views of SocietyCooperationDetailFragment from the root view passed in and
 * clears them again. Each lookup fails at bind time if the id is missing or the view is not of the
 * declared type. A layout change therefore shows up at once rather than as a later null.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class SocietyCooperationDetailFragment_ViewBinding implements Unbinder {
  private SocietyCooperationDetailFragment target;

  @UiThread
  public SocietyCooperationDetailFragment_ViewBinding(SocietyCooperationDetailFragment target,
      View source) {
    // Kept so unbind can null the same fields later.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBossName = Utils.findRequiredViewAsType(source, R.id.tv_boss_name, "field 'tvBossName'", TextView.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvBeian = Utils.findRequiredViewAsType(source, R.id.tv_beian, "field 'tvBeian'", TextView.class);
    target.btnOpenWeb = Utils.findRequiredViewAsType(source, R.id.btn_open_web, "field 'btnOpenWeb'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyCooperationDetailFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a destroyed view tree.
    target.tvTitle = null;
    target.tvBossName = null;
    target.tvManagerName = null;
    target.tvCompany = null;
    target.tvMobile = null;
    target.tvBeian = null;
    target.btnOpenWeb = null;
  }
}
