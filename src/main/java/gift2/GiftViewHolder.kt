/*
 * Fills one gift cell of a RecyclerView from a GiftInfo. The holder looks up all child views once,
 * when it is built, and bind then rewrites each of them on every call. Because holders are
 * recycled, bind first resets the badges, lock state and colour to defaults, then lets exactly one
 * of four branches (naming, couple, blind box, plain) turn its own badges back on. The price text,
 * the image source (a plain URL, an advanced-level URL from GiftService's shared maps, or a local
 * drawable for type 7) and the background all depend on the gift type and flags.
 */
package gift2

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.pay.giftpurchasableview.GiftLockStatusView
import com.pelridor.selnerex.ui.pay.giftpurchasableview.PurchaseCondition
import com.pelridor.selnerex.ui.widget.ColorSwitchableImageView
import com.pelridor.selnerex.ui.widget.CoupleLevelTextView
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2

import com.github.florent37.viewanimator.ViewAnimator

/**
 * Open so subclasses can override bind. The getters expose only the image, name and price views to
 * callers.
 */
open class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val giftImage = itemView.findViewById<ColorSwitchableImageView>(R.id.gift_image)
    private val coupleLevelLabelView =
        itemView.findViewById<View>(R.id.gift_couple_level_label_view)
    private val giftName = itemView.findViewById<TextView>(R.id.gift_name)
    private val giftGold = itemView.findViewById<TextView>(R.id.gift_gold)
    private val giftLayout = itemView.findViewById<View>(R.id.gift_layout)
    private val iconGiftEffect = itemView.findViewById<ImageView>(R.id.icon_gift_effect)
    private val iconSoundEffect = itemView.findViewById<ImageView>(R.id.icon_sound_effect)
    private val iconGiftNew = itemView.findViewById<ImageView>(R.id.icon_gift_new)
    private val iconGiftLimitTime = itemView.findViewById<ImageView>(R.id.icon_gift_limit_time)
    private val iconGiftNoble = itemView.findViewById<ImageView>(R.id.icon_gift_noble)
    private val iconGiftWeek: ImageView = itemView.findViewById(R.id.icon_gift_week)

    private val tvDiscount = itemView.findViewById<TextView>(R.id.tv_discount)
    private val tvNaming = itemView.findViewById<TextView>(R.id.tv_naming)
    private val llIcons = itemView.findViewById<View>(R.id.ll_icons)
    private val giftItemName = itemView.findViewById<TextView>(R.id.gift_item_name)
    private val giftItem = itemView.findViewById<ImageView>(R.id.gift_item)
    private val lockStatusView: GiftLockStatusView = itemView.findViewById(R.id.lock_status_view)
    private val tvPackageNum = itemView.findViewById<DrawableTextView>(R.id.tv_package_num)
    private val giftPea = itemView.findViewById<AppCompatImageView>(R.id.gift_pea)

    /**
     * Positions 1, 2 and 3 map to the headwear, theme and vip drawables. Every other value,
     * including 0 and NO_POSITION (-1), gets the car drawable, so the first cell shows the car
     * icon.
     */
    private fun getGiftTypeIcon(position: Int): Int {
        return when (position) {
            1 -> R.drawable.ic_gift_item_headwear
            2 -> R.drawable.ic_gift_item_theme
            3 -> R.drawable.ic_gift_item_vip
            else -> R.drawable.ic_gift_item_car
        }
    }

    /**
     * Written only through setPosition, which bind calls with bindingAdapterPosition.
     */
    private var position = 0

    fun getGiftImage() = giftImage

    fun getGiftName() = giftName

    fun getGiftGold() = giftGold

    fun setPosition(position: Int) {
        this.position = position
    }

    open fun bind(
        giftInfo: GiftInfo,
        purchaseCondition: PurchaseCondition,
        selected: Boolean,
        darkBackground: Boolean,
        isSelect: Boolean
    ) {
        val context = itemView.context

        // Every type except 1 counts as gold. Type 1 takes the else branch below, which shows a
        // count badge and the free label.
        val isGold = 1 != giftInfo.giftType

        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is not currently
        // tied to an adapter item.
        setPosition(bindingAdapterPosition)

        giftName.text = giftInfo.giftName
        giftItemName.text = giftInfo.giftName
        coupleLevelLabelView.visibility = View.GONE
        val pea = giftInfo.pea
        if (pea) {
            giftPea.visibility = View.VISIBLE
        } else {
            giftPea.visibility = View.GONE
        }
        // Type 7 cells show only the item name: the icon row, the price and the upper name are
        // hidden.
        if (giftInfo.giftType == 7) {
            llIcons.visibility = View.GONE
            giftGold.visibility = View.GONE
            giftName.visibility = View.GONE
            giftItemName.visibility = View.VISIBLE
        } else {
            llIcons.visibility = View.VISIBLE
            giftGold.visibility = View.VISIBLE
            giftName.visibility = View.VISIBLE
            giftItemName.visibility = View.GONE

        }
        // Gold gifts show the raw price even when it is 0. The pea price wins over the gold price
        // when the pea flag is set.
        if (isGold) {
            giftGold.setTextColor(ContextCompat.getColor(context, R.color.color_F3D965))
            if (giftInfo.pea) {
                giftGold.text = giftInfo.peaPrice.toString()
            } else {
                giftGold.text = giftInfo.goldPrice.toString()
            }
            tvPackageNum.visibility = View.GONE
        } else {
            // The count badge appears only for more than one held item, so a count of 1 or 0 shows
            // no number.
            if (giftInfo.userGiftPurseNum > 1) {
                tvPackageNum.visibility = View.VISIBLE
                tvPackageNum.text = giftInfo.userGiftPurseNum.toString()
            } else {
                tvPackageNum.visibility = View.GONE
            }
            giftGold.setTextColor(ContextCompat.getColor(context, R.color.color_F3D965))
            if (giftInfo.pea) {
                // Non-gold gifts show the free string when the chosen price is 0 or less. For
                // example, peaPrice 0 shows the free string for type 1 but the text "0" for type
                // 3.
                if (giftInfo.peaPrice > 0) {
                    giftGold.text = giftInfo.peaPrice.toString()
                } else {
                    giftGold.text = context.getString(R.string.free)
                }
            } else {
                if (giftInfo.goldPrice > 0) {
                    giftGold.text = giftInfo.goldPrice.toString()
                } else {
                    giftGold.text = context.getString(R.string.free)
                }
            }

        }
        // Type 7 swaps the network image for a local drawable picked by adapter position, not by
        // gift data.
        if (giftInfo.giftType == 7) {
            giftImage.visibility = View.GONE
            giftItem.visibility = View.VISIBLE
            giftItem.setImageResource(getGiftTypeIcon(bindingAdapterPosition))
        } else {
            giftImage.visibility = View.VISIBLE
            giftItem.visibility = View.GONE
            // The base URL is replaced only when the current advanced data has a level and the
            // full level map holds an entry for that level. Otherwise the plain giftUrl is loaded.
            var giftUrl: String? = giftInfo.giftUrl
            val data =
                GiftService.shared.currentAdvancedGiftDataMap[giftInfo.giftId]
            val advancedLevel = data?.advancedLevel
            val advancedMap =
                GiftService.shared.allAdvancedGiftInfoMap[giftInfo.giftId]
            // the sorted level map rejects null keys
            if (advancedMap != null && advancedLevel != null) {
                val advancedGiftInfo = advancedMap[advancedLevel]
                if (advancedGiftInfo != null) {
                    giftUrl = advancedGiftInfo.picUrl
                }
            }
            // Loads into a square of ScreenUtil2.dp58Px on each side.
            ImageLoadUtils.loadImage(
                context,
                giftUrl,
                ScreenUtil2.dp58Px,
                ScreenUtil2.dp58Px,
                giftImage
            )

        }
        // Type 7 never gets a selected background, even when isSelected is true. On a light
        // background an unselected cell has its background cleared to null.
        if (giftInfo.isSelected && giftInfo.giftType != 7) {
            if (darkBackground) {
                giftLayout.setBackgroundResource(R.drawable.bg_gift_item_dark_selected)
            } else {
                giftLayout.setBackgroundResource(R.drawable.bg_gift_ly)
            }
        } else {
            if (darkBackground) {
                giftLayout.setBackgroundResource(R.drawable.bg_gift_item_dark)
            } else {
                giftLayout.background = null
            }
        }


        // A selected gift gets a one-shot 500 ms highlight. An unselected one has both animation
        // mechanisms cancelled, so a recycled holder does not keep animating a previous gift.
        if (giftInfo.isSelected) {
            ViewAnimator.animate(giftImage)
                .highlight().repeatCount(0)
                .duration(500L)
                .start()
        } else {
            giftImage.clearAnimation()
            giftImage.animate()?.cancel()
        }

        // These defaults (colour on, locked state true) change only in the blind-box branch, so
        // every other gift type renders with them.
        giftImage.setColorEnabled(true)

        lockStatusView.setLockedState(true)

        // Clears every badge before the branches run. Without this, badges from the previously
        // bound gift would stay visible.
        tvNaming.text = ""
        tvNaming.isSelected = false
        tvNaming.visibility = View.GONE
        iconGiftEffect.visibility = View.GONE
        iconSoundEffect.visibility = View.GONE
        iconGiftLimitTime.visibility = View.GONE
        iconGiftNew.visibility = View.GONE
        iconGiftWeek.visibility = View.GONE
        tvDiscount.visibility = View.GONE
        // The branches are exclusive in this order, so a naming gift shows none of the couple,
        // blind-box or plain badges.
        if (giftInfo.isNamingGift) {
            tvNaming.text = giftInfo.giftCustomName
            tvNaming.visibility = View.VISIBLE
            tvNaming.isSelected = true
        } else if (giftInfo.isCoupleGift && giftInfo.nobleId > 0) {
            coupleLevelLabelView.visibility = View.VISIBLE
            coupleLevelLabelView.setBackgroundResource(CoupleLevelTextView.Companion.getLevelBackground(giftInfo.nobleId))
        } else if (giftInfo.isBlindBoxGift) {
            // For a blind box, canUsage() sets both the lock status and whether the image is drawn
            // in colour.
            lockStatusView.setLockedState(giftInfo.canUsage())

            giftImage.setColorEnabled(giftInfo.canUsage())

        } else {
            // Effect, sound, time-limit, new and week badges need a gold gift with no positive
            // nobleId. The discount badge checks only isGold and the discount flag.
            iconGiftEffect.visibility = if (isGold && giftInfo.isHasEffect && giftInfo.nobleId <= 0) View.VISIBLE else View.GONE
            iconSoundEffect.visibility = if (isGold && giftInfo.isVoice && giftInfo.nobleId <= 0) View.VISIBLE else View.GONE
            iconGiftLimitTime.visibility = if (isGold && giftInfo.isHasTimeLimit && giftInfo.nobleId <= 0) View.VISIBLE else View.GONE
            iconGiftNew.visibility = if (isGold && giftInfo.isHasLatest && giftInfo.nobleId <= 0) View.VISIBLE else View.GONE
            iconGiftWeek.visibility = if (isGold && giftInfo.isWeekStar && giftInfo.nobleId <= 0) View.VISIBLE else View.GONE
            tvDiscount.visibility = if (isGold && giftInfo.isDiscountFlag) View.VISIBLE else View.GONE
        }

        // The noble icon shows only for a noble gift with a positive nobleId that is not a couple
        // gift.
        if (!giftInfo.isNobleGift || giftInfo.nobleId <= 0) {
            iconGiftNoble.visibility = View.GONE
        } else {
            if (giftInfo.isCoupleGift) {
                iconGiftNoble.visibility = View.GONE
            } else {
                // nobleId 2 to 8 pick vip2 to vip8. The value 1, and any id above 8 such as 9,
                // falls back to vip1.
                iconGiftNoble.setImageResource(
                    when (giftInfo.nobleId) {
                        2 -> R.drawable.vip2
                        3 -> R.drawable.vip3
                        4 -> R.drawable.vip4
                        5 -> R.drawable.vip5
                        6 -> R.drawable.vip6
                        7 -> R.drawable.vip7
                        8 -> R.drawable.vip8
                        else -> R.drawable.vip1
                    }
                )
                iconGiftNoble.visibility = View.VISIBLE
            }
        }
    }

}
