/*
 * Gives each list item left and right offsets that mirror in right-to-left layouts: every item but
 * the first gets a full spacing on its start side, the last item gets a wide end gap, and the rest
 * get half spacing on their end side.
 */
package com.pelridor.selnerex.ui.newrooms.itemdecoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.util.LanguageUtils as LayoutDirectionUtil
class CountryListItemDecoration : RecyclerView.ItemDecoration() {

    private val spacing = Dimens.dp8
    /**
     * Read once when the decoration is built, so a later layout direction change is not picked up.
     */
    private val isRtl = LayoutDirectionUtil.isRtl()

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)

        if (isRtl) {
            if (itemPosition != 0) {
                outRect.right = spacing
            }
            outRect.left = if (itemPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                Dimens.dp50
            } else {
                spacing / 2
            }
        } else {
            if (itemPosition != 0) {
                outRect.left = spacing
            }
            // With 5 items, position 4 gets dp50 here; if the adapter is null the compared value
            // is -1, which only matches a view whose adapter position is -1.
            outRect.right = if (itemPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                Dimens.dp50
            } else {
                spacing / 2
            }
        }
    }

}
