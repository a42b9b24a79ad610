/*
 * Builds the display data for one gift banner entry from a server response item. The factory joins
 * the clipped nickname and a tip string, in an order that depends on layout direction. It wraps
 * the avatar and gift icon URLs as image models. It passes the price and the isSliver flag through
 * unchanged for BannerView to render.
 */
package com.pelridor.selnerex.ui.widget.quavivio.bannerview

import app.loginhelper.ImageUIModel
import com.selnerex.uikit.utils.LocaleUtils
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse
import com.pelridor.xchat_framework.util.config.BasicConfig

data class BannerItemUIModel(
    val avatarImageUIModel: ImageUIModel,
    val giftImageUIModel: ImageUIModel,
    val coin: Int,
    val content: String,
    val isSliver: Boolean,
) {
    companion object {
        fun create(item: UserGiftPurseEggScreenListResponse.UserGiftPurseEggScreenListResponseItem, isSliver: Boolean): BannerItemUIModel {
            val context = BasicConfig.INSTANCE.appContext
            val content = if (LocaleUtils.isRtl) {
                context.getString(R.string.room_egg_gift_tip) + item.getEllipsizeNick()
            } else {
                item.getEllipsizeNick() + context.getString(R.string.room_egg_gift_tip)
            }

            return BannerItemUIModel(
                avatarImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(item.avatar),
                giftImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(item.giftIcon).apply {
                    // The gift icon keeps the avatar factory's other settings but swaps its
                    // placeholder for content_empty.
                    placeholder = R.drawable.content_empty
                },
                coin = item.giftPrice,
                content = content,
                isSliver = isSliver,
            )
        }
    }
}
