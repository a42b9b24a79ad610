/*
 * A pull-to-refresh layout that stops intercepting touches for the rest of a gesture once that
 * gesture is judged horizontal. Otherwise the parent's normal interception applies. The down point
 * and the horizontal flag live in fields that each ACTION_DOWN resets.
 */
package com.qualerix.androidx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 继承自{@link SwipeRefreshLayout}控件, swipe下拉刷新控件 <br>
 * 横向滑动时不拦截触摸事件
 */
public class NestedScrollSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downY;
    private float downX;
    /**
     * Scaled touch slop in pixels; horizontal motion must exceed it before the gesture counts as
     * horizontal.
     */
    private final int touchSlop;

    /**
     * Latched for the rest of the gesture once set, and cleared on down, up or cancel.
     */
    private boolean isHorizontalDrag;

    public NestedScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once latched, every later move returns false without measuring again.
                if (isHorizontalDrag) {
                    return false;
                }
                final float eventY = ev.getY();
                final float eventX = ev.getX();
                final float deltaX = Math.abs(eventX - downX);
                final float deltaY = Math.abs(eventY - downY);
                // Both distances are measured from the down point. Example: down at x=100, move to
                // x=130 with a y change of 10, slop 16; deltaX is 30, which beats both 16 and 10,
                // so the gesture is horizontal.
                if (deltaX > touchSlop && deltaX > deltaY) {
                    isHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalDrag = false;
                break;

            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }


}
