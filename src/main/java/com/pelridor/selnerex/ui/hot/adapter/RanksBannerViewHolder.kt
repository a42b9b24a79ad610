/*
 * Binds a non-game ranking banner page with its background, its title and up to three top-rank
 * avatars from ranks. All avatar views are hidden first and then shown according to the list size.
 * For Charisma and LocalTyrant rankings, a stealthBits entry of 1 makes its slot show the
 * incognito drawable instead of loading the URL. Other rank types always load the avatars. Scale
 * and size are set on every bind because holders are reused across pages.
 */
package com.pelridor.selnerex.ui.hot.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemHotRankBannerBinding
import com.pelridor.selnerex.ui.hot.RankBannerItemUIModel as HotRankBannerItemUIModel
import com.pelridor.selnerex.ui.hot.RankType
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.Dimens

class RanksBannerViewHolder(private val binding: ItemHotRankBannerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUIModel: HotRankBannerItemUIModel) {
        binding.backgroundImageView.setImageResource(itemUIModel.bgDrawableResId)
        binding.titleTextView.setText(itemUIModel.titleStringResId)

        // Hiding first means a null or empty ranks list leaves no avatars from a previously bound
        // page.
        binding.firstHeaderImageView.visibility = View.GONE
        binding.firstHeaderWearImageView.visibility = View.GONE
        binding.secondHeaderImageView.visibility = View.GONE
        binding.thirdHeaderImageView.visibility = View.GONE



        val avatars = itemUIModel.ranks
        if (!avatars.isNullOrEmpty()) {
            // For example, two ranks give showSecond true and showThird false, so only the first
            // two slots become visible.
            val showSecond = avatars.size >= 2
            val showThird = avatars.size >= 3

            binding.firstHeaderImageView.visibility = View.VISIBLE
            binding.firstHeaderWearImageView.visibility = View.VISIBLE
            binding.secondHeaderImageView.visibility = if (showSecond) View.VISIBLE else View.GONE
            binding.thirdHeaderImageView.visibility = if (showThird) View.VISIBLE else View.GONE

            // !!! 仅仅魅力榜和土豪榜使用
            if (itemUIModel.rankType == RankType.Charisma || itemUIModel.rankType == RankType.LocalTyrant) {
                // A slot is masked only when stealthBits exists and its entry is exactly 1. Null,
                // a shorter list or any other value load the real avatar. A masked first slot and
                // its wear overlay are scaled to 1.1.
                if (itemUIModel.stealthBits?.getOrNull(0) == 1) {
                    ImageLoader.setScale(binding.firstHeaderImageView, 1.1f)
                    ImageLoader.setScale(binding.firstHeaderWearImageView, 1.1f)
                    binding.firstHeaderImageView.setImageResource(R.drawable.ic_incognito_rank_default_avatar)
                } else {
                    ImageLoader.setScale(binding.firstHeaderImageView, 1.0f)
                    ImageLoader.setScale(binding.firstHeaderWearImageView, 1.0f)
                    binding.firstHeaderImageView.setImageResource(R.drawable.ic_special_friends_default_avatar)
                    // The default drawable is set before the load, so a reused view starts from it
                    // rather than from an older page's avatar.
                    ImageLoadUtils.loadAvatar(
                        itemView.context,
                        avatars[0].imageUrl,
                        binding.firstHeaderImageView,
                        Dimens.mediumAvatarSize,
                        Dimens.mediumAvatarSize,
                        true
                    )
                }

                // A masked slot becomes a dp36 square and an unmasked one returns to
                // smallAvatarSize. Both branches set the size because the holder may carry the
                // other size from its last page.
                if (itemUIModel.stealthBits?.getOrNull(1) == 1) {
                    binding.secondHeaderImageView.let {
                        it.layoutParams.width = Dimens.dp36
                        it.layoutParams.height = Dimens.dp36
                    }
                    binding.secondHeaderImageView.setImageResource(R.drawable.ic_incognito_rank_default_avatar)
                } else {
                    binding.secondHeaderImageView.let {
                        it.layoutParams.width = Dimens.smallAvatarSize
                        it.layoutParams.height = Dimens.smallAvatarSize
                    }
                    binding.secondHeaderImageView.setImageResource(R.drawable.ic_special_friends_default_avatar)
                    // The load is guarded because avatars[1] would throw with a single rank. The
                    // view is GONE in that case anyway.
                    if (showSecond) {
                        ImageLoadUtils.loadAvatar(
                            itemView.context,
                            avatars[1].imageUrl,
                            binding.secondHeaderImageView,
                            Dimens.mediumAvatarSize,
                            Dimens.mediumAvatarSize,
                            true
                        )
                    }
                }

                if (itemUIModel.stealthBits?.getOrNull(2) == 1) {
                    binding.thirdHeaderImageView.let {
                        it.layoutParams.width = Dimens.dp36
                        it.layoutParams.height = Dimens.dp36
                    }
                    binding.thirdHeaderImageView.setImageResource(R.drawable.ic_incognito_rank_default_avatar)
                } else {
                    binding.thirdHeaderImageView.let {
                        it.layoutParams.width = Dimens.smallAvatarSize
                        it.layoutParams.height = Dimens.smallAvatarSize
                    }

                    binding.thirdHeaderImageView.setImageResource(R.drawable.ic_special_friends_default_avatar)
                    if (showThird) {
                        ImageLoadUtils.loadAvatar(
                            itemView.context,
                            avatars[2].imageUrl,
                            binding.thirdHeaderImageView,
                            Dimens.mediumAvatarSize,
                            Dimens.mediumAvatarSize,
                            true
                        )
                    }
                }
            } else {
                // Other rank types ignore stealthBits and reset the scale and sizes that a
                // Charisma or LocalTyrant page may have left on this holder.
                ImageLoader.setScale(binding.firstHeaderImageView, 1.0f)
                ImageLoader.setScale(binding.firstHeaderWearImageView, 1.0f)

                binding.thirdHeaderImageView.let {
                    it.layoutParams.width = Dimens.smallAvatarSize
                    it.layoutParams.height = Dimens.smallAvatarSize
                }

                binding.secondHeaderImageView.let {
                    it.layoutParams.width = Dimens.smallAvatarSize
                    it.layoutParams.height = Dimens.smallAvatarSize
                }

                binding.thirdHeaderImageView.setImageResource(R.drawable.ic_special_friends_default_avatar)

                // avatars[0] always exists here because this branch only runs for a non-empty
                // list.
                ImageLoadUtils.loadAvatar(
                    itemView.context, avatars[0].imageUrl, binding.firstHeaderImageView,
                    Dimens.mediumAvatarSize,
                    Dimens.mediumAvatarSize,
                    true
                )

                if (showSecond) {
                    ImageLoadUtils.loadAvatar(
                        itemView.context, avatars[1].imageUrl, binding.secondHeaderImageView,
                        Dimens.mediumAvatarSize,
                        Dimens.mediumAvatarSize,
                        true
                    )
                }

                if (showThird) {
                    ImageLoadUtils.loadAvatar(
                        itemView.context, avatars[2].imageUrl, binding.thirdHeaderImageView,
                        Dimens.mediumAvatarSize,
                        Dimens.mediumAvatarSize,
                        true
                    )
                }
            }
        }
    }
}
