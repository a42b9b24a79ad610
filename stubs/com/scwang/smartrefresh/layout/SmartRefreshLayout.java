/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): SmartRefreshLayout, a ViewGroup that lays out
 * its content child, lets the user pull down to refresh or pull up to load more (or autoRefresh), calls the
 * listeners, and is told by finishRefresh / finishLoadMore / setNoMoreData when the work is done.
 * Minified members (T, S, x) are named as their callers use them. In this tree the listener interfaces of
 * app.refresh are used so: OnLoadMoreListener.onLoadMore runs on refresh when set with T(..),
 * OnRefreshStartListener.onRefresh runs on load-more when set with S(..), and RefreshLoadMoreListener
 * (setOnRefreshLoadMoreListener) gets onLoadMore on refresh and onRefresh on load-more; with setOnRefreshListener /
 * setOnLoadMoreListener each runs on the event it is named for. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.refresh.OnLoadMoreListener;
import app.refresh.OnRefreshStartListener;
import app.refresh.RefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshState state = RefreshState.None;
    private Runnable refreshAction;
    private Runnable loadMoreAction;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean enableAutoLoadMore = true;
    private View refreshHeader;

    private final int touchSlop;
    private float downY;
    private float dragY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- listeners ----

    public void setOnRefreshListener(OnRefreshStartListener listener) {
        refreshAction = listener == null ? null : () -> listener.onRefresh(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreAction = listener == null ? null : () -> listener.onLoadMore(this);
    }

    /** Sets the refresh listener. */
    public void T(OnLoadMoreListener listener) {
        refreshAction = listener == null ? null : () -> listener.onLoadMore(this);
    }

    /** Sets the load-more listener. */
    public void S(OnRefreshStartListener listener) {
        loadMoreAction = listener == null ? null : () -> listener.onRefresh(this);
    }

    /** Sets both listeners from one object. */
    public void setOnRefreshLoadMoreListener(RefreshLoadMoreListener listener) {
        refreshAction = listener == null ? null : () -> listener.onLoadMore(this);
        loadMoreAction = listener == null ? null : () -> listener.onRefresh(this);
    }

    // ---- starting ----

    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        startRefresh();
        return true;
    }

    private void startRefresh() {
        state = RefreshState.Refreshing;
        noMoreData = false;
        if (refreshAction != null) refreshAction.run();
    }

    private void startLoadMore() {
        state = RefreshState.Loading;
        if (loadMoreAction != null) loadMoreAction.run();
    }

    // ---- finishing ----

    public void finishRefresh() {
        finishRefresh(0);
    }

    public void finishRefresh(int delayMillis) {
        postDelayed(() -> {
            if (state == RefreshState.Refreshing) state = RefreshState.None;
        }, delayMillis);
    }

    /**
     * The success flag is ignored here, and the refresh ends the same way either way; in the
     * library it tells the header whether the refresh failed.
     */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    public void finishLoadMore() {
        finishLoadMore(0);
    }

    public void finishLoadMore(int delayMillis) {
        postDelayed(() -> {
            if (state == RefreshState.Loading) state = RefreshState.None;
        }, delayMillis);
    }

    /**
     * The success flag is ignored here, and the load-more ends the same way either way; in the
     * library it tells the footer whether loading failed.
     */
    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    /** Ends a refresh or load-more and marks that there is no more data. */
    public void x() {
        finishRefresh();
        finishLoadMore();
        noMoreData = true;
    }

    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
    }

    // ---- settings ----

    public void setEnableAutoLoadMore(boolean enabled) {
        // The flag is stored but never read here, so load-more starts only from a pull-up drag;
        // the library also starts load-more on its own when the list is scrolled to its end.
        enableAutoLoadMore = enabled;
    }

    /** The stand-in keeps the header but draws none. */
    public void setRefreshHeader(View header) {
        refreshHeader = header;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setPrimaryColorsId(int... colorIds) {
        // Only the first color is used, and it becomes this layout's background; the library uses
        // these colors for its refresh header and load-more footer instead.
        if (colorIds.length > 0) setBackgroundColor(ContextCompat.getColor(getContext(), colorIds[0]));
    }

    // ---- layout ----

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state != RefreshState.None) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) dragging = true;
                if (dy < -touchSlop && enableLoadMore && !noMoreData && loadMoreAction != null
                        && !content.canScrollVertically(1)) dragging = true;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragY = (ev.getY() - downY) / 2;
                content.setTranslationY(dragY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationY(0).setDuration(200).start();
                float threshold = 60 * getResources().getDisplayMetrics().density;
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dragY > threshold) startRefresh();
                    else if (dragY < -threshold) startLoadMore();
                }
                dragging = false;
                dragY = 0;
                return true;
        }
        return true;
    }
}
