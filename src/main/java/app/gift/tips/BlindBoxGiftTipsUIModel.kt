/*
 * Maps a gift to the tips shown for it: icon and title come from the gift, while the link is built
 * by BaseUrl from the gift's level. Gift type 10 gets a background picked by level, and any other
 * type gets none.
 */
package app.gift.tips

import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.gift.GiftInfo

data class BlindBoxGiftTipsUIModel(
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

        fun fromGiftInfo(giftInfo: GiftInfo): BlindBoxGiftTipsUIModel {
            val actUrl = BaseUrl.blindBoxGift(giftInfo.blindBoxLevel)
            return BlindBoxGiftTipsUIModel(
                iconImageUIModel = ImageUIModel.fromUrl(giftInfo.actIcon),
                actUrl,
                giftInfo.actTitle,
                if (giftInfo.giftType == 10) {
                    // Levels 2 and 3 have their own background; every other level, including 1, 0
                    // or a negative value, falls back to the level-1 one.
                    when (giftInfo.blindBoxLevel) {
                        2 -> {
                            R.drawable.bg_blind_box_tips_level2
                        }
                        3 -> {
                            R.drawable.bg_blind_box_tips_level3
                        }
                        else -> {
                            R.drawable.bg_blind_box_tips_level1
                        }
                    }
                } else {
                    null
                }
            ).apply {
                // Level is a body property, so it is set after construction and is not part of
                // equals, hashCode or copy.
                level = giftInfo.blindBoxLevel
            }
        }

    }
}
