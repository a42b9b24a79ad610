/*
 * Binds one wall-of-fame row, built from a pair of entries, to its two included user cards. The
 * first entry supplies the category icon and the scrolling description. The second supplies the
 * category title. Tapping either card routes its uid through onUserClick.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.walloffame

import android.view.View
import com.pelridor.selnerex.databinding.ItemWallOfFameBinding
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.selnerex.utils.ViewShakeUtils

class ViewHolder(private val binding: ItemWallOfFameBinding) :
    com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {
    fun bind(itemUIModel: Pair<WallOfFameItemModel, WallOfFameItemModel>) {
        binding.categoryText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            itemUIModel.first.iconResId,
            null,
            null,
            null
        )
        // The title comes from the second entry even though the icon above comes from the first.
        binding.categoryText.text = itemUIModel.second.title

        binding.includedFirst.circleImageView.let {
            ImageLoader.loadImage(it, itemUIModel.first.avatar)
        }
        binding.includedFirst.titleTextView.text = itemUIModel.first.name
        binding.includedFirst.subtitleTextView.text = itemUIModel.first.subtitle
        binding.includedFirst.root.setOnClickListener { onUserClick(itemUIModel.first.uid, it) }

        binding.includedSecond.circleImageView.let {
            ImageLoader.loadImage(it, itemUIModel.second.avatar)
        }
        binding.includedSecond.titleTextView.text = itemUIModel.second.name
        binding.includedSecond.subtitleTextView.text = itemUIModel.second.subtitle
        binding.includedSecond.root.setOnClickListener { onUserClick(itemUIModel.second.uid, it) }

        binding.introductionText.text = itemUIModel.first.description

        // A TextView scrolls marquee text only while it is selected.
        binding.introductionText.isSelected = true
    }

    /**
     * A uid of -1 shakes the tapped card instead of opening a profile, and 0 does nothing. Any
     * other value, for example 42, opens UserInfoActivity for that user.
     */
    private fun onUserClick(uid: Long, v: View) {
        if (uid == -1L) {
            ViewShakeUtils.shake(v)
            return
        }
        if (uid == 0L) {
            return
        }
        UserInfoActivity.start(binding.root.context, uid)
    }
}
