package com.pelridor.selnerex.ui.widget.quavivio.recordlist

import com.pelridor.selnerex.databinding.ItemQuaviVioRecordListBinding
import com.pelridor.selnerex.utils.ImageLoader

class ViewHolder(private val binding: ItemQuaviVioRecordListBinding) :
    com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {

    /**
     * Every bind sets all three views, so a recycled holder keeps nothing from its previous item.
     */
    fun bind(itemUIModel: RecordItemUiModel) {
        binding.apply {
            giftNameTextView.text = itemUIModel.giftName
            textView.text = itemUIModel.countText
            ImageLoader.loadImage(imageView, itemUIModel.imageUrl)
        }
    }
}
