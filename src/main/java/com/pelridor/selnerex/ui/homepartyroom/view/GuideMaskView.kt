package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View

/**
 * Dims the whole view except [rect], the highlighted area the guide points at. The area is the
 * [target] view's bounds in this view's coordinates; without a target, a 56dp square centred near
 * the bottom.
 */
class GuideMaskView(context: Context) : View(context) {

    val rect = RectF()
    var target: View? = null

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#B3000000") }
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Works out [rect] from the current size; call it after measuring and before layout.
     */
    fun prepare() {
        val density = resources.displayMetrics.density
        val view = target
        if (view != null && view.width > 0) {
            val own = IntArray(2).also { getLocationInWindow(it) }
            val other = IntArray(2).also { view.getLocationInWindow(it) }
            val left = (other[0] - own[0]).toFloat()
            val top = (other[1] - own[1]).toFloat()
            rect.set(left, top, left + view.width, top + view.height)
        } else {
            val half = 28 * density
            val centerX = measuredWidth / 2f
            val centerY = measuredHeight - 48 * density
            rect.set(centerX - half, centerY - half, centerX + half, centerY + half)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, holePaint)
    }
}
