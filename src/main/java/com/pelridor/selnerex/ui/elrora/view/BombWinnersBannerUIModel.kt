/*
 * Turns one duty rocket screen item from the server into the display-ready values a single banner
 * needs: image models, a shortened nickname, the price as text, whether the item belongs to the
 * room the user is in, and a level label and icon. Everything is resolved once in
 * fromResponseItem, so the banner view only copies fields.
 */
package com.pelridor.selnerex.ui.elrora.view

import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.DutyRocketScreenItemListResponse
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.config.BasicConfig

data class BombWinnersBannerUIModel(
    val avatarImageUIModel: ImageUIModel,
    val nickname: String,
    val giftPrice: String,
    val giftImageUIModel: ImageUIModel,
    val isCurrentRoom: Boolean,
    val bombLevelText: CharSequence,
    val bombLevelIcon: Int,
) {
    companion object {
        fun fromResponseItem(item: DutyRocketScreenItemListResponse.DutyRocketScreenItemListResponseItem): BombWinnersBannerUIModel {
            return BombWinnersBannerUIModel(
                avatarImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(item.avatar),
                nickname = UserInfo.getEllipsizeNick(item.nick),
                giftPrice = "${item.giftPrice}",
                giftImageUIModel = ImageUIModel.fromUrlWithResizeMode(
                    url = item.giftIcon,
                    mode = ResizeMode.FILL.apply {
                        // Width and height both take the gift icon size, so the gift image is
                        // requested square.
                        width = ScreenUtil2.giftIconSize()
                        height = ScreenUtil2.giftIconSize()
                    },
                ),
                isCurrentRoom = AvRoomDataManager.get().currentRoomInfo?.uid == item.roomUid,
                bombLevelText = BasicConfig.INSTANCE.appContext.getString(
                    R.string.empty_s_1930_lv1,
                    "${item.rockLevel}"
                ),
                bombLevelIcon = when (item.rockLevel) {
                    2 -> R.drawable.ic_gift_bomb_unselect2
                    3 -> R.drawable.ic_gift_bomb_unselect3
                    4 -> R.drawable.ic_gift_bomb_unselect4
                    5 -> R.drawable.ic_gift_bomb_unselect5
                    6 -> R.drawable.ic_gift_bomb_unselect6
                    7 -> R.drawable.ic_gift_bomb_unselect7
                    8 -> R.drawable.ic_gift_bomb_unselect8
                    9 -> R.drawable.ic_gift_bomb_unselect9
                    10 -> R.drawable.ic_gift_bomb_unselect10
                    11 -> R.drawable.ic_gift_bomb_unselect11
                    else -> R.drawable.ic_gift_bomb_unselect1
                }
            )
        }
    }
}
