package com.pelridor.selnerex.ui.couplespace.dialog.couplespacelikelist

import com.pelridor.selnerex.databinding.ItemCoupleSpaceLikeListHeadBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder

class HeadViewHolder(private val binding: ItemCoupleSpaceLikeListHeadBinding) :
    ViewHolder(binding.root) {

    fun bind(itemUIModel: HeadItemModel) {
        // The count is set 350 ms later on the UI thread. Each rebind posts another update.
        binding.likeCountTextView.postDelayed(Runnable {
            binding.likeCountTextView.setCount(itemUIModel.likeCount)
        }, 350L)

        binding.likesReceivedTextView.text = itemUIModel.likesReceivedText
    }
}
