/*
 * Binds a super gift banner entry that shows sender and receiver side by side, each with a name,
 * id and avatar, along with the gift image, its price and a multiplier label. Each image loads
 * only when its URL is non-empty. Two arrows are turned to follow the layout direction.
 */
package com.pelridor.selnerex.ui.explore.adapter

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemExploreBannerGiftSuperGiftBinding
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.LanguageUtils as DeviceUtils
import model.ExploreBannerItem

class SuperGiftHolder(private val binding: ItemExploreBannerGiftSuperGiftBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: ExploreBannerItem) {
        val context = binding.avatarSender.context
        binding.nameSender.text = item.nickname
        binding.idSender.text = item.senderId
        if (item.avatarUrl.isNotEmpty()) {
            ImageLoadUtils.loadAvatar(context, item.avatarUrl, binding.avatarSender, true)
        }
        binding.nameReceiver.text = item.receiverName
        binding.idReceiver.text = item.receiverId
        binding.giftPrice.text = item.price.toString()
        if (item.receiverAvatarUrl.isNotEmpty()) {
            ImageLoadUtils.loadAvatar(context, item.receiverAvatarUrl, binding.avatarReceiver, true)
        }
        if (item.imageUrl.isNotEmpty()) {
            ImageLoadUtils.loadImage(context, item.imageUrl, binding.giftImage)
        }
        // A multiplier of 3 shows as "X3".
        binding.giftNumber.text = "X${item.multiplier}"
        // Both branches set the rotation, so a recycled holder never keeps the angle from an
        // earlier bind. Turning 180 degrees mirrors the arrows for right-to-left layouts.
        if (DeviceUtils.isRtl()) {
            binding.giftArrow1.rotation = 180F
            binding.giftArrow2.rotation = 180F
        } else {
            binding.giftArrow1.rotation = 0F
            binding.giftArrow2.rotation = 0F
        }
    }

    fun setItemHeight(height: Int) {
        binding.root.layoutParams.height = height
    }
}
