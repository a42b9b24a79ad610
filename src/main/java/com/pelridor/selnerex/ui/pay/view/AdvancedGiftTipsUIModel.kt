/*
 * Builds the display data for an advanced-gift tip: a two-colored sentence naming the current
 * titleholder, the titleholder's avatar, the gift icon and a localized level label. The create
 * factory formats the localized sentence around the nickname and colors it in two parts. It always
 * returns an unlocked model.
 */
package com.pelridor.selnerex.ui.pay.view

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.GiftListAdvancedItemListResponseItem
import com.pelridor.xchat_framework.util.config.BasicConfig

data class AdvancedGiftTipsUIModel(
    val content: SpannableStringBuilder,
    val avatarImageUIModel: ImageUIModel,
    val giftIconImageUIModel: ImageUIModel,
    val level: String,
    private val isLocked: Boolean
) {
    companion object {
        fun create(advancedGiftInfo: GiftListAdvancedItemListResponseItem.CurrentAdvancedGiftData, giftIconUrl: String?): AdvancedGiftTipsUIModel {

            val text = BasicConfig.getAppContext().getString(
                R.string.s_1930_this_weeks_gift_titleholder,
                advancedGiftInfo.nickOfName
            )
            val spannable = SpannableStringBuilder(text)
            val color1 = Color.parseColor("#834D0F")
            // Colors every character except the last nickOfName.length ones in the darker shade.
            // For example, a 30-character sentence with a 5-character nickname gets this span over
            // 0..25.
            spannable.setSpan(
                ForegroundColorSpan(color1),
                0,
                spannable.length - advancedGiftInfo.nickOfName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val color2 = Color.parseColor("#C04C00")

            // Colors the final nickOfName.length characters in the second shade, so in the same
            // example this span covers 25..30. The two spans meet exactly and do not overlap.
            spannable.setSpan(
                ForegroundColorSpan(color2),
                spannable.length - advancedGiftInfo.nickOfName.length,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Both image models use the avatar placeholder, so a null giftIconUrl still yields a
            // model.
            return AdvancedGiftTipsUIModel(
                content = spannable,
                avatarImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(advancedGiftInfo.avatarOfName),
                giftIconImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(giftIconUrl),
                level = BasicConfig.getAppContext().getString(R.string.s_1930_lv, advancedGiftInfo.advancedLevelOfName.toString()),
                isLocked = false
            )
        }
    }

    /**
     * Interpolating content uses SpannableStringBuilder.toString, so the log shows only plain text
     * and no color spans.
     */
    override fun toString(): String {
        return "AdvancedGiftTipsUIModel(content=$content, " +
                "avatarImageUIModel=$avatarImageUIModel, " +
                "giftIconImageUIModel=$giftIconImageUIModel, " +
                "level=$level, " +
                "isLocked=$isLocked)"
    }
}
