package app.luckygift

import androidx.annotation.DrawableRes

/**
 * A lucky gift reward banner: what was won, the proportion won back, and the banner background.
 */
data class LuckyGiftBannerUIModel(
    val rewardPickTipText: CharSequence,
    val rewardProportionTipText: CharSequence,
    @DrawableRes val backgroundResId: Int
) {
    companion object
}
