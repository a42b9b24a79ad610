/*
 * Settles touch conflicts between a SwipeRefreshLayout and a horizontally scrolling parent. On
 * touch down it stops the parent from intercepting. Once any move is at least as vertical as it is
 * horizontal, the gesture is locked to vertical. Until then, the parent may take over horizontal
 * moves. The lock clears on up or cancel, and every event still reaches the normal
 * SwipeRefreshLayout handling.
 */
package com.qualerix.androidx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * Describe: ViewPager2与SwipeRefreshLayout的滑动冲突解决
 */
open class SwipeRefreshLayoutAtViewPager2 @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

  private var startX = 0
  private var isVerticalScroll = false
  private var startY = 0

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        startX = ev.x.toInt()
        startY = ev.y.toInt()
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE -> {
        val endX = ev.x.toInt()
        val endY = ev.y.toInt()
        val disX = abs(endX - startX)
        val disY = abs(endY - startY)
        // Distances are measured from the down point, so a move from (0,0) to (30,10) frees the
        // parent; equal distances, including a zero move, lock the gesture to vertical.
        if (disX > disY) {
          if (!isVerticalScroll) {
            parent.requestDisallowInterceptTouchEvent(false)
          }
        } else {
          isVerticalScroll = true
          parent.requestDisallowInterceptTouchEvent(true)
        }
      }
      MotionEvent.ACTION_CANCEL -> {
        parent.requestDisallowInterceptTouchEvent(false)
        isVerticalScroll = false
      }
      MotionEvent.ACTION_UP -> {
        parent.requestDisallowInterceptTouchEvent(false)
        isVerticalScroll = false
      }
    }
    return super.dispatchTouchEvent(ev)
  }
}
