/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
 * The refresh layout as its listeners see it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that refreshes on a pull down and loads more on a pull up.
 */
public interface RefreshLayout {

    /**
     * Ends the running refresh and brings the content back.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends the running load-more and brings the content back.
     */
    RefreshLayout finishLoadMore();
}
