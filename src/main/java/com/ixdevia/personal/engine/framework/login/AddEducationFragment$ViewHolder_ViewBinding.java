/*
 * Connects the seventeen views of one education-entry row to the fields of an
 * AddEducationFragment.ViewHolder, and later releases them. The constructor finds each view by id
 * inside the given row view, checks it against the field's type and assigns it. unbind() nulls
 * those same fields and forgets the holder, so the two are meant to be used once each, in that
 * order.
 */
package com.ixdevia.personal.engine.framework.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class AddEducationFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It stays set until unbind(), and null afterwards marks the bindings as
     * cleared.
     */
    private AddEducationFragment.ViewHolder target;

    /**
     * The source must be the inflated row that holds every listed id, because each view is
     * required. Utils.findRequiredViewAsType fails with a message naming the quoted field when a
     * view is missing or has another type. The fields assigned here are exactly the ones unbind()
     * clears.
     */
    @UiThread
    public AddEducationFragment$ViewHolder_ViewBinding(AddEducationFragment.ViewHolder target, View source) {
        this.target = target;

        target.itemSkilTitle = Utils.findRequiredViewAsType(source, R.id.item_skil_title, "field 'itemSkilTitle'", TextView.class);
        target.itemSkilDel = Utils.findRequiredViewAsType(source, R.id.item_skil_del, "field 'itemSkilDel'", TextView.class);
        target.itemAddSkillEditName = Utils.findRequiredViewAsType(source, R.id.item_add_skill_edit_name, "field 'itemAddSkillEditName'", EditText.class);
        target.itemAddEditPostionname = Utils.findRequiredViewAsType(source, R.id.item_add_edit_postionname, "field 'itemAddEditPostionname'", EditText.class);
        target.itemAddTvEducation = Utils.findRequiredViewAsType(source, R.id.item_add_tv_education, "field 'itemAddTvEducation'", TextView.class);
        target.relSelectEducation = Utils.findRequiredViewAsType(source, R.id.rel_select_education, "field 'relSelectEducation'", RelativeLayout.class);
        target.itemAddTvEducationPosition = Utils.findRequiredViewAsType(source, R.id.item_add_tv_education_position, "field 'itemAddTvEducationPosition'", TextView.class);
        target.relSelectEducationPosition = Utils.findRequiredViewAsType(source, R.id.rel_select_education_position, "field 'relSelectEducationPosition'", RelativeLayout.class);
        target.imageCardOne = Utils.findRequiredViewAsType(source, R.id.image_card_one, "field 'imageCardOne'", ImageView.class);
        target.itemAddTvLanguage = Utils.findRequiredViewAsType(source, R.id.item_add_tv_language, "field 'itemAddTvLanguage'", TextView.class);
        target.relOtherLangue = Utils.findRequiredViewAsType(source, R.id.rel_other_langue, "field 'relOtherLangue'", RelativeLayout.class);
        target.itemAddTvLanguageType = Utils.findRequiredViewAsType(source, R.id.item_add_tv_language_type, "field 'itemAddTvLanguageType'", TextView.class);
        target.relOtherLangueType = Utils.findRequiredViewAsType(source, R.id.rel_other_langue_type, "field 'relOtherLangueType'", RelativeLayout.class);
        target.itemAddTvStartTime = Utils.findRequiredViewAsType(source, R.id.item_add_tv_start_time, "field 'itemAddTvStartTime'", TextView.class);
        target.relTimeStart = Utils.findRequiredViewAsType(source, R.id.rel_time_start, "field 'relTimeStart'", RelativeLayout.class);
        target.itemAddTvEndTime = Utils.findRequiredViewAsType(source, R.id.item_add_tv_end_time, "field 'itemAddTvEndTime'", TextView.class);
        target.relEndStart = Utils.findRequiredViewAsType(source, R.id.rel_end_start, "field 'relEndStart'", RelativeLayout.class);
    }

    /**
     * May run only once per binding; a second call throws instead of quietly clearing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is nulled on the
        // next lines.
        AddEducationFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once every reference is dropped, the holder keeps no views, and any use of its fields
        // after unbind() sees null.
        target.itemSkilTitle = null;
        target.itemSkilDel = null;
        target.itemAddSkillEditName = null;
        target.itemAddEditPostionname = null;
        target.itemAddTvEducation = null;
        target.relSelectEducation = null;
        target.itemAddTvEducationPosition = null;
        target.relSelectEducationPosition = null;
        target.imageCardOne = null;
        target.itemAddTvLanguage = null;
        target.relOtherLangue = null;
        target.itemAddTvLanguageType = null;
        target.relOtherLangueType = null;
        target.itemAddTvStartTime = null;
        target.relTimeStart = null;
        target.itemAddTvEndTime = null;
        target.relEndStart = null;
    }
}
