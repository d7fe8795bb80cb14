/*
 * Binds the viewer's pager and counter TextView by id and clears them on unbind. By default it
 * searches the activity's decor view. findRequiredViewAsType fails if a view is missing or has the
 * wrong type.
 */
package com.ixdevia.personal.engine.framework.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class ImageScanAllIpActivity_ViewBinding implements Unbinder {
  private ImageScanAllIpActivity target;

  @UiThread
  public ImageScanAllIpActivity_ViewBinding(ImageScanAllIpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageScanAllIpActivity_ViewBinding(ImageScanAllIpActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageScanAllIpActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.tvImage = null;
  }
}
