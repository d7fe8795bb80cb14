/*
 * Connects the eight @BindView fields of CompanyTalentFragment to views in the inflated search
 * layout. Each lookup casts to the field's type. unbind clears the references and rejects being
 * called twice.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyTalentFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment that was bound. A null value means unbind already ran.
     */
    private CompanyTalentFragment target;

    @UiThread
    public CompanyTalentFragment_ViewBinding(CompanyTalentFragment target, View source) {
        this.target = target;

        // Throws if an id is missing under source or has a different view type. The quoted field
        // name appears in the error.
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", SearchView.class);
        target.linCate = Utils.findRequiredViewAsType(source, R.id.lin_cate, "field 'linCate'", LinearLayout.class);
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.searcList = Utils.findRequiredViewAsType(source, R.id.searc_list, "field 'searcList'", ListView.class);
        target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
        target.relNomsg = Utils.findRequiredViewAsType(source, R.id.rel_nomsg, "field 'relNomsg'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyTalentFragment target = this.target;
        // A second unbind throws here instead of clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fragment is detached before its fields are nulled, so later calls fail at the check
        // above.
        this.target = null;

        // Drops each view reference so the fragment no longer keeps the old layout.
        target.filterEdit = null;
        target.linCate = null;
        target.linTop = null;
        target.header = null;
        target.searcList = null;
        target.tvNomsg = null;
        target.relNomsg = null;
        target.refreshLayout = null;
    }
}
