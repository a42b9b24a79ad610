/*
 * Describes the best-friend banner, banner type 7: a nickname, the partner's name and a friendship
 * level. It has three factories: a fake one with generated names, one from a server banner model
 * that carries its room uid, and one built from two user records with room id -1. The nickname is
 * private and is read through getNick2.
 */
package app.banner

import com.mooveit.library.Fakeit
import com.pelridor.xchat_core.home.FullBannerUIModel
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo
import com.pelridor.xchat_core.user.bean.UserInfo

data class FullServiceBannerBestFriendUIModel(
    private val nick: String,
    val taName: String,
    val bosonFriendLevel: Int,
    var spacingTop: Int,
    override var roomId: Long,
) : FullServiceBannerUIModel(bannerType = 7, spacingTop = spacingTop, roomId = roomId) {
    companion object BestFriendFactory {

        fun createFake(spacingTop: Int): FullServiceBannerBestFriendUIModel {
            val nick = Fakeit.name().name()
            val taName = Fakeit.name().name()
            // Fake levels are drawn only from 0, 3 and 7.
            val bosonFriendLevel = arrayOf(0, 3, 7).random()
            return FullServiceBannerBestFriendUIModel(
                nick,
                taName,
                bosonFriendLevel,
                spacingTop = spacingTop,
                roomId = -1L
            )
        }

        fun create(spacingTop: Int, response: FullBannerUIModel): FullServiceBannerBestFriendUIModel {
            // Null names from the server become empty strings. The level and roomUid are copied
            // unchanged.
            val nick = response.name.orEmpty()
            val taName = response.taName.orEmpty()
            val bosonFriendLevel = response.bosonFriendLevel
            val roomId = response.roomUid
            return FullServiceBannerBestFriendUIModel(nick, taName, bosonFriendLevel, spacingTop, roomId)
        }

        /**
         * The nickname comes from the user record and the partner name from the special-friend
         * record. No room is tied to this banner, so roomId is -1.
         */
        fun createFromUsers(spacingTop: Int, specialFriendInfo: SpecialFriendInfo, userInfo: UserInfo): FullServiceBannerBestFriendUIModel {
            val nick = userInfo.nick
            val taName = specialFriendInfo.nick
            val bosonFriendLevel = specialFriendInfo.level
            return FullServiceBannerBestFriendUIModel(nick, taName, bosonFriendLevel, spacingTop = spacingTop, roomId = -1L)
        }
    }

    fun getNick2(): String {
        return nick
    }
}
