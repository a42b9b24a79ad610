/*
 * Copies a gift's banner image, title, jump link and gift image into a detail tips model
 * one-to-one, with no checks, so any may stay null.
 */
package app.gift.tips

import com.pelridor.xchat_core.gift.GiftInfo

data class GiftActivityDetailTipsUIModel(
    val bannerUrl: String?,
    val title: String?,
    val skipUrl: String?,
    val giftUrl: String?
) {

    companion object {

        fun fromGiftInfo(giftInfo: GiftInfo): GiftActivityDetailTipsUIModel {
            return GiftActivityDetailTipsUIModel(
                bannerUrl = giftInfo.bannerUrl,
                title = giftInfo.bannerTitle,
                skipUrl = giftInfo.bannerSkip,
                giftUrl = giftInfo.giftUrl
            )
        }
    }

}
