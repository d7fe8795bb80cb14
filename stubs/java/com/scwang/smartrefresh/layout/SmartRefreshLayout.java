/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
 * A FrameLayout around one content view (plus an optional header view, e.g. MaterialHeader, before it):
 * a vertical drag down while the content is at its top pulls the content down and, released far enough,
 * starts a refresh (OnRefreshListener); a drag up at the end of the content starts a load-more
 * (OnLoadMoreListener) unless finishLoadMoreWithNoMoreData ended it. The next refresh allows load-more again.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh and pull-to-load-more layout.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private View header;
    private View footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private final int touchSlop;
    private final int minTrigger;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float downX;
    private float downY;
    /** 1 while dragging down, -1 while dragging up, 0 when not dragging. */
    private int dragDirection;
    private float offset;

    /**
     * Only the inflation constructor exists here, while the library also offers a Context-only
     * one, so this stub can be created only from a layout.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minTrigger = (int) (56 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && (child instanceof MaterialHeader || (i == 0 && getChildCount() > 1))) {
                header = child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = new MaterialHeader(getContext());
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        footer = new ProgressBar(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, minTrigger, Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        // The header waits just above the top edge and the footer just below the bottom edge.
        if (header != null) {
            header.layout(header.getLeft(), -header.getMeasuredHeight(), header.getRight(), 0);
        }
        if (footer != null) {
            footer.layout(footer.getLeft(), height, footer.getRight(), height + footer.getMeasuredHeight());
        }
        applyOffset(offset);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled: the listener runs on the next main-loop turn.
     * False when a refresh or load-more is already running.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        // The listener runs on the next main-loop turn with the content snapped straight to the
        // trigger offset, while the library first animates the header open.
        handler.post(() -> {
            if (refreshing) {
                applyOffset(triggerDistance(header));
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        if (!loading) {
            // The content snaps back at once, while the library animates it back.
            applyOffset(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        if (!refreshing) {
            applyOffset(0);
        }
        return this;
    }

    /**
     * Ends the load-more and allows none until the next refresh.
     */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDragIfPulled(ev);
                }
                return dragDirection != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDragIfPulled(ev);
                }
                if (dragDirection != 0) {
                    float pulled = (ev.getY() - downY) / 2f;
                    if (dragDirection > 0) {
                        applyOffset(Math.max(0, pulled));
                    } else {
                        applyOffset(Math.min(0, pulled));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    release();
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX) || refreshing || loading) {
            return;
        }
        if (dy > 0 && refreshListener != null && !canScroll(content, downX, downY, -1)) {
            dragDirection = 1;
        } else if (dy < 0 && loadMoreListener != null && !noMoreData && !canScroll(content, downX, downY, 1)) {
            dragDirection = -1;
        }
        if (dragDirection != 0 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void release() {
        if (dragDirection > 0 && offset >= triggerDistance(header)) {
            refreshing = true;
            noMoreData = false;
            applyOffset(triggerDistance(header));
            // The listener is called at once during the touch release, while the library first
            // animates the content to the header height.
            refreshListener.onRefresh(this);
        } else if (dragDirection < 0 && -offset >= triggerDistance(footer)) {
            loading = true;
            applyOffset(-triggerDistance(footer));
            loadMoreListener.onLoadMore(this);
        } else {
            applyOffset(0);
        }
    }

    private int triggerDistance(View view) {
        return view != null && view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : minTrigger;
    }

    private void applyOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    /**
     * Whether the view under the point, or one of its scrolling ancestors inside this layout, can
     * still scroll in the given direction (-1 up, 1 down).
     */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        if (!bounds.contains((int) x, (int) y)) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float childX = x - view.getLeft() + view.getScrollX();
            float childY = y - view.getTop() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScroll(group.getChildAt(i), childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
