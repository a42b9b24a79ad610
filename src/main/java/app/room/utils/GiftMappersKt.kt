/*
 * Extension factories on two banner model companions that turn gift events into display models.
 * The combo mapper copies counts, avatar, names and gift image, builds the target line and combo
 * key, and styles the banner by isNamer. The lucky-gift mapper formats the gold won and the return
 * ratio as text.
 */
package app.room.utils

import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.text.HtmlCompat as HtmlUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.combogiftview.GiftComboBannerItemUIModel
import com.pelridor.xchat_core.gift.GiftReceiveInfo
import com.pelridor.xchat_core.model.LuckyGiftMessage
import com.pelridor.xchat_framework.util.config.BasicConfig
import app.luckygift.LuckyGiftBannerUIModel

/**
 * 将礼物接受消息转换为连击横幅条目
 */
fun GiftComboBannerItemUIModel.Companion.toComboBannerItem(giftReceiveInfo: GiftReceiveInfo): GiftComboBannerItemUIModel {
    // isAllMicroMember wins over targetNick. For example, all-mic plus multi-mic gives "Send to
    // Multiple people", and a single target nick "abc" gives "Send to abc".
    val targetText = "Send to " + if (giftReceiveInfo.isAllMicroMember) {
        if (giftReceiveInfo.isMultiMicMember) {
            "Multiple people"
        } else {
            "All microphone"
        }
    } else {
        giftReceiveInfo.targetNick
    }
    return GiftComboBannerItemUIModel().apply {
        this.currentNum = giftReceiveInfo.giftNum
        this.comboCount = giftReceiveInfo.comboCount
        this.comboFrequencyCount = giftReceiveInfo.comboFrequencyCount
        this.avatar = giftReceiveInfo.avatar
        this.title = giftReceiveInfo.nick
        this.subtitle = targetText
        this.giftUrl = giftReceiveInfo.giftOptimizedUrl
        // Sender uid, gift id and combo id joined by dashes; uid 7, gift 3, combo 9 give "7-3-9".
        this.comboId = "${giftReceiveInfo.uid}-${giftReceiveInfo.giftId}-${giftReceiveInfo.comboId}"
        this.ignoreComboCount = giftReceiveInfo.ignoreComboCount
        // isNamer drives both the advanced background and the top-right icon.
        this.backgroundDrawableRes = if (giftReceiveInfo.isNamer) {
            R.drawable.bg_item_combo_advanced_gift
        } else {
            R.drawable.bg_item_combo_normal_gift
        }
        this.isEnableTopRightIcon = giftReceiveInfo.isNamer
    }
}

fun LuckyGiftBannerUIModel.Companion.toLuckyGiftBanner(luckyGiftMessage: LuckyGiftMessage): LuckyGiftBannerUIModel {
    // 这是用来描述，中了多少个什么币的奖励
    val rewardPickTipText: CharSequence = SpannableStringBuilder().apply {
        val coin: Long = luckyGiftMessage.outputGold.toLong()
        // No separator is inserted: outputGold 500 becomes "500" directly followed by the coin
        // string.
        val coinText: String = coin.toString() + BasicConfig.appContext.getString(R.string.s_1840_coin)
        append(coinText)
    }.let { SpannedString(it) }
    // The proportion is formatted into the string resource as text, then parsed as HTML with flags
    // 0, HtmlCompat's legacy mode.
    val rewardProportionTipText: CharSequence = HtmlUtils.fromHtml(
        BasicConfig.appContext.getString(
            R.string.congratulations_to_get_times_coins_back,
            luckyGiftMessage.proportion.toString()
        ),
        0
    )
    return LuckyGiftBannerUIModel(
        rewardPickTipText,
        rewardProportionTipText,
        R.drawable.bg_lucky_gift_proportion_reward_tip_view_wrapper2
    )
}
