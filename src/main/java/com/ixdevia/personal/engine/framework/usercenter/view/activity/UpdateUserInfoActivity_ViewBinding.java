/*
 * Binds the activity's nine view fields, four switch buttons and five frame layouts, to their
 * views by id, and clears them again on unbind. The one-argument constructor searches under the
 * window's decor view and hands off to the two-argument one. unbind may run at most once per
 * instance.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.suke.widget.SwitchButton;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null afterwards marks the bindings as already
     * cleared.
     */
    private UpdateUserInfoActivity target;

    @UiThread
    public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
        // The decor view is the window's root, so every view in the activity's content can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing under the source or the view has another type.
        // The quoted text names the field in that error message.
        target.framUserInfo = Utils.findRequiredViewAsType(source, R.id.fram_user_info, "field 'framUserInfo'", FrameLayout.class);
        target.skillSwitchButton = Utils.findRequiredViewAsType(source, R.id.skill_switch_button, "field 'skillSwitchButton'", SwitchButton.class);
        target.framSkillInfo = Utils.findRequiredViewAsType(source, R.id.fram_skill_info, "field 'framSkillInfo'", FrameLayout.class);
        target.workSwitchButton = Utils.findRequiredViewAsType(source, R.id.work_switch_button, "field 'workSwitchButton'", SwitchButton.class);
        target.framWorkInfo = Utils.findRequiredViewAsType(source, R.id.fram_work_info, "field 'framWorkInfo'", FrameLayout.class);
        target.educationSwitchButton = Utils.findRequiredViewAsType(source, R.id.education_switch_button, "field 'educationSwitchButton'", SwitchButton.class);
        target.framEducationInfo = Utils.findRequiredViewAsType(source, R.id.fram_education_info, "field 'framEducationInfo'", FrameLayout.class);
        target.honorSwitchButton = Utils.findRequiredViewAsType(source, R.id.honor_switch_button, "field 'honorSwitchButton'", SwitchButton.class);
        target.framHornorInfo = Utils.findRequiredViewAsType(source, R.id.fram_hornor_info, "field 'framHornorInfo'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateUserInfoActivity target = this.target;
        // A second call to unbind lands here, because the first call nulled the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field means the activity no longer holds references to its views after
        // unbinding.
        target.framUserInfo = null;
        target.skillSwitchButton = null;
        target.framSkillInfo = null;
        target.workSwitchButton = null;
        target.framWorkInfo = null;
        target.educationSwitchButton = null;
        target.framEducationInfo = null;
        target.honorSwitchButton = null;
        target.framHornorInfo = null;
    }
}
