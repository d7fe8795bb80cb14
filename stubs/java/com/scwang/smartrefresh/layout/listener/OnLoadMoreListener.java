/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
 * Called when a load-more starts.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulled up far enough at the end of the content.
 */
public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
