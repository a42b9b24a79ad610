/*
 * Maps a gift to its tips model the same way as the level-based one: icon and title come from the
 * gift, and the link is built by BaseUrl from the gift's level. Only gift type 11 gets the fixed
 * banner background; others get none.
 */
package app.gift.tips

import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.gift.GiftInfo

data class CoupleGiftTipsUIModel(
    var iconImageUIModel: ImageUIModel? = null,

    var actUrl: String? = null,

    var actTitle: String? = null,

    /**
     * 背景
     */
    val backgroundDrawable: Int? = null
) {

    /**
     * 默认为第1个等级
     */
    var level: Int = 1

    companion object {

        fun fromGiftInfo(giftInfo: GiftInfo): CoupleGiftTipsUIModel {
            val actUrl = BaseUrl.blindBoxGift(giftInfo.blindBoxLevel)
            return CoupleGiftTipsUIModel(
                iconImageUIModel = ImageUIModel.fromUrl(giftInfo.actIcon),
                actUrl,
                giftInfo.actTitle,
                if (giftInfo.giftType == 11) {
                    R.drawable.ic_couple_pair_rules_banner
                } else {
                    null
                }
            ).apply {
                // Kept outside the constructor, so it is not part of equals or copy.
                level = giftInfo.blindBoxLevel
            }
        }

    }

}
