/*
 * Binds one ActivitiesDialogInfo to a text cell and stores the position as the view tag, which
 * Adapter's click handler reads back as the row index.
 */
package com.pelridor.selnerex.ui.roomsetting

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import roomseat.ActivitiesDialogInfo

class ViewHolder(
    private val contentView: AppCompatTextView
) : RecyclerView.ViewHolder(contentView) {

    fun bind(itemUIModel: ActivitiesDialogInfo, position: Int) {
        this.contentView.tag = position
        this.contentView.isSelected = itemUIModel.selected
        this.contentView.text = itemUIModel.title
    }
}
