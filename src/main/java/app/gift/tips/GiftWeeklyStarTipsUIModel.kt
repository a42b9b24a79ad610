/*
 * Turns one weekly-star list entry into a tips model whose text is a localized string holding the
 * entry's nickname, coloured in two parts, along with the avatar, gift id and a lock flag.
 */
package app.gift.tips

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.GiftListWeekStarItemListResponse
import com.pelridor.xchat_framework.util.config.BasicConfig

data class GiftWeeklyStarTipsUIModel(
    val content: SpannableStringBuilder,
    val avatarImageUIModel: ImageUIModel,
    val isLocked: Boolean,
    val giftId: Int
) {

    companion object {

        fun fromWeeklyStarItem(item: GiftListWeekStarItemListResponse.GiftListWeekStarItemListResponseItem): GiftWeeklyStarTipsUIModel {
            val nickname = item.nickOfName
            val content = BasicConfig.INSTANCE.appContext.getString(R.string.s_1930_this_weeks_gift_titleholder, nickname)
            // The split point is the text length minus the nickname length, so a 20-character text
            // ending in a 6-character nickname gets the first colour on 0..14 and the second on
            // 14..20.
            val result = SpannableStringBuilder(content)
            // The nickname sits at the end of the text and gets its own colour
            result.setSpan(
                ForegroundColorSpan(Color.parseColor("#834D0F")),
                0,
                result.length - nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            result.setSpan(
                ForegroundColorSpan(Color.parseColor("#C04C00")),
                result.length - nickname.length,
                result.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // isLocked is drawn at random on each call, so the same item can yield different
            // models.
            return GiftWeeklyStarTipsUIModel(
                content = result,
                avatarImageUIModel = ImageUIModel.fromUrl(item.avatarOfName),
                isLocked = (0..1).random() == 1,
                giftId = item.giftId
            )
        }
    }
}
