/*
 * Reserves headerHeight pixels above each adapter position that starts a section, and paints a
 * band with that entry's indexTag into the gap. getItemOffsets and onDraw both ask isSectionStart,
 * which compares an entry's indexTag with the one before it, so items must stay in adapter order.
 * setData only swaps the list, and the next layout and draw pass use the new one. drawHeader is
 * open, so a subclass can change the band while the positions stay the same.
 */
package sectionheader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.ui.widget.indexbar.IndexBarItem

/**
 * Draws a section header (the entry's index letter on a band) above the first entry of each
 * section of a list sorted by IndexBar. Entry i of the data belongs to adapter position i.
 */
open class SectionItemDecoration(context: Context, protected var items: List<IndexBarItem>) :
    RecyclerView.ItemDecoration() {

    protected val backgroundPaint = Paint().apply { color = Color.LTGRAY }
    /**
     * The 14 sp default becomes pixels once, with the display metrics of the constructing context.
     */
    protected val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
    }
    /**
     * Reused for every tag measurement, so drawing a frame creates no Rect.
     */
    protected val textBounds = Rect()
    protected var textPadding = 0

    /**
     * 30 dp in pixels, truncated; at density 2.75 that is 82.5, so 82. The same value is the
     * offset and the band height, so the band fills the gap exactly.
     */
    var headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()

    /**
     * The size is taken in raw pixels, not sp like the default.
     */
    fun setTextSize(size: Int) {
        textPaint.textSize = size.toFloat()
    }

    fun setTextPaddingLeft(padding: Int) {
        textPadding = padding
    }

    fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
    }

    fun setData(data: List<IndexBarItem>) {
        items = data
    }

    /**
     * Gives false for -1 (no adapter position), for positions outside items and for entries whose
     * isClearable is false. With tags A, A, B, positions 0 and 2 start sections.
     */
    protected fun isSectionStart(position: Int): Boolean {
        if (position < 0 || position >= items.size || !items[position].isClearable) return false
        return position == 0 || items[position].indexTag != items[position - 1].indexTag
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only the top offset is set, so the header gap opens above the entry.
        outRect.set(0, if (isSectionStart(position)) headerHeight else 0, 0, 0)
    }

    /**
     * Only attached children are checked. With child.top 200, a top margin of 0 and headerHeight
     * 82, the band runs from 118 to 200.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (isSectionStart(position)) {
                val bottom = child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin
                drawHeader(c, parent, bottom - headerHeight, items[position].indexTag)
            }
        }
    }

    protected open fun drawHeader(c: Canvas, parent: RecyclerView, top: Int, tag: String) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + headerHeight).toFloat(), backgroundPaint)
        textPaint.getTextBounds(tag, 0, tag.length, textBounds)
        // With top 118, headerHeight 82 and a tag 30 px tall, the baseline is 118 + 56 = 174,
        // which centres the tag's bounds in the band.
        val baseline = top + (headerHeight + textBounds.height()) / 2f
        c.drawText(tag, (left + textPadding).toFloat(), baseline, textPaint)
    }
}
