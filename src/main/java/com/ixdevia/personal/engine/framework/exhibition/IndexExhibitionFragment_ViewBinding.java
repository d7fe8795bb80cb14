/*
 * Fills the fragment's seven view fields from a root view by resource id and clears them again in
 * unbind. The caller supplies the inflated root, since there is no window-based constructor, and
 * no click listener is registered, so unbind only has fields to null.
 */
package com.ixdevia.personal.engine.framework.exhibition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;

public class IndexExhibitionFragment_ViewBinding implements Unbinder {
    private IndexExhibitionFragment target;

    @UiThread
    public IndexExhibitionFragment_ViewBinding(IndexExhibitionFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the root or the view is not of the requested
        // class, with the field named in the message, so the layout and the fragment's fields must
        // stay in step.
        target.xtab = Utils.findRequiredViewAsType(source, R.id.xtab, "field 'xtab'", XTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.linCate = Utils.findRequiredViewAsType(source, R.id.lin_cate, "field 'linCate'", LinearLayout.class);
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        target.tvMyCity = Utils.findRequiredViewAsType(source, R.id.tv_my_city, "field 'tvMyCity'", ImageView.class);
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", SearchView.class);
        target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexExhibitionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind call throw instead of passing
        // silently.
        this.target = null;

        target.xtab = null;
        target.viewpager = null;
        target.linCate = null;
        target.linTop = null;
        target.tvMyCity = null;
        target.filterEdit = null;
        target.relSearch = null;
    }
}
