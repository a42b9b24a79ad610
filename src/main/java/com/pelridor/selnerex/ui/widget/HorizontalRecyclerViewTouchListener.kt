/*
 * Lets a horizontal RecyclerView that sits inside a ViewPager2 keep horizontal drags while it can
 * still scroll. It never intercepts events itself. On each move it compares the finger's x with
 * the x recorded at ACTION_DOWN. It asks the given viewPager2 whether the list can scroll that
 * way. It then tells the parent whether to stay out.
 */
package com.pelridor.selnerex.ui.widget

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 水平RecyclerView的touchListener
 */
class HorizontalRecyclerViewTouchListener(private val viewPager2: HorizontalRecyclerViewAtViewPager2) :
    RecyclerView.OnItemTouchListener {

    private var xDown = 0f

    override fun onInterceptTouchEvent(view: RecyclerView, ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                xDown = ev.x
            }
            MotionEvent.ACTION_UP -> {
                xDown = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, with a press at x=200 and a move to x=150, moveLeft is true. The
                // question is then whether the list can scroll right, because content follows the
                // finger.
                val moveLeft = ev.x < xDown
                // value等于true 不截断事件 value等于false 截断事件
                val value = if (moveLeft) {
                    HorizontalRecyclerViewAtViewPager2.canScrollRightFrom(viewPager2, view)
                } else {
                    HorizontalRecyclerViewAtViewPager2.canScrollLeftFrom(viewPager2, view)
                }
                view.parent.requestDisallowInterceptTouchEvent(value)
            }
        }
        // Returning false means this listener never takes the gesture, so onTouchEvent below is
        // never reached.
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(b: Boolean) {}

}
