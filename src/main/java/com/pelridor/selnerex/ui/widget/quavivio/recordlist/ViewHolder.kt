/*
 * Holds one record row's binding and fills its name text, price text and icon from a
 * RecordItemUiModel.
 */
package com.pelridor.selnerex.ui.widget.quavivio.recordlist

import app.databinding.ItemQuaviVioRecordListBinding
import com.pelridor.selnerex.utils.ImageLoader
import quavivio.reward.ItemUIModel as RecordItemUiModel

class ViewHolder(private val binding: ItemQuaviVioRecordListBinding) :
    com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {

    fun bind(itemUIModel: RecordItemUiModel) {
        binding.apply {
            nameText.text = itemUIModel.name
            // The price string goes into descText.
            descText.text = itemUIModel.price
            // The icon is loaded by URL through ImageLoader from the item's image model.
            ImageLoader.loadImage(icon, itemUIModel.imageUIModel.imageUrl)
        }
    }
}
