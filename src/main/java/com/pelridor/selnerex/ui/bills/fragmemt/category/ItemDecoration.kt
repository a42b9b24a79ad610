/*
 * Insets every list cell by dp12 on the left and right. It adds a top gap of dp12, doubled to 2 ×
 * dp12 for adapter position 0, so the first row sits lower than the gaps between rows.
 */
package com.pelridor.selnerex.ui.bills.fragmemt.category

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_framework.util.Dimens

class ItemDecoration : RecyclerView.ItemDecoration() {
    private val spacing = Dimens.dp12

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.left = Dimens.dp12
        outRect.right = Dimens.dp12

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing * 2
        } else {
            outRect.top = spacing
        }
    }
}
