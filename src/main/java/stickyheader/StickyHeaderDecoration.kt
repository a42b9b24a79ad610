package stickyheader

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.ui.widget.indexbar.IndexBarItem
import sectionheader.SectionItemDecoration

/**
 * The section headers for right-to-left layouts: the letter sits at the right edge, and the
 * header of the section at the top of the list stays pinned there while the list scrolls.
 */
class StickyHeaderDecoration(context: Context, data: List<IndexBarItem>) : SectionItemDecoration(context, data) {

    override fun drawHeader(c: Canvas, parent: RecyclerView, top: Int, tag: String) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + headerHeight).toFloat(), backgroundPaint)
        textPaint.getTextBounds(tag, 0, tag.length, textBounds)
        val baseline = top + (headerHeight + textBounds.height()) / 2f
        c.drawText(tag, (right - textPadding - textBounds.width()).toFloat(), baseline, textPaint)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val position = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        if (position < 0 || position >= items.size || !items[position].isClearable) return
        val child = parent.findViewHolderForLayoutPosition(position)?.itemView ?: return
        var top = parent.paddingTop
        // The next section's header pushes the pinned one up as it arrives.
        if (position + 1 < items.size && items[position + 1].indexTag != items[position].indexTag &&
            child.bottom < parent.paddingTop + headerHeight
        ) {
            top = child.bottom - headerHeight
        }
        c.save()
        c.clipRect(parent.paddingLeft, parent.paddingTop, parent.width - parent.paddingRight, parent.height)
        drawHeader(c, parent, top, items[position].indexTag)
        c.restore()
    }
}
