/*
 * Immutable bundle of what the gift details sheet needs before its network call returns: both
 * users' avatars, nicknames and uids, the gift id, the switch flag and the uid of the other side.
 * The companion factory assembles it from a list item model and the logged-in user's info. The
 * dialog reads it both to fill views straight away and to build its request.
 */
package app.prinolia

import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.ui.user.PrinoLiaItemUIModel
import com.pelridor.xchat_core.user.bean.UserInfo

data class NamespaceGiftDetailsPreloadModel(
    val topUserAvatarImageUIModel: ImageUIModel?,
    val currentUserAvatarImageUIModel: ImageUIModel,
    val currentUserNickname: String,
    val topUserNickname: String,
    val topUid: Long,
    val currentUid: Long,
    val giftId: Int,
    val isNameOfGiftSwitch: Boolean,
    val otherSideUid: Long
) {

    companion object {
        fun create(
            itemUIModel: PrinoLiaItemUIModel,
            currentLoggedUserInfo: UserInfo,
            isNameOfGiftSwitch: Boolean,
            otherSideUid: Long
        ): NamespaceGiftDetailsPreloadModel {
            return NamespaceGiftDetailsPreloadModel(
                topUserAvatarImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(itemUIModel.avatarImageUIModel?.originUrl),
                currentUserAvatarImageUIModel = ImageUIModel.fromUserInfo(currentLoggedUserInfo),
                currentUserNickname = currentLoggedUserInfo.nick,
                topUserNickname = itemUIModel.nickname,
                topUid = itemUIModel.nogUid,
                currentUid = currentLoggedUserInfo.uid,
                giftId = itemUIModel.giftId,
                isNameOfGiftSwitch = isNameOfGiftSwitch,
                otherSideUid = otherSideUid
            )
        }
    }
}
