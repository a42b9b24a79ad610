/*
 * Fills one reward grid cell: the item name and price go into the two text views, the image is
 * loaded into the icon, and the item background for the egg type is set behind the icon.
 */
package gift.reward

import app.databinding.QuaviVioRewardListBinding2
import com.pelridor.selnerex.utils.loadImageInto
import recycler.BaseViewHolder2
import quavivio.reward.ItemUIModel

class RewardItemViewHolder(
    private val binding: QuaviVioRewardListBinding2
) : BaseViewHolder2(binding.root) {

    fun bind(itemUIModel: ItemUIModel, backgroundResId: Int) {
        binding.firstScrollTextView.text = itemUIModel.name
        binding.secondScrollTextView.text = itemUIModel.price
        binding.iconImageView.loadImageInto(itemUIModel.imageUIModel)
        binding.iconImageView.setBackgroundResource(backgroundResId)
    }
}
