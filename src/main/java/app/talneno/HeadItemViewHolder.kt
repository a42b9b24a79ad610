/*
 * Binds the like-list header and shows the weekly line at once, while the total is animated in
 * after a delay.
 */
package app.talneno

import app.databinding.CoupleSpaceLikeListHeadBinding
import recycler.BaseViewHolder2

class HeadItemViewHolder(
    private val binding: CoupleSpaceLikeListHeadBinding
) : BaseViewHolder2(binding.root) {

    private var pendingLikeTotal: Runnable? = null

    fun bind(itemUIModel: HeadItemUIModel) {
        // Cancels a still-pending animation from an earlier bind, so a recycled holder does not
        // animate a stale total after the new one.
        pendingLikeTotal?.let { binding.scaleText.removeCallbacks(it) }
        val showTotal = Runnable { showLikeTotal(itemUIModel) }
        pendingLikeTotal = showTotal
        binding.scaleText.postDelayed(showTotal, 350L)
        binding.countText.text = itemUIModel.likesReceivedThisWeek
    }

    private fun showLikeTotal(itemUIModel: HeadItemUIModel) {
        binding.scaleText.animateText(itemUIModel.likeTotalCount)
    }

}
