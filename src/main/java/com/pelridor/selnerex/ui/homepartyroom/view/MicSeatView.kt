package com.pelridor.selnerex.ui.homepartyroom.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * One seat of the video room's seat layout: the seat user's video, the seat number, the user's
 * name and the charm count. The layout moves and resizes seats when the seat mode changes; it
 * records each seat's bounds before and after in [moveInfo] to animate the move.
 */
class MicSeatView(context: Context) : FrameLayout(context) {

    /** The seat's frame before and after its last layout pass. */
    class MoveInfo {
        var oldLeft = 0
        var oldTop = 0
        var oldWidth = 0
        var oldHeight = 0
        var newLeft = 0
        var newTop = 0
        var newWidth = 0
        var newHeight = 0

        fun setOldBounds(left: Int, top: Int, width: Int, height: Int) {
            oldLeft = left
            oldTop = top
            oldWidth = width
            oldHeight = height
        }

        fun setNewBounds(left: Int, top: Int, width: Int, height: Int) {
            newLeft = left
            newTop = top
            newWidth = width
            newHeight = height
        }
    }

    /** The charm count under the seat; counts up or down to a new value. */
    class CharmTextView(context: Context) : AppCompatTextView(context) {
        private var number = 0
        private var animator: ValueAnimator? = null

        fun animateNumberTo(value: Int) {
            animator?.cancel()
            animator = ValueAnimator.ofInt(number, value).apply {
                duration = 500
                addUpdateListener {
                    number = it.animatedValue as Int
                    text = number.toString()
                }
                start()
            }
        }
    }

    val moveInfo = MoveInfo()

    /** Uid of the user on this seat, null while the seat is empty. */
    var uid: String? = null

    /** Seat number: 1 is the host's seat. */
    var viewPosition: Int = 0

    val textureView: TextureView? = TextureView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    val micPositionTextView = AppCompatTextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)
        textSize = 10f
        setTextColor(Color.WHITE)
    }

    val userName = AppCompatTextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START)
        textSize = 10f
        maxLines = 1
        setTextColor(Color.WHITE)
    }

    val charm = CharmTextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END)
        textSize = 10f
        setTextColor(Color.WHITE)
        text = "0"
    }

    /** Centre of the user name on screen, where gifts to this seat fly to. */
    val userNamePoint: Point
        get() {
            val location = IntArray(2)
            userName.getLocationOnScreen(location)
            return Point(location[0] + userName.width / 2, location[1] + userName.height / 2)
        }

    init {
        textureView?.let { addView(it) }
        addView(micPositionTextView)
        addView(userName)
        addView(charm)
    }
}
