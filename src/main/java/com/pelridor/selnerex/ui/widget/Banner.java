/*
 * Wraps the carousel's touch dispatch so the parent can only take over a gesture that is mostly
 * vertical or that started near the banner's left edge. Horizontal drags stay with the carousel.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jude.rollviewpager.RollPagerView;

/**
 * banner点击vp滑动冲突
 */
public class Banner extends RollPagerView {
    private float totalDx, totalDy, lastX, lastY, downX;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event first claims the gesture, so the parent cannot intercept until a move
        // decides otherwise.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDx = totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                // Absolute steps are summed. Moves of (5,8) then (4,9) give totalDx 9 and totalDy
                // 17, so the parent is then allowed to intercept.
                totalDx += Math.abs(currentX - lastX);
                totalDy += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;
                // downX is in this view's coordinates, so the 100 px zone is measured from the
                // banner's own left side.
                if (downX < 100 || totalDx < totalDy) {
                    //down操作是在屏幕左边拉，目前按照100px算
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        try {
            // Exceptions thrown by the carousel's dispatch are printed, and the event is reported
            // as not handled.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
