/*
 * Connects SelectTypeActivity to its layout: it looks up the four ImageViews by id and writes them
 * into the activity's fields. It then gives the rel_person, rel_company, btn_tologin and
 * rel_cancel views click listeners that all call onViewClicked. The clickable views are kept in
 * fields so that unbind can remove their listeners. unbind may run only once; it clears target
 * first, then the activity's fields and the stored views.
 */
package com.ixdevia.personal.engine.framework.login;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  private View relPersonView;
  private View relCompanyView;
  private View btnTologinView;
  private View relCancelView;

  @UiThread
  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so setContentView
    // must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTypeActivity_ViewBinding(final SelectTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // given description names the field in that error.
    target.personImage = Utils.findRequiredViewAsType(source, R.id.person_image, "field 'personImage'", ImageView.class);
    target.imagePersonSelect = Utils.findRequiredViewAsType(source, R.id.image_person_select, "field 'imagePersonSelect'", ImageView.class);
    target.companyImage = Utils.findRequiredViewAsType(source, R.id.company_image, "field 'companyImage'", ImageView.class);
    target.imageCompanySelect = Utils.findRequiredViewAsType(source, R.id.image_company_select, "field 'imageCompanySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_person, "method 'onViewClicked'");
    relPersonView = view;
    // DebouncingOnClickListener drops further debounced clicks until the main thread re-enables
    // them after this one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_company, "method 'onViewClicked'");
    relCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tologin, "method 'onViewClicked'");
    btnTologinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_cancel, "method 'onViewClicked'");
    relCancelView = view;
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
    SelectTypeActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personImage = null;
    target.imagePersonSelect = null;
    target.companyImage = null;
    target.imageCompanySelect = null;

    // Removing the listeners drops their captured reference to the activity.
    relPersonView.setOnClickListener(null);
    relPersonView = null;
    relCompanyView.setOnClickListener(null);
    relCompanyView = null;
    btnTologinView.setOnClickListener(null);
    btnTologinView = null;
    relCancelView.setOnClickListener(null);
    relCancelView = null;
  }
}
