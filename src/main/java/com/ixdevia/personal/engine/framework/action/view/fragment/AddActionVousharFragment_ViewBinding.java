/*
 * Binds AddActionVousharFragment's layout views to that fragment's fields. It routes clicks on the
 * pay-type row, the proof image and the submit button to the fragment's onViewClicked. Every
 * lookup is required and fails with IllegalStateException if its id is absent. unbind nulls the
 * fragment's fields, detaches the three listeners, and throws if it is called a second time.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class AddActionVousharFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value marks the binding as already released.
   */
  private AddActionVousharFragment target;

  /**
   * Kept only so that unbind can remove the listeners set in the constructor.
   */
  private View relPayTypeView;

  private View imageCardOneView;

  private View subView;

  /**
   * Must run on the UI thread after inflation. The fragment's onCreateView calls ButterKnife.bind,
   * which leads here.
   */
  @UiThread
  public AddActionVousharFragment_ViewBinding(final AddActionVousharFragment target,
      View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_pay_type, "field 'relPayType' and method 'onViewClicked'");
    target.relPayType = Utils.castView(view, R.id.rel_pay_type, "field 'relPayType'", RelativeLayout.class);
    relPayTypeView = view;
    // Debounced: once a click is accepted, further clicks on any bound view are ignored until the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardphotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_cardphoto_title, "field 'tvCardphotoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_card_one, "field 'imageCardOne' and method 'onViewClicked'");
    target.imageCardOne = Utils.castView(view, R.id.image_card_one, "field 'imageCardOne'", ImageView.class);
    imageCardOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhotoForntDes = Utils.findRequiredViewAsType(source, R.id.tv_photo_fornt_des, "field 'tvPhotoForntDes'", TextView.class);
    // The submit button gets a listener but no fragment field, because the fragment declares no
    // @BindView for it.
    view = Utils.findRequiredView(source, R.id.sub, "method 'onViewClicked'");
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclass overrides must call this. The order here is to check, clear target, null the fields,
   * then detach the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddActionVousharFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPrice = null;
    target.tvPayType = null;
    target.relPayType = null;
    target.tvCardphotoTitle = null;
    target.imageCardOne = null;
    target.tvPhotoForntDes = null;

    relPayTypeView.setOnClickListener(null);
    relPayTypeView = null;
    imageCardOneView.setOnClickListener(null);
    imageCardOneView = null;
    subView.setOnClickListener(null);
    subView = null;
  }
}
