package com.pelridor.selnerex.ui.homepartyroom.dialog.walloffame

import com.pelridor.xchat_core.room.bean.RoomHonorWallResponse

/**
 * The room's wall of fame: one row per category (gift senders, time on mic), each with the first
 * and second place, and the time left until the wall is reset.
 */
class HonorWallItem(
    val items: List<Pair<WallOfFameItemModel, WallOfFameItemModel>>,
    val remainingMillis: Long?,
) {
    companion object {
        private const val GIFT_TITLE = "Top gift senders"
        private const val GIFT_DESCRIPTION = "Users who sent the most gifts in this room"
        private const val MIC_TITLE = "Longest on mic"
        private const val MIC_DESCRIPTION = "Users who stayed longest on the mic in this room"

        private fun seat(
            uid: Long,
            nick: String?,
            avatar: String?,
            subtitle: String?,
            title: String,
            description: String,
        ) = WallOfFameItemModel(
            // A seat nobody holds yet comes back with uid 0 and no nick; it is shown as empty.
            uid = if (uid == 0L && nick.isNullOrEmpty()) -1L else uid,
            name = nick ?: "",
            avatar = avatar,
            subtitle = subtitle ?: "0",
            title = title,
            description = description,
        )

        /**
         * A null response gives an empty wall with no countdown.
         */
        fun fromResponse(response: RoomHonorWallResponse?): HonorWallItem {
            if (response == null) {
                return HonorWallItem(emptyList(), null)
            }
            val gifts = Pair(
                seat(response.sendGiftUserId1, response.sendGiftMaxUserNick1, response.sendGiftMaxUserAvatar1,
                    response.giftNum1, GIFT_TITLE, GIFT_DESCRIPTION),
                seat(response.sendGiftUserId2, response.sendGiftMaxUserNick2, response.sendGiftMaxUserAvatar2,
                    response.giftNum2, GIFT_TITLE, GIFT_DESCRIPTION)
            )
            val mic = Pair(
                seat(response.onMicMaxUserId1, response.onMicMaxUserNick1, response.onMicMaxUserAvatar1,
                    response.onMicMaxTime1, MIC_TITLE, MIC_DESCRIPTION),
                seat(response.onMicMaxUserId2, response.onMicMaxUserNick2, response.onMicMaxUserAvatar2,
                    response.onMicMaxTime2, MIC_TITLE, MIC_DESCRIPTION)
            )
            return HonorWallItem(listOf(gifts, mic), response.countDown)
        }

        /**
         * A wall whose seats are all empty, used while the real one is not fetched.
         */
        fun fake(): HonorWallItem {
            val gift = seat(0, null, null, null, GIFT_TITLE, GIFT_DESCRIPTION)
            val mic = seat(0, null, null, null, MIC_TITLE, MIC_DESCRIPTION)
            return HonorWallItem(listOf(Pair(gift, gift), Pair(mic, mic)), null)
        }
    }
}
