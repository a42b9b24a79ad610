/*
 * Wraps a RoomGameTipsBannerAttachment.GameTips in a banner model of type 14. It always uses the
 * default top spacing and roomId -1.
 */
package app.banner

import com.pelridor.xchat_core.im.custom.bean.RoomGameTipsBannerAttachment
import rankinglayout.AppConfig

data class FullServiceBannerRoomGameTipsUIModel(
        val gameTips: RoomGameTipsBannerAttachment.GameTips,
) : FullServiceBannerUIModel(spacingTop = AppConfig.DEFAULT_SPACING_TOP, roomId = -1, bannerType = 14) {
    companion object {

        /**
         * Builds a preview from fixed constructor values, so every call gives the same content and
         * no random data is involved.
         */
        fun createSample(): FullServiceBannerRoomGameTipsUIModel {
            val gameTips = RoomGameTipsBannerAttachment.GameTips(
                    100,
                    "10086",
                    "wenzi",
                    "gg",
                    "gg",
                    11,
                    null,
                    "gg", )
            return FullServiceBannerRoomGameTipsUIModel(gameTips,)
        }
    }
}
