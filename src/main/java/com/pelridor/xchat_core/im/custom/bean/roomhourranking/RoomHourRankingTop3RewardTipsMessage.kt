/*
 * Holds the rank and room ids for a top-3 reward tip; every field is a var defaulting to 0, so the
 * class also gets a no-argument constructor.
 */
package com.pelridor.xchat_core.im.custom.bean.roomhourranking

import com.google.gson.annotations.SerializedName

/**
 * @className RoomHourRankingTop3RewardTipsMessage
 * @Description 用户整点榜Top3排行奖励
 */
data class RoomHourRankingTop3RewardTipsMessage(

        /**
         * 排行榜序号
         */
        @SerializedName("rank")
        var rank: Int = 0,

        /**
         * 房间uid
         */
        @SerializedName("roomUid")
        var roomUid: Long = 0,

        /**
         * 房间ID
         */
        @SerializedName("roomId")
        var roomId: Long = 0
) {
    companion object {
        /**
         * rank may fall outside 1..3 (50 or 51); roomUid and roomId come from two separate
         * current-time readings.
         */
        fun fake(): RoomHourRankingTop3RewardTipsMessage = RoomHourRankingTop3RewardTipsMessage(arrayOf(1, 2, 3, 50, 51).random(), System.currentTimeMillis(), System.currentTimeMillis())
    }
}
