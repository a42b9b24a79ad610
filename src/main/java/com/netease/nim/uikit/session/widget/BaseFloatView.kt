/*
 * Base for floating views the user can drag around the screen and tap. Touch handling moves the
 * view by rewriting its RelativeLayout margins, clamped to the screen edges, and treats a quick
 * press and release as a click that runs completion. Subclasses can override show, hide and
 * completion. The view must sit in a RelativeLayout, since its layout params are cast to that
 * type.
 */
package com.netease.nim.uikit.session.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnerex.uikit.utils.Dimens

open class BaseFloatView: ConstraintLayout {
    /**
     * These hold the offsets between the touch point and the view's margins at ACTION_DOWN, so a
     * drag keeps the finger on the same spot of the view.
     */
    protected var xDelta = 0
    protected var yDelta = 0
    protected var mDownTimeMillis: Long = 0

    /**
     * Bottom clearance is dpToPx(10) plus the system status_bar_height dimension, or dpToPx(20)
     * when that resource is not found.
     */
    protected val mbottomViewHeight: Int by lazy {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        Dimens.dpToPx(10) + if (id > 0) resources.getDimensionPixelSize(id) else Dimens.dpToPx(20)
    }

    open var completion: (() -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    open fun show() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    open fun hide() {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        when(event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mDownTimeMillis = System.currentTimeMillis()
                val lParams = this.layoutParams as RelativeLayout.LayoutParams
                xDelta = x - lParams.leftMargin
                yDelta = y - lParams.topMargin
            }
            MotionEvent.ACTION_UP -> {
                parseMotionEvent(this)
            }
            MotionEvent.ACTION_MOVE -> {
                val lParams = this.layoutParams as RelativeLayout.LayoutParams
                val width = lParams.width
                val height = lParams.height

                var screenLeft = x - xDelta
                var screenTop = y - yDelta

                // Example: a screen 1080 wide and a width of 200 give a screenLeftMax of 870, so a
                // raw left of 900 becomes 870 and -5 becomes 10. Top is held between 60 and
                // screenTopMax.
                val screenLeftMax = Dimens.screenWidth - width - 10
                val screenTopMax = Dimens.screenHeight - height - mbottomViewHeight
                if (screenLeft > screenLeftMax) {
                    screenLeft = screenLeftMax
                }
                if (screenTop > screenTopMax) {
                    screenTop = screenTopMax
                }
                if (screenLeft < 10) {
                    screenLeft = 10
                }
                if (screenTop < 60) {
                    screenTop = 60
                }

                // In RTL the same distance is applied as an end margin against the parent's end.
                if (isRtl()) {
                    lParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    lParams.marginEnd = screenLeft
                } else {
                    lParams.marginStart = screenLeft
                }
                lParams.topMargin = screenTop
                this.layoutParams = lParams
            }
        }
        // Consuming every event keeps MOVE and UP events coming to this view.
        return true
    }

    protected fun parseMotionEvent(view: View) {
        // a short press on a visible view counts as a click
        if (System.currentTimeMillis() - mDownTimeMillis <= 150L && view.visibility == View.VISIBLE) {
            completion?.invoke()
        }
    }

    fun setFloatViewClickListener(callback: (() -> Unit)? = null) {
        completion = callback
    }
}
