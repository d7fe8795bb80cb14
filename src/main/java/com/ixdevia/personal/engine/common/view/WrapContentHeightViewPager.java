/*
 * Maps page positions to their root views, filled by callers through setObjectForPosition. Each
 * measure pass measures the current page's view with unlimited height and passes that height to
 * ViewPager as exact. Without an entry for the current position, it measures like a plain
 * ViewPager.
 */
package com.ixdevia.personal.engine.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager as tall as its current page: each page registers its root view under its position
 * with setObjectForPosition, and the pager re-measures when the page changes.
 */
public class WrapContentHeightViewPager extends ViewPager {

    private final Map<Integer, View> pages = new HashMap<>();

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting a page alone does not measure again, so layout is requested to pick up
                // the new page's height.
                requestLayout();
            }
        });
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(getCurrentItem());
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
