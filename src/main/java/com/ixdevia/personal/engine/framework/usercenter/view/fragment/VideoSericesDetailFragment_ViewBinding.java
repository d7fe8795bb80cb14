/*
 * Binder for VideoSericesDetailFragment. It fills eight view fields from the layout and routes
 * debounced clicks on btn_add_video and btn_update to onViewClicked, which tells them apart by
 * view id. unbind clears the fields and removes both listeners.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyListView;

public class VideoSericesDetailFragment_ViewBinding implements Unbinder {
  private VideoSericesDetailFragment target;

  private View view2131296363;

  private View view2131296373;

  @UiThread
  public VideoSericesDetailFragment_ViewBinding(final VideoSericesDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvConetnt = Utils.findRequiredViewAsType(source, R.id.tv_conetnt, "field 'tvConetnt'", TextView.class);
    // Button views are found once as plain Views, so the same instance serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_add_video, "field 'btnAddVideo' and method 'onViewClicked'");
    target.btnAddVideo = Utils.castView(view, R.id.btn_add_video, "field 'btnAddVideo'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", MyListView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSericesDetailFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVideoCount = null;
    target.tvMajor = null;
    target.tvConetnt = null;
    target.btnAddVideo = null;
    target.btnUpdate = null;
    target.videoList = null;
    target.linContent = null;

    // Both listeners are removed and the held views released, matching the two setOnClickListener
    // calls in the constructor.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
