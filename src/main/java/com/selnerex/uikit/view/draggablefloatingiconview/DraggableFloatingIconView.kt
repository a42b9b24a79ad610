/*
 * Lets the layout be dragged around inside a RelativeLayout parent and treats a quick tap as a
 * click. On down it stores how far the touch point sits from the view's current left and top
 * margins. On each move it turns the touch point back into margins using that offset and clamps
 * them to the screen. On up, the tap test may run the completion callback set through
 * setFloatViewClickListener.
 */
package com.selnerex.uikit.view.draggablefloatingiconview

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnerex.uikit.utils.Dimens

/**
 * 公共的图标可拖动组件
 */

open class DraggableFloatingIconView : ConstraintLayout {

    private var touchOffsetX = 0
    private var touchOffsetY = 0
    private var lastDownTime: Long = 0
    /**
     * Band kept free at the bottom while dragging. It is computed once, on the first move, from
     * the lazy provider.
     */
    private val mBottomViewHeight: Int by lazy(
        DraggableFloatingIconViewMBottomViewHeight2(this))

    open var completion: (() -> Unit)? = null

    protected constructor(context: Context) : super(context)

    /**
     * Hook the touch event and calculate the visual view coordinate.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()

        // Masking with 0xff drops the pointer-index bits so that only the action code is compared.
        when (0xff and event.action) {
            MotionEvent.ACTION_MOVE -> {
                // The cast needs a RelativeLayout parent; any other parent throws
                // ClassCastException.
                val params = layoutParams as RelativeLayout.LayoutParams
                val width = params.width
                val height = params.height
                var left = rawX - touchOffsetX
                var top = rawY - touchOffsetY
                val maxLeft = Dimens.screenWidth - width
                // With a 1080 px screen and a 200 px width, maxLeft is 880 and left is capped at
                // 870.
                val maxLeftEdge = maxLeft - 10
                if (left > maxLeftEdge) {
                    left = maxLeftEdge
                }
                val maxTop = Dimens.screenHeight - height - mBottomViewHeight
                if (top > maxTop) {
                    top = maxTop
                }
                // The minimum limits run after the maximum limits, so on a screen too small for
                // the view, the 10 px and 100 px floors win.
                if (left < 10) left = 10
                if (top < 100) top = 100

                if (isRtl) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                    params.marginEnd = left
                } else {
                    params.marginStart = left
                }
                params.topMargin = top
                layoutParams = params
            }
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = System.currentTimeMillis()
                val params = layoutParams as RelativeLayout.LayoutParams
                touchOffsetX = rawX - params.leftMargin
                touchOffsetY = rawY - params.topMargin
            }
            MotionEvent.ACTION_UP -> {
                parseMotionEvent(this)
            }
        }
        // Consuming every event keeps move and up events coming to this view.
        return true
    }

    protected fun parseMotionEvent(view: View) {
        // A down followed by an up within 150 ms counts as a click, but only while the view is
        // visible.
        if (System.currentTimeMillis() - lastDownTime <= 150 &&
            view.visibility == View.VISIBLE
        ) completion?.invoke()
    }

    fun setFloatViewClickListener(listener: (() -> Unit)?) {
        completion = listener
    }

}
