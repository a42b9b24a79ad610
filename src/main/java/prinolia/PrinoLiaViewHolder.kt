package prinolia

import recycler.BaseViewHolder2
import com.pelridor.selnerex.utils.ImageLoaderUtils.loadImageModel
import app.databinding.ItemReceivedGiftStorageBoxBinding

/**
 * Draws one ItemUIModel. When it is selected, the checkbox is ticked, the title is disabled and
 * giftImageView is fully opaque. When it is not, the checkbox is cleared, the title is enabled and
 * giftImageView is hidden with alpha 0.
 */
class PrinoLiaViewHolder(val binding: ItemReceivedGiftStorageBoxBinding) : BaseViewHolder2(binding.root) {
    fun bind(itemUIModel: ItemUIModel) {
        if (itemUIModel.isSelected) {
            binding.selectCheckBox.isChecked = true
            binding.giftCountTextView.isEnabled = false
            binding.giftImageView.alpha = 1f
        } else {
            binding.selectCheckBox.isChecked = false
            binding.giftCountTextView.isEnabled = true
            binding.giftImageView.alpha = 0f
        }

        binding.giftCountTextView.text = itemUIModel.title
        // The image goes to selectedIconView, while giftImageView only gets its alpha changed.
        loadImageModel(binding.selectedIconView, itemUIModel.imageUIModel)
    }

}
