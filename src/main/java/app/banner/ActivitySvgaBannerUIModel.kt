/*
 * Wraps an activity SVGA banner notice message as a full-service banner model of banner type 11.
 * The companion factories either build a placeholder from a fake message with the default top
 * spacing and room id -1, or take a caller's spacing and a real message.
 */
package app.banner

import com.pelridor.xchat_core.im.custom.bean.RoomActivitySVGABannerNoticeAttachment
import rankinglayout.AppConfig

class ActivitySvgaBannerUIModel(
    val message: RoomActivitySVGABannerNoticeAttachment.Message,
    private var spacingTop2: Int,
    override var roomId: Long,
) : FullServiceBannerUIModel(bannerType = 11, spacingTop = spacingTop2, roomId = -1L) {

    companion object ActivitySvgaBannerFactory {

        fun createFake(): ActivitySvgaBannerUIModel {
            return ActivitySvgaBannerUIModel(
                RoomActivitySVGABannerNoticeAttachment.Message.fake(),
                AppConfig.spacingTopDefault,
                -1L
            )
        }

        /**
         * The model's roomId comes from the message's skipUid, converted with toLong.
         */
        fun create(spacingTop2: Int, message: RoomActivitySVGABannerNoticeAttachment.Message): ActivitySvgaBannerUIModel {
            return ActivitySvgaBannerUIModel(
                message,
                spacingTop2,
                roomId = message.skipUid.toLong(),
            )
        }
    }
}
