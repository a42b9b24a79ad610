/*
 * Reserves space above the first item of each named group in getItemOffsets and paints the header
 * into it in onDrawOver, after the children, so a sticky header covers the items beneath it. Both
 * steps use isFirstInGroup, which compares an item's group name with the previous item's. Each
 * header is a rectangle filled in the background colour, plus a view when the callback returns
 * one, measured, laid out and drawn straight onto the canvas on every draw.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a header above the first item of each group named by the callback. With sticky on, the
 * header of the top visible group stays pinned at the top and is pushed up by the next group's.
 */
class GroupHeaderDecoration private constructor(
    private val callback: GroupHeaderCallback,
    private val headerHeight: Int,
    private val sticky: Boolean,
    backgroundColor: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = backgroundColor }

    class Builder private constructor(private val callback: GroupHeaderCallback) {
        /**
         * Defaults: a headerHeight of 0 reserves no space, and colour 0 makes the filled rectangle
         * fully transparent.
         */
        private var headerHeight = 0
        private var sticky = false
        private var backgroundColor = 0

        companion object {
            fun create(callback: GroupHeaderCallback) = Builder(callback)
        }

        fun setHeaderHeight(height: Int) = apply { headerHeight = height }
        fun setSticky(sticky: Boolean) = apply { this.sticky = sticky }
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun build() = GroupHeaderDecoration(callback, headerHeight, sticky, backgroundColor)
    }

    private fun isFirstInGroup(position: Int): Boolean {
        val name = callback.getGroupName(position) ?: return false
        // Example: names A, A, B, null give true for positions 0 and 2 and false for 1 and 3; an
        // item with a null name never starts a group.
        return position == 0 || name != callback.getGroupName(position - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) outRect.top = headerHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            var bottom = child.top
            if (sticky && i == 0) {
                if (callback.getGroupName(position) == null) continue
                // Pinned at the top unless the last item of this group is leaving, then pushed up.
                bottom = maxOf(headerHeight, child.top)
                val next = position + 1
                // Example with headerHeight 30: a top child at top 40 keeps its header at 10..40;
                // scrolled to top -20 the header is pinned at 0..30; if the next position starts a
                // new group and this child's bottom is 18, the header ends at 18 and starts at
                // -12, sliding off as the next header comes up.
                if (next < state.itemCount && isFirstInGroup(next) && child.bottom < bottom) bottom = child.bottom
            } else if (!isFirstInGroup(position)) {
                continue
            }
            drawHeader(c, position, left, right, bottom)
        }
    }

    private fun drawHeader(c: Canvas, position: Int, left: Int, right: Int, bottom: Int) {
        val top = bottom - headerHeight
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        val header = callback.createHeaderView(position) ?: return
        header.measure(
            View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY)
        )
        // The view is laid out at the origin and the canvas is moved to the header's top-left
        // corner; save and restore keep that translation from reaching later drawing.
        header.layout(0, 0, right - left, headerHeight)
        c.save()
        c.translate(left.toFloat(), top.toFloat())
        header.draw(c)
        c.restore()
    }
}
