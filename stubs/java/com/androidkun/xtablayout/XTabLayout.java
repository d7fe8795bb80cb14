/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout), written for this project.
 * Hands on to material's TabLayout, which does the work (tabs, modes, ViewPager binding).
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip bound to a ViewPager; MODE_FIXED, setTabMode and setupWithViewPager come from TabLayout.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
