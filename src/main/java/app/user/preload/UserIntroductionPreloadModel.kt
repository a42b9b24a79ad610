/*
 * Carries a user's id, avatar and nickname, with only nickname readable from outside. create
 * builds one from a UserInfo, mapping its nick field to nickname.
 */
package app.user.preload

import com.pelridor.xchat_core.user.bean.UserInfo

data class UserIntroductionPreloadModel(
    private val uid: Long,
    private val avatar: String?,
    val nickname: String?
) {
    companion object {
        fun create(chatRoomMember: UserInfo): UserIntroductionPreloadModel {
            return UserIntroductionPreloadModel(
                uid = chatRoomMember.uid,
                avatar = chatRoomMember.avatar,
                nickname = chatRoomMember.nick
            )
        }
    }
}
