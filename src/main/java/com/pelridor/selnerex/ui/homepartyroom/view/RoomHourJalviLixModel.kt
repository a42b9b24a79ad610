/*
 * Holds a room's hourly ranking figures. Gson can read it through the SerializedName keys, and it
 * can be built from either a ranking update message or a RoomInfo.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingUpdateMessage
import com.pelridor.xchat_core.room.bean.RoomInfo

/**
 * @param distance 距离上一名
 * @param rank 排名
 * @param roomId 房间uid
 * @param water 家族贡献值
 */
data class RoomHourJalviLixModel(
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("water")
    val water: Double
) {
    override fun toString(): String {
        return "RoomHourRankingBannerUIModel(distance=$distance, rank=$rank, roomId=$roomId, water=$water)"
    }

    companion object {

        fun fromUpdateMessage(roomInfo: RoomHourRankingUpdateMessage): RoomHourJalviLixModel {
            // Copies the message fields one to one and turns roomId into its string form.
            return RoomHourJalviLixModel(
                roomInfo.distance,
                roomInfo.rank,
                roomInfo.roomId.toString(),
                roomInfo.water
            )

        }

        fun fromRoomInfo(roomInfo: RoomInfo): RoomHourJalviLixModel {
            // Reads the hour-prefixed RoomInfo fields, so both factories produce the same shape
            // whichever source supplied the ranking.
            return RoomHourJalviLixModel(
                roomInfo.hourDistance,
                roomInfo.hourRank,
                roomInfo.roomId.toString(),
                roomInfo.hourWater
            )

        }
    }

}
