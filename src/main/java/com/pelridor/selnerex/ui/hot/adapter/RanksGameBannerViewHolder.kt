/*
 * Binds a game ranking banner page with its icon, its title and up to three rank slots. Each slot
 * has an avatar image plus a paired image that is scaled with it. Frames are hidden first and then
 * shown according to the size of ranks. A slot shows the incognito drawable when its stealthBits
 * entry is 1; otherwise it loads that rank's URL. Unlike the non-game holder, stealthBits is
 * applied to every item bound here.
 */
package com.pelridor.selnerex.ui.hot.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemHotRankGameBannerBinding
import com.pelridor.selnerex.ui.hot.RankBannerItemUIModel as HotRankBannerItemUIModel
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.Dimens

class RanksGameBannerViewHolder(private val binding: ItemHotRankGameBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUIModel: HotRankBannerItemUIModel) {
        binding.gameBannerIconView.setImageResource(itemUIModel.bgDrawableResId)
        binding.gameBannerTitleTextView.setText(itemUIModel.titleStringResId)
        // Hidden before the size check so a null or empty ranks list shows no slots from an
        // earlier page.
        binding.gameBannerFrameThree.visibility = View.GONE
        binding.gameBannerFrame.visibility = View.GONE
        binding.gameBannerFrameTwo.visibility = View.GONE

        val avatars = itemUIModel.ranks
        if (!avatars.isNullOrEmpty()) {
            val showSecond = avatars.size >= 2
            val showThird = avatars.size >= 3

            // Frame names do not follow rank order. gameBannerFrameThree is shown for the first
            // rank, gameBannerFrame for the second and gameBannerFrameTwo for the third.
            binding.gameBannerFrameThree.visibility = View.VISIBLE

            binding.gameBannerFrame.visibility = if (showSecond) View.VISIBLE else View.GONE
            binding.gameBannerFrameTwo.visibility = if (showThird) View.VISIBLE else View.GONE


            // Slot 0 pairs ImageFive with ImageSix. A masked slot is enlarged to 1.1, and an
            // unmasked one is reset to 1.0 so a reused holder drops the old scale.
            if (itemUIModel.stealthBits?.getOrNull(0) == 1) {
                ImageLoader.setScale(binding.gameBannerImageFive, 1.1f)
                ImageLoader.setScale(binding.gameBannerImageSix, 1.1f)
                binding.gameBannerImageFive.setImageResource(R.drawable.ic_incognito_rank_default_avatar)
            } else {
                ImageLoader.setScale(binding.gameBannerImageFive, 1.0f)
                ImageLoader.setScale(binding.gameBannerImageSix, 1.0f)
                binding.gameBannerImageFive.setImageResource(R.drawable.ic_special_friends_default_avatar)
                ImageLoadUtils.loadAvatar(
                    itemView.context,
                    avatars.getOrNull(0)?.imageUrl,
                    binding.gameBannerImageFive,
                    Dimens.mediumAvatarSize,
                    Dimens.mediumAvatarSize,
                    true
                )
            }

            // Slot 1 pairs ImageOne with ImageTwo, with the same scale and drawable rules as slot
            // 0.
            if (itemUIModel.stealthBits?.getOrNull(1) == 1) {
                ImageLoader.setScale(binding.gameBannerImageOne, 1.1f)
                ImageLoader.setScale(binding.gameBannerImageTwo, 1.1f)
                binding.gameBannerImageOne.setImageResource(R.drawable.ic_incognito_rank_default_avatar)
            } else {
                ImageLoader.setScale(binding.gameBannerImageOne, 1.0f)
                ImageLoader.setScale(binding.gameBannerImageTwo, 1.0f)
                binding.gameBannerImageOne.setImageResource(R.drawable.ic_special_friends_default_avatar)
                // With only one rank, getOrNull passes a null URL to loadAvatar instead of
                // throwing, and gameBannerFrame is GONE then.
                ImageLoadUtils.loadAvatar(
                    itemView.context,
                    avatars.getOrNull(1)?.imageUrl,
                    binding.gameBannerImageOne,
                    Dimens.mediumAvatarSize,
                    Dimens.mediumAvatarSize,
                    true
                )
            }

            // Slot 2 pairs ImageThree with ImageFour. With fewer than three ranks its URL is null
            // and gameBannerFrameTwo stays GONE.
            if (itemUIModel.stealthBits?.getOrNull(2) == 1) {
                ImageLoader.setScale(binding.gameBannerImageThree, 1.1f)
                ImageLoader.setScale(binding.gameBannerImageFour, 1.1f)
                binding.gameBannerImageThree.setImageResource(R.drawable.ic_incognito_rank_default_avatar)
            } else {
                ImageLoader.setScale(binding.gameBannerImageThree, 1.0f)
                ImageLoader.setScale(binding.gameBannerImageFour, 1.0f)
                binding.gameBannerImageThree.setImageResource(R.drawable.ic_special_friends_default_avatar)
                ImageLoadUtils.loadAvatar(
                    itemView.context,
                    avatars.getOrNull(2)?.imageUrl,
                    binding.gameBannerImageThree,
                    Dimens.mediumAvatarSize,
                    Dimens.mediumAvatarSize,
                    true
                )
            }
        }
    }
}
