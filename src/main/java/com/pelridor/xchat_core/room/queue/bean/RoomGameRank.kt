/*
 * Holds one row of a room game ranking, where type marks the row as a header or a ranked user
 * entry.
 */
package com.pelridor.xchat_core.room.queue.bean

data class RoomGameRank(
    var type: Int = VIEW_TYPE_GAME_RANK,
    var uid: Int?,
    var nick: String?,
    var avatar: String?,
    var sumGold: Long?,
    var experLevel: Int?,
    var charmLevel: Int?,
    var vipGrade: Int?,
    var gameIconUrls: List<String>?,
) {
    companion object {
        const val VIEW_TYPE_GAME_RANK_HEADER = 1
        const val VIEW_TYPE_GAME_RANK = 0

        /**
         * Builds a row with only the type set and every user field null, for example a header row.
         */
        fun init(type: Int): RoomGameRank {
            return RoomGameRank(type, null, null, null, null, null, null, null, null)
        }
    }
}
