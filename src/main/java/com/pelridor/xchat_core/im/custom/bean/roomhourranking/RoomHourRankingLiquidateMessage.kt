/*
 * Holds one liquidation result, with each property mapped to its JSON key by SerializedName, plus
 * builders of sample values. Only rank is a var, so it alone can be changed after construction.
 */
package com.pelridor.xchat_core.im.custom.bean.roomhourranking

import com.google.gson.annotations.SerializedName

import sample.SampleAvatars as FakeData

/**
 * @className RoomHourRankingLiquidateMessage
 * @Description 整点排行榜清算消息
 */
data class RoomHourRankingLiquidateMessage(

        /**
         * 排行榜序号
         */
        @SerializedName("rank")
        var rank: Int,

        /**
         * 厅ID
         */
        @SerializedName("roomId")
        val roomId: Long,

        /**
         * 用户列表
         */
        @SerializedName("userList")
        val userList: List<User>?,

        /**
         * 厅房间昵称
         */
        @SerializedName("nick")
        val nick: String,

        /**
         * 厅头像
         */
        @SerializedName("avatar")
        val avatar: String
) {
    companion object {
        /**
         * rank is drawn from 1, 3, 50 or 1000; roomId and nick come from two separate current-time
         * readings; userList always has three User.fake() entries, since 0..2 holds three values.
         */
        fun fake(): RoomHourRankingLiquidateMessage = RoomHourRankingLiquidateMessage(arrayOf(1, 3, 50, 1000).random(), System.currentTimeMillis(), (0..2).map { User.fake() }, System.currentTimeMillis().toString(), FakeData.avatar().toString())
        /**
         * The update attachment's message must already be assigned, or reading its rank throws the
         * lateinit error.
         */
        fun fake(roomHourRankingUpdateAttachment: RoomHourRankingUpdateAttachment): RoomHourRankingLiquidateMessage = RoomHourRankingLiquidateMessage(roomHourRankingUpdateAttachment.message.rank, roomHourRankingUpdateAttachment.message.roomId, (0..2).map { User.fake() }, System.currentTimeMillis().toString(), FakeData.avatar().toString())
    }
}
