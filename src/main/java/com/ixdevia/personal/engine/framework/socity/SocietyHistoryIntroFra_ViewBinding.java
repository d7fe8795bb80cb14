/*
 * Binds and releases the four views of a SocietyHistoryIntroFra: the constructor looks each one up
 * by id under the given root view and stores it in the fragment's field, and unbind clears them
 * again.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.RichText;

public class SocietyHistoryIntroFra_ViewBinding implements Unbinder {
  private SocietyHistoryIntroFra target;

  @UiThread
  public SocietyHistoryIntroFra_ViewBinding(SocietyHistoryIntroFra target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is only used in that error message.
    target.relPromsg = Utils.findRequiredViewAsType(source, R.id.rel_promsg, "field 'relPromsg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", RichText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyHistoryIntroFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relPromsg = null;
    target.tvTitle = null;
    target.subTitle = null;
    target.newsContent = null;
  }
}
