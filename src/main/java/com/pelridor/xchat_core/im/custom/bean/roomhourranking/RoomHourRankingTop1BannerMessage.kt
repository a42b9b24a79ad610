package com.pelridor.xchat_core.im.custom.bean.roomhourranking

import com.google.gson.annotations.SerializedName

/**
 * @className RoomHourRankingTop1BannerMessage
 * @Description 整点排行榜Top1.II banner消息
 */
data class RoomHourRankingTop1BannerMessage(

        /**
         * 厅头像
         */
        @SerializedName("avatar")
        val avatar: String,

        /**
         * ERBAN号
         */
        @SerializedName("selnerexNo")
        val selnerexNo: Long,

        /**
         * 厅ID
         */
        @SerializedName("roomId")
        val roomId: Long,

        /**
         * 用户ID
         */
        @SerializedName("uid")
        val uid: Long,

        /**
         * 厅房间昵称
         */
        @SerializedName("nick")
        val nick: String,

        /**
         * 厅类型
         */
        @SerializedName("roomType")
        val roomType: Int
) {
    companion object {
        /**
         * Avatar, nick and all three ids come from one current-time reading, so selnerexNo, roomId
         * and uid are equal. roomType is fixed at 3.
         */
        fun fake(): RoomHourRankingTop1BannerMessage = RoomHourRankingTop1BannerMessage(System.currentTimeMillis().toString(), System.currentTimeMillis(), System.currentTimeMillis(), System.currentTimeMillis(), System.currentTimeMillis().toString(), 3)
    }
}
