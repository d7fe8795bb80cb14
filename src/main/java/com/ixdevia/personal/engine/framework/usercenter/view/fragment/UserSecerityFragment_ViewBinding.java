/*
 * Butter Knife-style binder that sets UserSecerityFragment's newsContent field to the RichText
 * with id news_content found in the given view, and clears that field again in unbind.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.RichText;

public class UserSecerityFragment_ViewBinding implements Unbinder {
  private UserSecerityFragment target;

  @UiThread
  public UserSecerityFragment_ViewBinding(UserSecerityFragment target, View source) {
    this.target = target;

    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", RichText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSecerityFragment target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsContent = null;
  }
}
