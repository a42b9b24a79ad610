/*
 * Fills one cell of the gaming rooms grid from an ActivitiesDialogInfo: title and topic text, a
 * circular cover, an optional tag, an online count, a country flag and a game icon. Because
 * holders are reused, the tag, the online count and the game icon are each shown or hidden on
 * every bind, so a previous room's state does not linger in them. The list wrapper calls
 * setCoverSize once, right after the holder is created, to make the cover square.
 */
package com.pelridor.selnerex.ui.gameactivelist

import android.view.View
import android.widget.FrameLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemGamingRoomsBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.selnerex.utils.CountryUtils
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LanguageUtils as LayoutDirectionUtil
class ItemViewHolder(private val binding: ItemGamingRoomsBinding) :
    ViewHolder(binding.root) {

    fun bind(itemUIModel: ActivitiesDialogInfo) {

        binding.apply {

            // room title
            roomTitle.text = itemUIModel.title

            // room topic
            roomDescription.text = itemUIModel.topic
                ?: itemView.resources.getString(R.string.no_room_topic2)

            // cover image
            ImageLoadUtils.loadCircleImage(
                itemView.context,
                itemUIModel.cover.imageUrl,
                roomCover,
                false,
                R.drawable.bg_hot_room_cover_default
            )

            // tag
            if (itemUIModel.tagId > 0) {
                roomTag.visibility = View.VISIBLE
                // Tag details are looked up from VersionsCore by tagId, and only for positive ids.
                val roomTagColor =
                    CoreManager.getCore(VersionsCore::class.java)
                        .getRoomTagColor(itemUIModel.tagId)
                val colour = roomTagColor.colour
                // RTL layouts show nameA and all other layouts show name.
                if (LayoutDirectionUtil.isRtl()) {
                    roomTag.text = roomTagColor.nameA
                } else {
                    roomTag.text = roomTagColor.name
                }
                roomTag.background = DrawableUtils.getDrawable(
                    root.resources, R.drawable.shape_hot_room_tag_friend, 0
                )

            } else {
                // INVISIBLE rather than GONE keeps the tag's space in the cell's layout.
                roomTag.visibility = View.INVISIBLE
            }

            // online num
            if (itemUIModel.onlineNum > 0) {
                onlineNumTips.visibility = View.VISIBLE
                onlineNumTips.setNumber(itemUIModel.onlineNum, true)
            } else {
                onlineNumTips.visibility = View.GONE
                // The count is reset to 0 as well as hidden, so a reused holder does not carry the
                // previous room's number.
                onlineNumTips.setNumber(0, false)
            }

            // room country flag
            val countryIcon = CountryUtils.findCountry(
                if (itemUIModel.countryCode.isNullOrEmpty())
                    ""
                else itemUIModel.countryCode
            )
            // A null or empty country code is looked up as "", and the flag is set only when a
            // country is found.
            countryIcon?.run {
                countryImage.setFlag("", nationFlagStr)
            }

            // game icon
            gameIconImageView.setVisibility(View.GONE)
            // The icon is hidden first and shown only for a non-null gameIcon, so a reused holder
            // never keeps an earlier room's icon.
            itemUIModel.gameIcon?.let {
                gameIconImageView.setVisibility(View.VISIBLE)
                ImageLoader.loadGameIcon(gameIconImageView, it)
            }
        }

    }

    fun setCoverSize(width: Int, height: Int) {
        // The cover's layout params are replaced with new FrameLayout params, so any margins or
        // gravity set in the item layout are dropped.
        binding.roomCover.layoutParams = FrameLayout.LayoutParams(width, height)
    }

}
