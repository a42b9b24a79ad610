/*
 * Binds one grid cell: its single text view shows the item's title, reflects the selected flag,
 * and keeps the adapter position as its tag.
 */
package com.pelridor.selnerex.ui.bills.dialog

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class ViewHolder(private var textView: AppCompatTextView) : RecyclerView.ViewHolder(textView) {

    fun bind(itemUIModel: ConsumeStrategyItem, position: Int) {
        textView.tag = position
        textView.isSelected = itemUIModel.isSelected
        textView.text = itemUIModel.title
    }
}
