/*
 * Describes the active room reward banner, banner type 3, carrying an avatar and nickname. The
 * fake factory picks a random sample avatar and a generated name. The real factory builds from an
 * hourly ranking top-1 message, uses the message's uid as the room id, and then calls setSpacing
 * with the room type.
 */
package app.banner

import com.mooveit.library.Fakeit
import com.pelridor.selnerex.utils.SampleLists
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingTop1BannerMessage

data class FullServiceBannerActiveRoomRewardUIModel(
    val avatar: String,
    val nick: String,
    var spacingTop: Int,
    override var roomId: Long,
) : FullServiceBannerUIModel(bannerType = 3, spacingTop = spacingTop, roomId = roomId) {

    companion object ActiveRoomRewardFactory {

        fun createFake(spacingTop: Int, roomId: Long): FullServiceBannerActiveRoomRewardUIModel {
            return FullServiceBannerActiveRoomRewardUIModel(SampleLists.avatarUrls().random(), Fakeit.name().name(), spacingTop, roomId)
        }

        fun create(spacingTop: Int, message: RoomHourRankingTop1BannerMessage): FullServiceBannerActiveRoomRewardUIModel {
            val uid = message.uid
            val avatar = message.avatar
            val nick = message.nick
            return FullServiceBannerActiveRoomRewardUIModel(
                avatar = avatar,
                nick = nick,
                spacingTop = spacingTop,
                roomId = uid.toLong(),
            ).apply {
                // A roomType of 0 is replaced by 3, and any other value is passed through. For
                // example, roomType 0 gives setSpacing(3) and roomType 5 gives setSpacing(5).
                val type = if (message.roomType == 0) {
                    3
                } else {
                    message.roomType
                }
                setSpacing(type)
            }
        }
    }
}
