package com.pelridor.selnerex.ui.couplespace.dialog.couplespacelikelist

import com.pelridor.selnerex.databinding.ItemCoupleSpaceLikeListHeadBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder

class HeadViewHolder(private val binding: ItemCoupleSpaceLikeListHeadBinding) :
    ViewHolder(binding.root) {

    private var pendingCount: Runnable? = null

    fun bind(itemUIModel: HeadItemModel) {
        // The count is set 350 ms later on the UI thread. A rebind drops the update still pending.
        pendingCount?.let { binding.likeCountTextView.removeCallbacks(it) }
        val showCount = Runnable {
            binding.likeCountTextView.setCount(itemUIModel.likeCount)
        }
        pendingCount = showCount
        binding.likeCountTextView.postDelayed(showCount, 350L)

        binding.likesReceivedTextView.text = itemUIModel.likesReceivedText
    }
}
