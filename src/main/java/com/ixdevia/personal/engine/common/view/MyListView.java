package com.ixdevia.personal.engine.common.view;

import android.content.Context;
import android.util.AttributeSet;

import view.NoScrollListview;

/**
 * ListView that does not scroll itself: it is as tall as all its rows, for use inside a
 * scrolling page (the base library's NoScrollListview).
 */
public class MyListView extends NoScrollListview {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
