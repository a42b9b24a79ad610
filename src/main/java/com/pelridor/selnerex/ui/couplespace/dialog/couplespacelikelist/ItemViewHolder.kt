/*
 * Fills one like row with the user's avatar, nickname and date. The avatar's click handler is
 * attached by the list wrapper that creates this holder.
 */
package com.pelridor.selnerex.ui.couplespace.dialog.couplespacelikelist

import com.pelridor.selnerex.databinding.ItemCoupleSpaceLikeListBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.selnerex.utils.load

class ItemViewHolder(val binding: ItemCoupleSpaceLikeListBinding) : ViewHolder(binding.root) {

    fun bind(itemUIModel: LikeItemModel) {
        // 用户头像
        binding.leftAvatarImageView.load(itemUIModel.avatarUrl)
        // 用户昵称
        binding.nicknameTextView.text = itemUIModel.nickname
        // 日期
        binding.dateTextView.text = itemUIModel.date
    }
}
