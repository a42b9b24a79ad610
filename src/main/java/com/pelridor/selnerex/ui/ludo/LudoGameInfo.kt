/*
 * Gson model of one game's state: base config, players, result, kicked player, leader and a
 * numeric status. Helper methods map the status codes to phases and check player membership and
 * leadership.
 */
package com.pelridor.selnerex.ui.ludo

import com.google.gson.annotations.SerializedName

/**
 * 游戏信息
 */
class LudoGameInfo {

    /**
     * 基本配置
     */
    @SerializedName("baseConf")
    val baseConf: BaseConf? = null

    /**
     * 游戏id
     */
    @SerializedName("recordId")
    val recordId: Long = 0

    /**
     * 玩家列表
     */
    @SerializedName("userList")
    val userList: List<PlayerInfo>? = null

    /**
     * 游戏结果
     */
    @SerializedName("result")
    val result: LudoGameResult? = null

    /**
     * 被踢的那个人
     */
    @SerializedName("kickUser")
    val kickUser: PlayerInfo? = null

    /**
     * Private, and read only through isLeader; a null uid never counts as the leader.
     */
    @SerializedName("leaderUid")
    private val leaderUid: Long = 0

    /**
     * 状态 0等待状态 1式招募中 2开始游戏 3游戏中 4结算中 5游戏终止
     */
    @SerializedName("status")
    val status: Int = 0

    @SerializedName("replayInvite")
    val isReplayInvite: Boolean = false

    /**
     * Returns false when userList is null.
     */
    fun containsUser(uid: Long): Boolean = userList?.any { it.uid == uid } ?: false

    fun isLeader(uid: Long?): Boolean = uid != null && leaderUid == uid

    /**
     * Both 4 and 5 count as finished, so a game that is settling and one that was terminated are
     * treated alike.
     */
    fun isFinished(): Boolean = status == 4 || status == 5

    fun isPlaying(): Boolean = status == 3

    fun isWaiting(): Boolean = status == 0

    fun isStarting(): Boolean = status == 2

    fun isRecruiting(): Boolean = status == 1
}
