/*
 * Shows an image and reports confirmed single taps, with the touch position in view coordinates,
 * to one listener. Each touch goes first to a GestureDetector and falls back to the image view's
 * own handling.
 */
package com.qualerix.preview.photo

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view for full-screen previews that reports single taps with their position.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun interface OnViewTapListener {
        fun onViewTap(view: View, x: Float, y: Float)
    }

    private var viewTapListener: OnViewTapListener? = null

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event only while a listener is set keeps the rest of the gesture
        // coming to this view; with no listener, touches go to super.onTouchEvent as for a plain
        // image view.
        override fun onDown(e: MotionEvent): Boolean = viewTapListener != null

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val listener = viewTapListener ?: return false
            listener.onViewTap(this@PhotoView, e.x, e.y)
            return true
        }
    })

    fun setOnViewTapListener(listener: OnViewTapListener?) {
        viewTapListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return tapDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }
}
