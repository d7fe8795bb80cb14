/*
 * Connects an ActionDetailFragment to its inflated layout. The constructor looks up each required
 * view by resource id and stores it in the matching field of the fragment, then wires the report
 * button's click to the fragment's onViewClicked. unbind reverses this by nulling every field and
 * detaching the click listener, and it may run only once per binding. The fragment's fields are
 * usable only between construction and unbind.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.common.view.RichText;

public class ActionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ActionDetailFragment target;

  /**
   * Keeps the report button so unbind can still remove its click listener after the fragment's own
   * field has been cleared.
   */
  private View view7f090070;

  @UiThread
  public ActionDetailFragment_ViewBinding(final ActionDetailFragment target, View source) {
    this.target = target;

    // Temporary holder for the button, since the same view is both cast into a field and given a
    // listener.
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvReportStatus = Utils.findRequiredViewAsType(source, R.id.tv_report_status, "field 'tvReportStatus'", TextView.class);
    target.tvReportNum = Utils.findRequiredViewAsType(source, R.id.tv_report_num, "field 'tvReportNum'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", RichText.class);
    target.priceList = Utils.findRequiredViewAsType(source, R.id.price_list, "field 'priceList'", MyListView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReportFree = Utils.findRequiredViewAsType(source, R.id.tv_report_free, "field 'tvReportFree'", TextView.class);
    // Fetched untyped first because the same view serves both the field and the click method;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", Button.class);
    view7f090070 = view;
    // The debouncing listener drops further clicks until the main thread has handled the previous
    // one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionDetailFragment target = this.target;
    // A second unbind fails fast instead of running against a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding itself no longer refers to the fragment.
    this.target = null;

    target.image = null;
    target.tvReportStatus = null;
    target.tvReportNum = null;
    target.tvBeginTime = null;
    target.tvReportTime = null;
    target.tvAddress = null;
    target.newsContent = null;
    target.priceList = null;
    target.tvBz = null;
    target.linContent = null;
    target.relBottom = null;
    target.tvTitle = null;
    target.linPrice = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.tvReportFree = null;
    target.btnReport = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which the
    // button would otherwise keep reachable.
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
