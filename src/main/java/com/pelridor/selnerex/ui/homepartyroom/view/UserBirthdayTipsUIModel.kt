/*
 * Holds what a birthday tip needs about one user: an avatar image, an id, a nickname and a gender
 * code. Two factories build it. createRandom fills every field with generated data.
 * fromRoomMemberComeInfo maps a room-entry record, sizing the avatar request to 52dp square and
 * reading gender from the cached user info.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import com.mooveit.library.Fakeit
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.bean.RoomMemberComeInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.loginhelper.ImageUIModel

data class UserBirthdayTipsUIModel(
    val imageUIModel: ImageUIModel,
    val userID: Long,
    val nick: String,
    val genderType: Int
) {

    companion object {

        fun createRandom(): UserBirthdayTipsUIModel {
            return UserBirthdayTipsUIModel(
                imageUIModel = ImageUIModel.random(),
                userID = System.currentTimeMillis(),
                nick = Fakeit.name().name(),
                genderType = (0..1).random()
            )
        }

        fun fromRoomMemberComeInfo(roomMemberComeInfo: RoomMemberComeInfo): UserBirthdayTipsUIModel {
            val imageUIModel = ImageUIModel.fromUrlWithResizeMode(
                roomMemberComeInfo.avatar,
                ResizeMode.FILL.apply {
                    width = ScreenDimens.dp52
                    height = ScreenDimens.dp52
                }
            )

            val userID = roomMemberComeInfo.uid
            val nick = roomMemberComeInfo.nickName

            val userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(roomMemberComeInfo.uid)
            // When the cache returns null for this uid, the gender code falls back to 0.
            val genderType = userInfo?.sex ?: 0

            return UserBirthdayTipsUIModel(
                imageUIModel = imageUIModel,
                userID = userID,
                nick = nick,
                genderType = genderType
            )
        }
    }
}
