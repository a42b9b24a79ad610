/*
 * Carries a QuaviVioServiceBannerAttachment.Message whole as a banner model of type 13. The base
 * class always gets AppConfig.DEFAULT_SPACING_TOP and roomId -1. The spacingTop passed to the
 * constructor is kept only in this class's own private field.
 */
package app.banner

import com.pelridor.selnerex.utils.SampleLists
import com.pelridor.xchat_core.im.custom.bean.QuaviVioServiceBannerAttachment
import rankinglayout.AppConfig

data class FullServiceBannerSignInRewardUIModel(
        val msg: QuaviVioServiceBannerAttachment.Message,
        private var spacingTop: Int,
        override var roomId: Long
) : FullServiceBannerUIModel(spacingTop = AppConfig.DEFAULT_SPACING_TOP, roomId = -1, bannerType = 13) {

    companion object {

        /**
         * Two of the message fields are picked at random from SampleLists.items(); the other
         * fields are fixed values.
         */
        fun createSample(): FullServiceBannerSignInRewardUIModel {
            return FullServiceBannerSignInRewardUIModel(
                    QuaviVioServiceBannerAttachment.Message(
                            SampleLists.items().random(),
                            11,
                            SampleLists.items().random(),
                            11,
                            "金豆",
                            "123",
                            100,
                            "jack",
                            1, ),
                    AppConfig.DEFAULT_SPACING_TOP,
                    roomId = -1
            )
        }

        /**
         * roomId is always -1 here, whatever the message holds.
         */
        fun fromMessage(spacingTop: Int, message: QuaviVioServiceBannerAttachment.Message) =
                FullServiceBannerSignInRewardUIModel(message, spacingTop, roomId = -1)


    }
}
