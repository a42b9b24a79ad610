/*
 * Receives a video-room mic-connect notification by decoding the whole data object into
 * MicConnectData. The rest of the code reads the result through message, isVideoType and
 * buildUserInfo. MicConnectData carries the target user's fields, the ids of whoever applied,
 * operated, cancelled, rejected or quit, and a nested ConnectUser.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.user.bean.UserInfo
import json.GsonProvider as GsonUtil

class VideoRoomMicConnectAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    /**
     * Null until parseData runs or if decoding produced nothing.
     */
    var message: MicConnectData? = null

    /**
     * Returns false when nothing has been parsed, since a null type never equals 1.
     */
    fun isVideoType(): Boolean {
        return message?.type == 1
    }

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // Logs both constructor values with the raw payload.
        LogUtil.d(
            "CustomAttachment", "mic connect $first $second ->: $data"
        )
        // Built as a TypeToken type; the class could be passed directly with the same effect.
        val connectData = object : TypeToken<MicConnectData>() {}.type
        // Keys missing from the payload leave their fields at the defaults declared below.
        message = GsonUtil.getGson().fromJson(data.toString(), connectData)
    }


    override fun toJson(send: Boolean): String {
        return ""
    }


    class MicConnectData {
        @SerializedName("uid")
        var uid: Int? = null

        @SerializedName("selnerexNo")
        var selnerexNo: Int? = null

        @SerializedName("tgNick")
        var tgNick: String? = null

        @SerializedName("tgAvatar")
        var tgAvatar: String? = null

        /**
         * Non-null with default 0, unlike most ids here, so a missing key reads as 0 rather than
         * null.
         */
        @SerializedName("vipGrade")
        var vipGrade: Int = 0

        @SerializedName("waveUrl")
        var waveUrl: String? = null

        @SerializedName("total")
        var total: Int? = null

        @SerializedName("applyUid")
        var applyUid: Long? = null

        @SerializedName("operatorUid")
        var operatorUid: Int? = null

        @SerializedName("clearRoomUid")
        var clearRoomUid: Int? = null

        @SerializedName("cancelUid")
        var cancelUid: Int? = null

        @SerializedName("rejectUid")
        var rejectUid: Int? = null

        @SerializedName("quitUid")
        var quitUid: Int? = null

        @SerializedName("type")
        var type: Int? = null

        /**
         * 申请连麦的位置
         */
        @SerializedName("position")
        var position: Int  = -1

        /**
         * 岗位
         */
        @SerializedName("targetMic")
        var targetMic: Int? = null

        @SerializedName("avatar")
        var avatar: String? = null

        @SerializedName("message")
        var message: String? = null

        @SerializedName("userInfo")
        var userInfo: ConnectUser? = null

        /**
         * Builds the user from the tg-prefixed nick and avatar, not from avatar or the nested
         * userInfo. A null uid becomes 0, and a missing position stays -1.
         */
        fun buildUserInfo(): UserInfo {
            val userInfo = UserInfo()
            userInfo.uid = uid?.toLong() ?: 0
            userInfo.nick = tgNick
            userInfo.avatar = tgAvatar
            userInfo.vipGrade = vipGrade
            userInfo.waveUrl = waveUrl
            userInfo.position = position
            return userInfo
        }
    }


    /**
     * Nested user object decoded from the userInfo key.
     */
    class ConnectUser() {
        @SerializedName("uid")
        var uid: Int? = null

        @SerializedName("nick")
        var nick: String? = null

        @SerializedName("avatar")
        var avatar: String? = null

        @SerializedName("type")
        var type: Int? = null
    }


}
