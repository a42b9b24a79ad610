/*
 * Binds filter entities to rows showing an icon and a name, and marks one row as selected; the
 * owner sets that row through setSelectedPosition after it applies a filter.
 */
package com.pelridor.selnerex.ui.homepartyroom.beauty

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorretec.faceunity.entity.FilterEntity
import com.pelridor.selnerex.R

internal class FilterRecyclerAdapter :
    BaseQuickAdapter<FilterEntity, BaseViewHolder>(R.layout.item_beauty_filter) {

    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: FilterEntity?) {
        item ?: return
        helper.setGone(R.id.item_avatar_select_iv, selectedPosition == helper.adapterPosition)
            .setImageResource(R.id.item_avatar_riv, item.iconResId)
            .setText(R.id.item_name_tv, item.name)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row so that the marker on the old selection clears as well.
        notifyItemRangeChanged(0, itemCount)
    }
}
