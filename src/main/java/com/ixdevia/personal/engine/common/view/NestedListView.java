package com.ixdevia.personal.engine.common.view;

import android.content.Context;
import android.util.AttributeSet;

import view.NoScrollListview;

/**
 * ListView nested in a scrolling parent (a page of a WrapContentHeightViewPager): it is as tall as
 * all its rows and leaves scrolling to the parent (the base library's NoScrollListview).
 */
public class NestedListView extends NoScrollListview {

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
