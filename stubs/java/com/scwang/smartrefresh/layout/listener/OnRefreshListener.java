/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
 * Called when a refresh starts.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulled down far enough, or autoRefresh ran.
 */
public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
