/*
 * Binds the name and description TextViews of a SkilltemAdapter.ViewHolder from a row view, and
 * unbind nulls them. A lookup fails if either id is missing or has another type. A second unbind
 * throws IllegalStateException, because the first one clears target.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class SkilltemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkilltemAdapter.ViewHolder target;

  @UiThread
  public SkilltemAdapter$ViewHolder_ViewBinding(SkilltemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.skillName = Utils.findRequiredViewAsType(source, R.id.skill_name, "field 'skillName'", TextView.class);
    target.skillContent = Utils.findRequiredViewAsType(source, R.id.skill_content, "field 'skillContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkilltemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skillName = null;
    target.skillContent = null;
  }
}
