/*
 * Fills one gift row from a GiftInfo: name, price or free label, backpack count, picture,
 * selection highlight and animation, lock state and badge icons. Type 7 rows show a local item
 * icon and item name instead of a loaded picture, price and badge row; type 1 rows show a backpack
 * count and a free label for zero prices. The picture URL can be swapped for a per-level one from
 * GiftService's advanced gift maps. Many views are set on every bind because holders are recycled
 * across gifts by GiftItemListAdapter.
 */
package com.pelridor.selnerex.ui.pay.giftpurchasableview

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import anim.CoupleListItem

import com.qualerix.androidx.widget.DrawableTextView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView
import com.pelridor.selnerex.ui.widget.CoupleLevelTextView
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.Dimens

import purchase.ActivityPointView

class GiftItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val giftImage = itemView.findViewById<ColorSwitchableImageView>(R.id.gift_image)
    private val coupleLevelLabelView = itemView.findViewById<View>(R.id.gift_couple_level_label_view)
    private val giftName = itemView.findViewById<TextView>(R.id.gift_name)
    private val giftGold = itemView.findViewById<TextView>(R.id.gift_gold)
    private val giftLayout = itemView.findViewById<View>(R.id.gift_layout)
    private val effectIcon = itemView.findViewById<ImageView>(R.id.icon_gift_effect)
    private val soundEffectIcon = itemView.findViewById<ImageView>(R.id.icon_sound_effect)
    private val newIcon = itemView.findViewById<ImageView>(R.id.icon_gift_new)
    private val limitTimeIcon = itemView.findViewById<ImageView>(R.id.icon_gift_limit_time)
    private val nobleIcon = itemView.findViewById<ImageView>(R.id.icon_gift_noble)
    private val weekIcon = itemView.findViewById<ImageView>(R.id.icon_gift_week)
    private val discountText = itemView.findViewById<TextView>(R.id.tv_discount)
    private val namingText = itemView.findViewById<TextView>(R.id.tv_naming)
    private val iconsLayout = itemView.findViewById<View>(R.id.ll_icons)
    private val itemName = itemView.findViewById<TextView>(R.id.gift_item_name)
    private val giftItemImage = itemView.findViewById<ImageView>(R.id.gift_item)
    private val lockStatusView = itemView.findViewById<GiftLockStatusView>(R.id.lock_status_view)
    private val packageNumText = itemView.findViewById<DrawableTextView>(R.id.tv_package_num)
    private val peaIcon = itemView.findViewById<AppCompatImageView>(R.id.gift_pea)

    @DrawableRes
    private fun resolveTypeIconRes(position: Int): Int {
        return when (position) {
            1 -> R.drawable.ic_gift_item_headwear
            2 -> R.drawable.ic_gift_item_theme
            3 -> R.drawable.ic_gift_item_vip
            else -> R.drawable.ic_gift_item_car
        }
    }

    private var bindingPosition: Int = 0

    fun setBindingPosition(bindingPosition: Int) {
        this.bindingPosition = bindingPosition
    }

    fun bind(gift: GiftInfo, purchaseCondition: ActivityPointView) {
        val context = itemView.context
        // True for every type except 1; type 1 gets the backpack count and the free label below,
        // other types get the plain price and badge icons.
        val isDefaultGiftType = 1 != gift.giftType

        this.setBindingPosition(bindingAdapterPosition)

        giftName.text = gift.giftName

        itemName.text = gift.giftName
        coupleLevelLabelView.visibility = View.GONE

        if (gift.pea) {
            peaIcon.visibility = View.VISIBLE
        } else {
            peaIcon.visibility = View.GONE
        }

        // Type 7 rows hide the badge row, price and gift name and show the item name in their
        // place.
        if (gift.giftType == 7) {
            iconsLayout.visibility = View.GONE
            giftGold.visibility = View.GONE
            giftName.visibility = View.GONE
            itemName.visibility = View.VISIBLE
        } else {
            iconsLayout.visibility = View.VISIBLE
            giftGold.visibility = View.VISIBLE
            giftName.visibility = View.VISIBLE
            itemName.visibility = View.GONE
        }

        // 判断是否是默认礼物  背包数量不大于1时候不显示
        if (isDefaultGiftType) {
            giftGold.setTextColor(ContextCompat.getColor(context, R.color.color_F3D965))
            if (gift.pea) {
                giftGold.text = gift.peaPrice.toString()
            } else {
                giftGold.text = gift.goldPrice.toString()
            }
            packageNumText.visibility = View.GONE
        } else {
            // Example: a backpack count of 3 shows the badge "3"; a count of 1 or 0 hides it.
            if (gift.userGiftPurseNum > 1) {
                packageNumText.visibility = View.VISIBLE
                packageNumText.text = gift.userGiftPurseNum.toString()
            } else {
                packageNumText.visibility = View.GONE
            }
            giftGold.setTextColor(ContextCompat.getColor(context, R.color.color_F3D965))

            // For type 1, a pea or gold price of 0 or less shows the free string instead of a
            // number; for other types a zero price is shown as 0.
            if (gift.pea) {
                if (gift.peaPrice > 0L) {
                    giftGold.text = gift.peaPrice.toString()
                } else {
                    giftGold.text = context.getString(R.string.free)
                }
            } else {
                if (gift.goldPrice > 0) {
                    giftGold.text = gift.goldPrice.toString()
                } else {
                    giftGold.text = context.getString(R.string.free)
                }
            }
        }
        if (gift.giftType == 7) {
            giftImage.visibility = View.GONE
            giftItemImage.visibility = View.VISIBLE
            giftItemImage.setImageResource(resolveTypeIconRes(bindingAdapterPosition))
        } else {
            giftImage.visibility = View.VISIBLE
            giftItemImage.visibility = View.GONE
            // The base URL is replaced only when the gift has current advanced data with a level
            // and the all-levels map has an entry for that gift and level; if any lookup misses,
            // giftUrl is loaded.
            var url = gift.giftUrl
            val advancedData =
                GiftService.shared.currentAdvancedGiftDataMap[gift.giftId]
            val level = advancedData?.advancedLevel
            GiftService.shared.allAdvancedGiftInfoMap[gift.giftId]?.let { levelGiftMap ->
                levelGiftMap[level]?.let { info ->
                    url = info.picUrl
                }
            }
            ImageLoadUtils.loadImage(
                context,
                url,
                Dimens.instance.mediumAvatarSize,
                Dimens.instance.mediumAvatarSize,
                giftImage
            )
        }

        // Type 7 rows never get the selected background, but they still animate below when
        // selected.
        if (gift.isSelected && gift.giftType != 7) {
            giftLayout.setBackgroundResource(R.drawable.bg_gift_ly)
        } else {
            giftLayout.background = null
        }

        // A selected row plays the effect once for 500 ms; otherwise any running or pending
        // animation is cleared so a recycled view does not carry over the effect of the row it
        // showed before.
        if (gift.isSelected) {
            CoupleListItem.animate(giftImage).selectedEffect().repeatCount(0).duration(500L).start()
        } else {
            giftImage.clearAnimation()
            giftImage.animate()?.cancel()
        }

        // Start each bind colored and unlocked; only the blind-box branch below may dim or lock
        // the row.
        giftImage.setColorEnabled(true)
        lockStatusView.setUnlocked(true)

        // These branches are exclusive and checked in order, so a naming gift never gets the
        // couple label or blind-box lock, and the badge icons are only set in the last branch.
        if (gift.isNamingGift) {
            namingText.text = gift.giftCustomName
            namingText.visibility = View.VISIBLE
            namingText.isSelected = true
        } else if (gift.isCoupleGift && gift.nobleId > 0) {
            coupleLevelLabelView.visibility = View.VISIBLE
            // The couple level background is chosen from nobleId, which the noble icon check below
            // skips for couple gifts.
            coupleLevelLabelView.setBackgroundResource(CoupleLevelTextView.Companion.levelBackgroundRes(gift.nobleId))
        } else if (gift.isBlindBoxGift) {
            lockStatusView.setUnlocked(gift.canUsage())
            giftImage.setColorEnabled(gift.canUsage())
        } else {
            namingText.text = ""
            namingText.isSelected = false
            namingText.visibility = View.GONE
            // Badges appear only for types other than 1; the effect, sound, time-limit, new and
            // week-star badges also need a nobleId of 0 or less, while the discount label needs
            // only its flag.
            effectIcon.visibility = if (isDefaultGiftType) {
                if (gift.isHasEffect && gift.nobleId <= 0) View.VISIBLE else View.GONE
            } else View.GONE
            soundEffectIcon.visibility = if (isDefaultGiftType) {
                if (gift.isVoice && gift.nobleId <= 0) View.VISIBLE else View.GONE
            } else View.GONE
            limitTimeIcon.visibility = if (isDefaultGiftType) {
                if (gift.isHasTimeLimit && gift.nobleId <= 0) View.VISIBLE else View.GONE
            } else View.GONE
            newIcon.visibility = if (isDefaultGiftType) {
                if (gift.isHasLatest && gift.nobleId <= 0) View.VISIBLE else View.GONE
            } else View.GONE
            weekIcon.visibility = if (isDefaultGiftType) {
                if (gift.isWeekStar && gift.nobleId <= 0) View.VISIBLE else View.GONE
            } else View.GONE
            discountText.visibility = if (isDefaultGiftType) {
                if (gift.isDiscountFlag) View.VISIBLE else View.GONE
            } else View.GONE
        }

        if (gift.isNobleGift && gift.nobleId > 0) {
            if (gift.isCoupleGift) {
                nobleIcon.visibility = View.GONE
            } else {
                try {
                    val r = context.resources
                    // The drawable is looked up by name at runtime, so nobleId 3 looks for a
                    // drawable named vip3 in the app package.
                    nobleIcon.setImageResource(
                        r.getIdentifier(
                            "vip" + gift.nobleId,
                            "drawable",
                            context.packageName
                        )
                    )
                } catch (e: Exception) {
                    LogUtil.e("资源图片不存在")
                }
                nobleIcon.visibility = View.VISIBLE
            }
        } else {
            nobleIcon.visibility = View.GONE
        }

    }


}
