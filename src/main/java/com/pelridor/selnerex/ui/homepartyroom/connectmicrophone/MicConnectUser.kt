/*
 * Gson model of one user in the connection list, with a converter to UserInfo and flag checks over
 * its private score, type and mic status.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.user.bean.UserInfo

class MicConnectUser : Cloneable {
    @SerializedName("uid")
    val uid: Int? = null

    @SerializedName("avatar")
    val avatar: String? = null

    @SerializedName("nick")
    val nick: String? = null

    @SerializedName("score")
    private var score: Long? = null

    @SerializedName("type")
    private val type: Int = 0

    @SerializedName("waveUrl")
    val waveUrl: String? = null

    @SerializedName("vipGrade")
    val vipGrade: Int = 0

    /**
     * 麦位状态 0关 1开
     */
    @SerializedName("micStatus")
    private val micStatus: Int = 0

    @SerializedName("position")
    var position: Int = -1

    fun toUserInfo(): UserInfo {
        val userInfo = UserInfo()
        // A missing uid becomes 0.
        userInfo.uid = uid?.toLong() ?: 0L
        userInfo.nick = nick
        userInfo.avatar = avatar
        userInfo.vipGrade = vipGrade
        userInfo.waveUrl = waveUrl
        userInfo.position = position
        // An open mic (status 1) maps to 1; any other status, including 0, maps to 2.
        userInfo.setVideoMicMute(if (micStatus != 1) 2 else 1)
        return userInfo
    }

    //是否分数为0
    fun isScoreZero(): Boolean {
        // A null score counts as not zero.
        return score != null && score!! == 0L
    }

    fun isMicOpen(): Boolean {
        return micStatus == 1
    }

    fun isVideoType(): Boolean {
        return type == 1
    }

    fun setScore(score: Long?) {
        this.score = score
    }

    /**
     * Object.clone makes a shallow copy, so fields share references with the original.
     */
    public override fun clone(): MicConnectUser = super.clone() as MicConnectUser
}
