/*
 * Builds the banner model for type 12, either from random demo values or from a
 * QuaviVioServiceBannerAttachment.Message. fromMessage joins the sender's shortened nick with a
 * localized tip, maps the gift price to coin and wraps the avatar and gift icon URLs in image
 * models. spacingTop and roomId are passed straight to the FullServiceBannerUIModel base.
 */
package app.banner

import app.loginhelper.ImageUIModel
import com.selnerex.uikit.utils.LocaleUtils
import com.mooveit.library.Fakeit
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.im.custom.bean.QuaviVioServiceBannerAttachment
import com.pelridor.xchat_framework.util.config.BasicConfig

data class FullServiceBannerQuaviVioUIModel(
        val avatarImageUIModel: ImageUIModel,
        val giftImageUIModel: ImageUIModel,
        val coin: Int,
        val content: String,
        val isSliver: Boolean,
        private var spacingTop: Int,
        override var roomId: Long
) : FullServiceBannerUIModel(spacingTop = spacingTop, roomId = roomId, bannerType = 12) {

    companion object {

        /**
         * Demo values use inclusive ranges: coin is 1000..10000000, spacingTop is 0..100 and
         * roomId is 0..100. Only isSliver comes from the caller.
         */
        fun createRandom(isSliver: Boolean): FullServiceBannerQuaviVioUIModel {
            return FullServiceBannerQuaviVioUIModel(avatarImageUIModel = ImageUIModel.random(),
                    giftImageUIModel = ImageUIModel.random(),
                    coin = (1000..10000000).random(),
                    content = Fakeit.b().a(),
                    isSliver = isSliver,
                    spacingTop = (0..100).random(),
                    roomId = (0..100).random().toLong())
        }

        fun fromMessage(spacingTop: Int, message: QuaviVioServiceBannerAttachment.Message): FullServiceBannerQuaviVioUIModel {
            // The join order follows LocaleUtils.isRtl: right-to-left locales put the tip text
            // before the nick, and all others put the nick first.
            val content = if (LocaleUtils.isRtl) {
                BasicConfig.INSTANCE.appContext
                        .getString(R.string.room_egg_gift_tip) + message.ellipsizeNick
            } else {
                message.ellipsizeNick + BasicConfig.INSTANCE.appContext.getString(R.string.room_egg_gift_tip)
            }
            // isSliver is true only for quaviVioType 2, and roomId is filled from message.uid.
            return FullServiceBannerQuaviVioUIModel(coin = message.giftPrice,
                    isSliver = message.quaviVioType == 2,
                    avatarImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(message.avatar),
                    giftImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(message.giftIcon).apply {
                        // This replaces the placeholder set by fromUrlWithAvatarPlaceholder for
                        // the gift icon only; the avatar model keeps its own placeholder.
                        placeholder = R.drawable.content_empty
                    },
                    content = content,
                    spacingTop = spacingTop,
                    roomId = message.uid
            )
        }


    }
}
