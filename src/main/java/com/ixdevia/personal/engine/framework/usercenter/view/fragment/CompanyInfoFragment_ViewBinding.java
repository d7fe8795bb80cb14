/*
 * Connects each @BindView field of CompanyInfoFragment to its view in the inflated layout. The
 * constructor looks up every id under the source root and casts the view to the field's type.
 * unbind clears those references, and a second unbind is rejected.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.CircleImageView;

public class CompanyInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled. A null value marks the bindings as already
     * cleared.
     */
    private CompanyInfoFragment target;

    @UiThread
    public CompanyInfoFragment_ViewBinding(CompanyInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type. The quoted field name is used in that error message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.userHeadImage = Utils.findRequiredViewAsType(source, R.id.user_head_image, "field 'userHeadImage'", CircleImageView.class);
        target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvConatctName = Utils.findRequiredViewAsType(source, R.id.tv_conatct_name, "field 'tvConatctName'", TextView.class);
        target.tvContactVipnum = Utils.findRequiredViewAsType(source, R.id.tv_contact_vipnum, "field 'tvContactVipnum'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.imageCompanyImage = Utils.findRequiredViewAsType(source, R.id.image_company_image, "field 'imageCompanyImage'", ImageView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        target.companyPrivateMsg = Utils.findRequiredViewAsType(source, R.id.company_private_msg, "field 'companyPrivateMsg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyInfoFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fragment is detached before its fields are cleared, so any later unbind hits the
        // check above.
        this.target = null;

        // Nulls every bound view so the fragment no longer refers to views from a destroyed
        // layout.
        target.tvName = null;
        target.userHeadImage = null;
        target.tvWeb = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.tvConatctName = null;
        target.tvContactVipnum = null;
        target.tvAddress = null;
        target.tvIntroduce = null;
        target.imageCompanyImage = null;
        target.linContent = null;
        target.companyPrivateMsg = null;
    }
}
