/*
 * Gson-mapped payload of a room's hourly ranking update; every field defaults to zero.
 */
package com.pelridor.xchat_core.im.custom.bean.roomhourranking

import com.google.gson.annotations.SerializedName

data class RoomHourRankingUpdateMessage(
    @SerializedName("distance")
    var distance: Double = 0.0,
    @SerializedName("rank")
    var rank: Int = 0,
    @SerializedName("roomId")
    var roomId: Long = 0L,
    @SerializedName("water")
    var water: Double = 0.0
) {
    companion object {
        /**
         * Random test instance: distance and water from 0 to Int.MAX_VALUE, rank one of 1, 2, 3 or
         * 100, roomId the current millis.
         */
        fun fake(): RoomHourRankingUpdateMessage {
            return RoomHourRankingUpdateMessage(
                (0..Int.MAX_VALUE).random().toDouble(),
                arrayOf(1, 2, 3, 100).random(),
                System.currentTimeMillis(),
                (0..Int.MAX_VALUE).random().toDouble()
            )
        }
    }
}
