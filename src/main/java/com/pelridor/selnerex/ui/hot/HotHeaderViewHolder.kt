/*
 * Holds the header row of the hot grid and hands its model to the header view to draw.
 */
package com.pelridor.selnerex.ui.hot

import android.content.Context

import recycler.BaseViewHolder2
import com.pelridor.selnerex.ui.hot.view.HotHeaderItemView

class HotHeaderViewHolder(private val context: Context) : BaseViewHolder2(HotHeaderItemView(context)) {

    fun bind(itemUIModel: MultiHeaderItemUIModel) {
        (itemView as HotHeaderItemView).bind(itemUIModel)
    }


}
