/*
 * Keeps a horizontal list inside a swiping parent from losing sideways drags to that parent. A
 * touch listener is added on attach and removed on detach. It claims each gesture on down. On each
 * move it hands the gesture back to the parent when the drag is mostly vertical or the list has
 * reached its end in the drag direction.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalRecyclerViewAtViewPager2(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    private fun canScrollLeft(recyclerView: RecyclerView) =
        recyclerView.canScrollHorizontally(DIRECTION_BACK)

    private fun canScrollRight(recyclerView: RecyclerView) =
        recyclerView.canScrollHorizontally(DIRECTION_FORWARD)

    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        private var startX = 0f
        private var startY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - startX
                    val dy = e.y - startY
                    if (abs(dx) > abs(dy)) {
                        // keep the gesture only while this list can still scroll that way
                        val canScroll = if (dx > 0) canScrollLeft(rv) else canScrollRight(rv)
                        // A rightward drag (dx > 0) pulls content back, so it needs room toward
                        // the start. For example, at the first item canScrollLeft is false and the
                        // parent takes over.
                        rv.parent?.requestDisallowInterceptTouchEvent(canScroll)
                    } else {
                        rv.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false never takes the events away from the list, so it still scrolls
            // normally; the listener only steers the parent.
            return false
        }
    }

    private val DIRECTION_FORWARD = 1
    private val DIRECTION_BACK = -1

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnItemTouchListener(touchListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnItemTouchListener(touchListener)
    }

    companion object {
        fun canScrollLeftFrom(owner: HorizontalRecyclerViewAtViewPager2, recyclerView: RecyclerView) =
            owner.canScrollLeft(recyclerView)

        fun canScrollRightFrom(owner: HorizontalRecyclerViewAtViewPager2, recyclerView: RecyclerView) =
            owner.canScrollRight(recyclerView)
    }
}
