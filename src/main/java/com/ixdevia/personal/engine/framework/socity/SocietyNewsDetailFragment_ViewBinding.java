/*
 * Fills and clears the five view fields of a SocietyNewsDetailFragment: the constructor finds each
 * view by id under the given root and stores it on the fragment, and unbind nulls the fields so
 * the fragment no longer holds the destroyed views.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.common.view.RichText;

public class SocietyNewsDetailFragment_ViewBinding implements Unbinder {
  private SocietyNewsDetailFragment target;

  @UiThread
  public SocietyNewsDetailFragment_ViewBinding(SocietyNewsDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view is of another
    // class, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", RichText.class);
    target.fileList = Utils.findRequiredViewAsType(source, R.id.file_list, "field 'fileList'", MyListView.class);
    target.linFile = Utils.findRequiredViewAsType(source, R.id.lin_file, "field 'linFile'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyNewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.subTitle = null;
    target.newsContent = null;
    target.fileList = null;
    target.linFile = null;
  }
}
