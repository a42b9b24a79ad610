/*
 * Draws a horizontal strip under each visible RecyclerView child except the last. Each strip spans
 * the list's width inside its left and right padding and is dividerHeight pixels tall. It is
 * painted over the children in the given colour. No item offsets are added, so the strip covers
 * whatever lies below the child's bottom margin.
 */
package com.netease.nim.uikit.common.ui.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.R
import com.pelridor.xchat_framework.util.config.BasicConfig
import androidx.core.content.res.ResourcesCompat

class LinearLayoutLineDecoration(
    private val dividerHeight: Int = 1,
    color: Int = ResourcesCompat.getColor(
        BasicConfig.INSTANCE.appContext.resources,
        R.color.color_999999,
        null
    )
) : RecyclerView.ItemDecoration() {

    /**
     * The fill colour is fixed at construction, so one paint object serves every strip.
     */
    private val paint = Paint().apply {
        this.color = color
        this.style = Paint.Style.FILL
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val start = parent.paddingLeft
        val end = parent.width - parent.paddingRight
        // No divider below the last visible child
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // For example, a child with bottom 100, bottom margin 4 and dividerHeight 1 gets a
            // strip from y=104 to y=105.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            c.drawRect(start.toFloat(), top.toFloat(), end.toFloat(), bottom.toFloat(), paint)
        }
    }
}
