/*
 * Holder for one CP row that loads both avatar images into the inflated item binding.
 */
package com.pelridor.selnerex.ui.user.userinfo.dialog

import com.pelridor.selnerex.databinding.ItemCpListBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.selnerex.utils.ImageLoader

/**
 * CP 列表项
 *
 */
class CPListItemViewHolder(val binding: ItemCpListBinding) : ViewHolder(binding.root) {
    companion object

    /**
     * These tags hold the same action strings that the list wrapper sends to its listener.
     */
    fun bindData(item: ActivityPointView) {
        binding.rightAvatarImageView.tag = "clickTagOfRightAvatar"
        binding.unbindButton.tag = "clickTagOfUnbind"
        ImageLoader.loadImage(binding.leftAvatarImageView, item.leftAvatarUrl)
        ImageLoader.loadImage(binding.rightAvatarImageView, item.rightAvatarUrl)
    }
}
