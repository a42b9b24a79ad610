/*
 * Sets the outer offsets of each grid cell so the gaps between columns are split across
 * neighbouring cells, with left and right swapped when the locale is right-to-left. The span count
 * is read from the GridLayoutManager on every call, and the column is the adapter position modulo
 * that count. With includeEdge, items from position 3 on use a fixed 38 dp start inset instead of
 * the shared spacing.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleprivilege

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.uikit.utils.Dimens
import com.selnerex.uikit.utils.LocaleUtils

// 自定义 ItemDecoration 用于设置自定义间距
class GridSpacingItemDecoration() : RecyclerView.ItemDecoration() {
    private var spanCount: Int = 0
    private var spacing: Int = 0
    private var includeEdge: Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Keeps the last stored value when the layout manager is not a GridLayoutManager.
        spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: spanCount
        val column = position % spanCount
        if (LocaleUtils.isRtl){
            if (includeEdge) {
                outRect.right = (column + 1) * spacing / spanCount

                if (position < spanCount) {
                    outRect.top = spacing // 只设置第一行的顶边间距
                }
                if (position >= 3) {
                    if (position == 3) {
                        // These assignments replace the outRect.right set above, and left is never
                        // set in this branch.
                        outRect.right = Dimens.dpToPx(38)
                    } else {
                        outRect.right = Dimens.dpToPx(38) - column * spacing / spanCount
                    }
                } else {
                    outRect.right = spacing - column * spacing / spanCount
                }

                outRect.bottom = spacing // 设置底部间距
            } else {
                // This is the same split as the left-to-right branch below with the sides swapped,
                // so column 0 gets no right offset.
                outRect.right = column * spacing/ spanCount
                outRect.left = spacing - (column + 1) * spacing / spanCount

                if (position < spanCount) {
                    outRect.top = spacing // 只设置第一行的顶边间距
                }
                outRect.bottom = spacing // 设置底部间距
            }
        } else {
            if (includeEdge) {
                outRect.right = (column + 1) * spacing / spanCount

                if (position < spanCount) {
                    outRect.top = spacing // 只设置第一行的顶边间距
                }
                if (position >= 3) {
                    if (position == 3) {
                        // Position 3 gets the full 38 dp inset, and later items subtract their
                        // column's share. For example, with 3 spans, position 4 is in column 1 and
                        // gets 38 dp minus spacing / 3.
                        outRect.left = Dimens.dpToPx(38)
                    } else {
                        outRect.left = Dimens.dpToPx(38) - column * spacing / spanCount
                    }
                } else {
                    outRect.left = spacing - column * spacing / spanCount
                }

                outRect.bottom = spacing // 设置底部间距
            } else {
                // Example with spanCount 3 and spacing 30: column 0 gets left 0 and right 20,
                // column 1 gets 10 and 10, and column 2 gets 20 and 0. Every gap between cells
                // adds up to 30.
                outRect.left = column * spacing/ spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount

                if (position < spanCount) {
                    // Only the first row gets a top offset, because later rows are separated by
                    // the bottom offset of the row above.
                    outRect.top = spacing // 只设置第一行的顶边间距
                }
                outRect.bottom = spacing // 设置底部间距
            }
        }

    }
}
