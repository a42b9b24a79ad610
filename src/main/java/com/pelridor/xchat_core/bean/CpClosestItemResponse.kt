package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

/**
 * 最亲密的CP对象
 *
 * @property avatar String 用户头像
 * @property nick String 用户昵称
 * @property uid Long 用户ID
 * @property cpAvatar String 对象头像
 * @property cpNick String 对象昵称
 * @property cpUid Long 对象ID
 * @property level Int 对象 CP 等级
 * @property points Long 对象亲密， 积分数
 * @property star Int 对象 CP 爱心数
 * @property days Int 开始在一起 天数
 */
data class CpClosestItemResponse(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("nick")
    val nick: String,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("cpAvatar")
    val cpAvatar: String?,
    @SerializedName("cpNick")
    val cpNick: String?,
    @SerializedName("cpUid")
    val cpUid: Long,
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("points")
    val points: Long = 0,
    @SerializedName("star")
    val star: Int = 0,
    @SerializedName("togetherDay")
    val days: Int
) {
    /**
     * avatar and nick are printed in single quotes; cpAvatar and cpNick print as null when absent.
     */
    override fun toString(): String {
        return "CpClosestItemResponse(avatar='$avatar', nick='$nick', uid=$uid, cpAvatar=$cpAvatar, cpNick=$cpNick, cpUid=$cpUid, level=$level, points=$points, star=$star, days=$days)"
    }

    companion object {
        /**
         * Returns fixed sample values. cpUid 9876543210 is above the Int maximum of 2147483647, so
         * cpUid must stay a Long.
         */
        fun fake(): CpClosestItemResponse {
            // days is filled from the JSON key togetherDay.
            return CpClosestItemResponse(
                avatar = "https://example.com/avatar.png",
                nick = "John Doe",
                uid = 1234567890,
                cpAvatar = "https://example.com/cp_avatar.png",
                cpNick = "Jane Doe",
                cpUid = 9876543210,
                level = 10,
                points = 1000,
                star = 5,
                days = 365
            )
        }
    }
}
