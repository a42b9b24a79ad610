package app.talneno

import app.databinding.CoupleSpaceLikeListHeadBinding
import recycler.BaseViewHolder2

class HeadItemViewHolder(
    private val binding: CoupleSpaceLikeListHeadBinding
) : BaseViewHolder2(binding.root) {

    fun bind(itemUIModel: HeadItemUIModel) {
        // The total appears 350 ms after binding; the weekly text is set at once.
        binding.scaleText.postDelayed({ showLikeTotal(itemUIModel) }, 350L)
        binding.countText.text = itemUIModel.likesReceivedThisWeek
    }

    private fun showLikeTotal(itemUIModel: HeadItemUIModel) {
        binding.scaleText.animateText(itemUIModel.likeTotalCount)
    }

}
