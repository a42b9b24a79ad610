/*
 * Binds an explore banner entry for a bomb gift: the sender's name, id and avatar, a Lottie icon
 * chosen by level, the level label, the price and the gift image. Each image loads only when its
 * URL is non-empty, and setItemHeight changes the height on the root's existing layout params.
 */
package com.pelridor.selnerex.ui.explore.adapter

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieCompositionFactory
import com.pelridor.selnerex.databinding.ItemExploreBannerElroRaGiftBinding
import com.pelridor.selnerex.ui.widget.floatview.BombFloatView
import com.pelridor.xchat_core.utils.ImageLoadUtils
import model.ExploreBannerItem

class BombGiftHolder(private val binding: ItemExploreBannerElroRaGiftBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the asset name asked for by the latest bind. A composition that finishes loading after
     * the holder has been rebound to another level no longer matches it, so it is dropped.
     */
    private var bombAsset: String? = null

    fun bindItem(item: ExploreBannerItem) {
        val context = binding.avatar.context
        binding.name.text = item.nickname
        binding.idSender.text = item.senderId
        if (item.avatarUrl.isNotEmpty()) {
            ImageLoadUtils.loadAvatar(context, item.avatarUrl, binding.avatar, true)
        }
        val asset = BombFloatView.levelJsonName(100F, item.level)
        bombAsset = asset
        LottieCompositionFactory.fromAsset(
            binding.bombIcon.context, asset
        ).addListener { composition ->
            if (bombAsset == asset) {
                binding.bombIcon.setComposition(composition)
            }
        }
        // Level 3 shows as "Lv3".
        binding.bombLevel.text = "Lv${item.level}"
        binding.giftPrice.text = "${item.price}"
        if (item.imageUrl.isNotEmpty()) {
            ImageLoadUtils.loadImage(context, item.imageUrl, binding.giftIcon)
        }
    }

    fun setItemHeight(height: Int) {
        binding.root.layoutParams.height = height
    }
}
