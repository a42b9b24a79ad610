/*
 * Gives a grid of hot-list cards even horizontal gaps and a top gap, while leaving some view types
 * out. For each child it looks up the adapter view type: type 1 gets no top, left or right inset,
 * type -1 is left as it is, and every other item is sized by its span index so that the outer
 * edges and the gap between columns come out equal. RTL layouts mirror the left and right values.
 */
package com.pelridor.selnerex.ui.hot.view.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_framework.util.Dimens

/**
 * 热门列表的网格分隔
 *
 * 计算顶部padding，以及左右均衡
 */
class HotGridItemDecoration(private val spanCount: Int = 2) : RecyclerView.ItemDecoration() {
    companion object {
        /**
         * Base gap of 5dp. The horizontal math adds 1dp on top of it, while the top inset uses
         * this value alone.
         */
        val spacing: Int = Dimens.dp5
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Children with no adapter position (NO_POSITION, -1) keep outRect as it was passed in.
        if (position >= 0) {
            val viewType = parent.adapter?.getItemViewType(position)
            if (viewType == 1 || viewType == -1) {
                if (viewType == 1) {
                    outRect.top = 0
                    outRect.left = 0
                    outRect.right = 0
                }
                return
            }
            if (ImageLoader.isRtl()) {
                // RTL 布局时左右互换
                val spanIndex = (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanIndex(position, spanCount)
                // Mirror of the LTR branch: here the right inset is the outer edge for span index
                // 0.
                outRect.right = spacing + Dimens.dpToPx(1) - (spacing + Dimens.dpToPx(1)) * spanIndex / spanCount

                outRect.left = (spacing + Dimens.dpToPx(1)) * (spanIndex + 1) / spanCount
                if (spanIndex < spanCount) {
                    outRect.top = spacing
                }
            } else {
                // The cast assumes a GridLayoutManager, and the fractions only balance when
                // spanCount equals the grid's own span count.
                val spanIndex = (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanIndex(position, spanCount)
                // With 2 spans and g = spacing + 1dp, span 0 gets g on its outer left and g/2 on
                // its right. Span 1 gets g - g/2 = g/2 on its left and g on its outer right. The
                // two inner halves add up to one full g, matching the edges.
                outRect.left = spacing + Dimens.dpToPx(1) - (spacing + Dimens.dpToPx(1)) * spanIndex / spanCount

                outRect.right = (spacing + Dimens.dpToPx(1)) * (spanIndex + 1) / spanCount
                if (spanIndex < spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }

}
