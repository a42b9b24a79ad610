/*
 * Binds one gift box item to a row: title, subtitle, icon and a wear button. The button's text and
 * selected state follow isWearing. The button's tag stores the row position so the dialog's click
 * handler can find the item again.
 */
package com.pelridor.selnerex.ui.happybirthday

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemHappyObteRixBoxBinding
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_framework.util.config.BasicConfig

@StabilityInferred(parameters = 0)
class HappyObteRixBoxViewHolder(private val binding: ItemHappyObteRixBoxBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUIModel: GiftBoxItemUiModel) {
        // Read back by the wear button click handler in HappyObteRixBoxDialog to find this row's
        // item.
        binding.wearButton.tag = bindingAdapterPosition
        binding.titleTextView.text = itemUIModel.title
        binding.subtitleTextView.text = itemUIModel.subtitle
        binding.wearButton.isSelected = itemUIModel.isWearing
        binding.wearButton.visibility = itemUIModel.visibility
        // The label comes from the app context strings, which switch between "wearing" and "wear"
        // with isWearing.
        binding.wearButton.text = if (itemUIModel.isWearing)
            BasicConfig.INSTANCE.appContext.getString(R.string.s_1860_wearing)
        else BasicConfig.INSTANCE.appContext.getString(R.string.s_1860_wear)
        val iconView = binding.giftIconImageView
        ImageLoader.loadImage(iconView, itemUIModel.iconUrl)
    }
}
