/*
 * A root layout that lets a SwipeTouchDelegate take over vertical swipes from its children.
 * onInterceptTouchEvent records the down position, and once movement is mostly vertical and past
 * the touch slop, it asks the delegate and steals the gesture if the delegate consumes it. After
 * that, or when no child takes the down, events arrive in onTouchEvent and go to the delegate.
 * With no delegate, or while canSwipe() is false, FrameLayout's default handling applies.
 */
package com.pelridor.selnerex.ui.avroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class AvRoomRootContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface SwipeTouchDelegate {
        fun onSwipeTouch(event: MotionEvent): Boolean
        fun canSwipe(): Boolean
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isSwiping = false
    private var touchDownRawX = 0f
    private var touchDownRawY = 0f
    var swipeTouchDelegate: SwipeTouchDelegate? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val delegate = swipeTouchDelegate ?: return super.onInterceptTouchEvent(ev)
        if (!delegate.canSwipe()) {
            // Clears any swipe state left over from when swiping was allowed.
            isSwiping = false
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownRawX = ev.rawX
                touchDownRawY = ev.rawY
                isSwiping = false
                // Let delegate know about down
                delegate.onSwipeTouch(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                if (isSwiping) {
                    // Already swiping; consume this event
                    delegate.onSwipeTouch(ev)
                    return true
                }
                val dx = ev.rawX - touchDownRawX
                val dy = ev.rawY - touchDownRawY
                // With a slop of 16 px, dx = 5 and dy = 20 triggers the delegate check, while dx =
                // 30 and dy = 20 does not.
                if (abs(dy) > touchSlop && abs(dy) > abs(dx)) {
                    // Vertical dominant — let delegate decide
                    val consumed = delegate.onSwipeTouch(ev)
                    if (consumed) {
                        isSwiping = true
                        // Returning true makes the parent send ACTION_CANCEL to the child and
                        // routes later events of this gesture to onTouchEvent.
                        return true
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isSwiping) {
                    delegate.onSwipeTouch(ev)
                    isSwiping = false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val delegate = swipeTouchDelegate
        if (delegate != null && delegate.canSwipe()) {
            // ACTION_DOWN is always forwarded to the delegate
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                delegate.onSwipeTouch(event)
                // Claiming the down keeps the rest of the gesture coming to this view.
                return true
            }
            val consumed = delegate.onSwipeTouch(event)
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                isSwiping = false
            }
            if (consumed || isSwiping) return true
        }
        return super.onTouchEvent(event)
    }
}
