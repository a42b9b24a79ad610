/*
 * An ImageSpan that puts an avatar drawable inline with danmaku text. getSize() reads the
 * drawable, cached behind a weak reference, and uses its bounds for the span width. It also
 * stretches the line's font metrics to the drawable's height. draw() paints the drawable and, if
 * outlinePath is set, fills that path in white.
 */
package com.pelridor.selnerex.ui.hot.view.hotbarrage

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.pelridor.xchat_framework.util.ScreenUtil2
import java.lang.ref.WeakReference

/**
 * A null drawable throws NullPointerException at construction.
 */
class DanmakuImageSpan @JvmOverloads constructor(drawable: Drawable?, verticalAlignment: Int = 0) : ImageSpan(drawable!!, verticalAlignment) {

    private var drawableRef: WeakReference<Drawable>? = null

    private val clipShape = PathSize(ScreenUtil2.dp18Px, ScreenUtil2.dp18Px)

    private var outlinePath: Path? = null

    private val fillPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * These values carry over between getSize calls. They are updated only when the drawable is at
     * least as tall as the font; otherwise the last values, initially 0, are reused.
     */
    private var descent = 0
    private var extraHeight = 0

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable: Drawable = getDrawable()
        drawable.draw(canvas)

        outlinePath?.let {
            canvas.drawPath(it, fillPaint)
        }
    }

    private fun getCachedDrawable(): Drawable? {
        val wr = drawableRef

        var d: Drawable? = null

        if (wr != null) d = wr.get()

        // Fetches the drawable again from ImageSpan when the weak reference was never set or has
        // been cleared.
        if (d == null) {
            d = drawable
            drawableRef = WeakReference(d)
        }

        return d
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val d = getCachedDrawable()!!
        val rect = d.bounds

        if (fm != null) {
            val bottom = rect.bottom
            val fontMetricsHeight = fm.descent - fm.ascent
            // Example: bottom 54, ascent -40 and descent 10 give extraHeight 4. Descent and bottom
            // become 12, and ascent and top become -42, so the line is exactly 54 px tall.
            if (bottom - fontMetricsHeight >= 0) {
                descent = fm.descent
                extraHeight = bottom - fontMetricsHeight
            }
            val halfHeight = extraHeight / 2
            fm.descent = descent + halfHeight
            fm.bottom = descent + halfHeight
            fm.ascent = -bottom + descent + halfHeight
            fm.top = fm.ascent
        }
        return rect.right
    }
}
