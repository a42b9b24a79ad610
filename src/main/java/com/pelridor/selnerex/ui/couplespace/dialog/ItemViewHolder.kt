/*
 * Binds one couple row: both avatars, the level icon and text, the intimacy value and the day
 * count, plus an animated level badge that loads asynchronously. Each bind first cancels the badge
 * load still pending from the previous bind and clears its asset, so a recycled holder never plays
 * another item's animation.
 */
package com.pelridor.selnerex.ui.couplespace.dialog

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.databinding.ItemCoupleListBinding
import com.pelridor.selnerex.net.service.CoupleService
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.selnerex.utils.load
import com.pelridor.xchat_framework.util.subscribeSafely
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import rxutil.applySchedulers

class ItemViewHolder(val binding: ItemCoupleListBinding) : ViewHolder(binding.root) {

    private var position = 0

    private val svgaDisposables = CompositeDisposable()

    fun bind(itemUIModel: CoupleListItem, position: Int) {
        this.position = position

        // Alpha rather than visibility hides the top label on every row except adapter position 0,
        // so the label keeps its space in the layout.
        binding.topLabelText.alpha = if (absoluteAdapterPosition == 0) 1f else 0f
        binding.leftAvatarImageView.load(itemUIModel.leftAvatarUrl)
        binding.rightAvatarImageView.load(itemUIModel.rightAvatarUrl)

        svgaDisposables.clear()
        binding.svgaImage.clearAsset(false)

        // Level 0 means there is no badge: the room icon is hidden, loops is set to 0 (the level
        // value), and nothing is loaded.
        if (itemUIModel.level == 0) {
            binding.coupleRoomIcon.alpha = 0f
            binding.svgaImage.loops = itemUIModel.level
        } else {
            binding.coupleRoomIcon.alpha = 1f
            val svgaDisposable = CoupleService.shared.loadLevelSvga(itemUIModel.level, itemUIModel.medalType)
                .applySchedulers()
                .subscribeSafely({
                    binding.svgaImage.setVideoItem(it)
                    binding.svgaImage.startAnimation()
                }, {
                    LogUtil.e("prepareSvg", it.localizedMessage)
                })

            svgaDisposable.addTo(svgaDisposables)
        }

        binding.coupleRoomIcon.showLevel(itemUIModel.level)

        binding.coupleLevelText.bindLevel(itemUIModel.level)

         binding.intimacyValueText.text = itemUIModel.intimacyValue

        binding.dayCountText.text = itemUIModel.dayText
        // Selecting the day text lets it scroll if its layout uses marquee ellipsizing.
        binding.dayCountText.isSelected = true
        binding.dayCountText.isFocusable = true
    }

    companion object
}
