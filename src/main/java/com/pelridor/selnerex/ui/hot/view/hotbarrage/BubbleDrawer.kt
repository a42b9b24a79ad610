/*
 * Measures and paints each danmaku for the danmaku library as a white rounded bubble. measure()
 * sizes Spanned text with a StaticLayout and stores that layout in the danmaku's obj. It sizes
 * plain text from the text or its lines. drawBackground() then fills a rounded rectangle of
 * exactly the measured size. Strokes are not drawn.
 */
package com.pelridor.selnerex.ui.hot.view.hotbarrage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_framework.util.ScreenUtil2
import java.lang.ref.SoftReference
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import kotlin.math.ceil
import kotlin.math.max

class BubbleDrawer(private val context: Context) : SpannedCacheStuffer() {

    /**
     * Reused for every background draw; only its color is set, to white.
     */
    private val paint = Paint()

    private var borderWidth = ScreenUtil2.dpToPx(1).toFloat()

    override fun measure(danmaku: BaseDanmaku, paint: TextPaint, p2: Boolean) {
        danmaku.padding = ScreenUtil2.dpToPx(4)
        var w = 0F
        var h = 0F

        val text = danmaku.text
        if (text is Spanned && text != null) {
            val textWidth = Layout.getDesiredWidth(danmaku.text, paint)

            var staticLayout: StaticLayout? = null
            try {
                // The layout width is the rounded-up single-line desired width, so the text never
                // wraps. If building throws, the error is reported and paintWidth and paintHeight
                // are left as they were.
                staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, ceil(textWidth).toInt())
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(0f, 1f)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(true)
                        .build()
            } catch (t: Throwable) {
                CrashReport.postCatchedException(t)
            }

            if (staticLayout != null) {
                danmaku.paintWidth = staticLayout.width.toFloat()
                danmaku.paintHeight = staticLayout.height.toFloat()
                // The layout is held softly, so it can be reclaimed under memory pressure.
                // DanmakuRecycler.releaseResource sets obj back to null.
                danmaku.obj = SoftReference(staticLayout)
            }
            return
        } else {
            if (danmaku.lines == null) {
                h = if (text == null) {
                    0F
                } else {
                    w = paint.measureText(text.toString())
                    getCacheHeight(danmaku, paint)
                }
            } else {
                h = getCacheHeight(danmaku, paint)
                // Width is the widest non-empty line. Height is one line's cache height times the
                // line count, so three lines at 20 px give 60 px.
                for (s in danmaku.lines) {
                    if (s.isNotEmpty()) {
                        w = max(paint.measureText(s), w)
                    }
                }
                h *= danmaku.lines.size
            }
        }

        danmaku.paintWidth = w
        danmaku.paintHeight = h
    }

    override fun drawStroke(danmaku: BaseDanmaku, lineText: String?, canvas: Canvas, frame: Float, top: Float, paint: Paint) {
        // do nothing
    }

    override fun drawBackground(danmaku: BaseDanmaku, canvas: Canvas, frame: Float, top: Float) {
        paint.color = Color.WHITE
        val rectF = RectF(frame,
                top,
                danmaku.paintWidth + frame,
                danmaku.paintHeight + top)
        // Corners use a radius of dp18Px on both axes. The rectangle runs from frame and top
        // across the measured paintWidth and paintHeight.
        canvas.drawRoundRect(rectF, ScreenUtil2.dp18Px.toFloat(), ScreenUtil2.dp18Px.toFloat(), paint)
    }
}
