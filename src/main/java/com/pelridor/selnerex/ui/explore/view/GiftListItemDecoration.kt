/*
 * Gives every RecyclerView item an 8 dp gap on all four sides, converted to pixels through
 * ScreenDimens, so two neighbouring items end up 16 dp apart.
 */
package com.pelridor.selnerex.ui.explore.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.utils.ScreenDimens as ViewUtils

class GiftListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.apply {
            bottom = ViewUtils.dpToPx(8)
            top = ViewUtils.dpToPx(8)
            left = ViewUtils.dpToPx(8)
            right = ViewUtils.dpToPx(8)
        }
    }
}
