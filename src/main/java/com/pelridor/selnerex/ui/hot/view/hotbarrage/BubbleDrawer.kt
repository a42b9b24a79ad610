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
import kotlin.math.ceil
import kotlin.math.max

class BubbleDrawer(private val context: Context) : rn.g_2() {

    private val paint = Paint()

    private var borderWidth = ScreenUtil2.dpToPx(1).toFloat()

    /**
     * Spanned text is measured with a StaticLayout; plain text is measured per line.
     */
    override fun e(danmaku: qn.c_2, paint: TextPaint, p2: Boolean) {
        danmaku.n = ScreenUtil2.dpToPx(4)
        var w = 0F
        var h = 0F

        val text = danmaku.c
        if (text is Spanned && text != null) {
            val textWidth = Layout.getDesiredWidth(danmaku.c, paint)

            var staticLayout: StaticLayout? = null
            try {
                // Direction is forced to LTR here, even when the view uses an RTL layout.
                staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, ceil(textWidth).toInt())
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(0f, 1f)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .setIncludePad(true)
                        .build()
            } catch (t: Throwable) {
                CrashReport.postCatchedException(t)
            }

            // If the build threw, the danmaku fields are left as they were, and the method still
            // returns early.
            if (staticLayout != null) {
                danmaku.p = staticLayout.width.toFloat()
                danmaku.q = staticLayout.height.toFloat()
                // Held softly, so the layout can be dropped under memory pressure.
                danmaku.e = SoftReference(staticLayout)
            }
            return
        } else {
            if (danmaku.d == null) {
                h = if (text == null) {
                    0F
                } else {
                    w = paint.measureText(text.toString())
                    l(danmaku, paint)
                }
            } else {
                h = l(danmaku, paint)
                // Width comes from the widest non-empty line. Height is one line's height times
                // the line count, empty lines included.
                for (s in danmaku.d) {
                    if (s.isNotEmpty()) {
                        w = max(paint.measureText(s), w)
                    }
                }
                h *= danmaku.d.size
            }
        }

        danmaku.p = w
        danmaku.q = h
    }

    override fun j(danmaku: qn.c_2, lineText: String?, canvas: Canvas, frame: Float, top: Float, paint: Paint) {
        // do nothing
    }

    override fun i(danmaku: qn.c_2, canvas: Canvas, frame: Float, top: Float) {
        paint.color = Color.WHITE
        val rectF = RectF(frame,
                top,
                danmaku.p + frame,
                danmaku.q + top)
        // Both corner radii are dp18Px.
        canvas.drawRoundRect(rectF, ScreenUtil2.dp18Px.toFloat(), ScreenUtil2.dp18Px.toFloat(), paint)
    }
}
