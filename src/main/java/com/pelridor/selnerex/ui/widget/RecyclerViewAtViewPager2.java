/*
 * Keeps mostly horizontal swipes inside this RecyclerView by comparing each move with the previous
 * touch point. When the horizontal change is larger, it asks its parent chain not to intercept the
 * gesture.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于解决recyclerView与viewPager2的嵌套滑动问题
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    private int lastX = 0;
    private int lastY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int curX = (int) ev.getX();
        int curY = (int) ev.getY();
        boolean flag = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // The last point is stored on every event, including ACTION_DOWN, so the first
                // move is measured from the touch-down point. Example: dx 12 and dy -5 give 12 > 5
                // and block interception; a tie does not.
                int dx = curX - lastX;
                int dy = curY - lastY;
                if (Math.abs(dx) > Math.abs(dy)) {
                    flag = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        lastX = curX;
        lastY = curY;
        if (flag) {
            // Nothing here passes false; a ViewGroup clears this request itself at the next
            // ACTION_DOWN.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(ev);
    }

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected RecyclerViewAtViewPager2() {
        super(null);
    }
}
