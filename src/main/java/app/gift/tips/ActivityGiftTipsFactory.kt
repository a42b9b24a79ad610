/*
 * Builds a tips model straight from the gift's activity icon, link and title, with no background
 * drawable and the default level.
 */
package app.gift.tips

import app.loginhelper.ImageUIModel
import com.pelridor.xchat_core.gift.GiftInfo

class ActivityGiftTipsFactory {

    companion object {

        fun fromGiftInfo(giftInfo: GiftInfo): BlindBoxGiftTipsUIModel {
            return BlindBoxGiftTipsUIModel(
                iconImageUIModel = ImageUIModel.fromUrl(giftInfo.actIcon),
                giftInfo.actUrl,
                giftInfo.actTitle
            )
        }
    }

}
