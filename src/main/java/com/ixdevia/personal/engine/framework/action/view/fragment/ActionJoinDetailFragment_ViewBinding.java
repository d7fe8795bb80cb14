/*
 * Connects an ActionJoinDetailFragment to its layout. The constructor finds each of the nine
 * required views by id and stores it in the fragment's field of the same name, and unbind nulls
 * all of them again. No click handler is attached here, because the fragment sets the listener on
 * sub itself in initData. unbind may be called once; a second call throws.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyListView;

/**
 * 活动报名详情
 */
public class ActionJoinDetailFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the binding as released.
   */
  private ActionJoinDetailFragment target;

  /**
   * Must run after inflation and before the fragment touches any of these fields; a missing id or
   * a wrong view class throws immediately.
   */
  @UiThread
  public ActionJoinDetailFragment_ViewBinding(ActionJoinDetailFragment target, View source) {
    this.target = target;

    target.imageSouce = Utils.findRequiredViewAsType(source, R.id.image_souce, "field 'imageSouce'", ImageView.class);
    target.tvSouce = Utils.findRequiredViewAsType(source, R.id.tv_souce, "field 'tvSouce'", TextView.class);
    target.priceList = Utils.findRequiredViewAsType(source, R.id.price_list, "field 'priceList'", MyListView.class);
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    target.linDetail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
    target.billList = Utils.findRequiredViewAsType(source, R.id.bill_list, "field 'billList'", MyListView.class);
    target.linBillInfo = Utils.findRequiredViewAsType(source, R.id.lin_bill_info, "field 'linBillInfo'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.sub, "field 'sub'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionJoinDetailFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views once they are released.
    target.imageSouce = null;
    target.tvSouce = null;
    target.priceList = null;
    target.linPrice = null;
    target.linDetail = null;
    target.billList = null;
    target.linBillInfo = null;
    target.tvRemark = null;
    target.sub = null;
  }
}
