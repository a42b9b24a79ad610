/*
 * Holds one room's settings and state as a read-only data class that Gson fills from JSON, from
 * the room and owner ids, title, password and online count to mic, mode and switch settings;
 * changes go through copy().
 */
package com.pelridor.xchat_core

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.room.bean.SwitchMap

data class IMNeteaseRoomInfo(
    @SerializedName("abChannelType")
    val abChannelType: Int?,
    @SerializedName("alarmEnable")
    val alarmEnable: Boolean?,
    @SerializedName("audioChannel")
    val audioChannel: Int?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("canShow")
    val canShow: Int?,
    @SerializedName("charmOpen")
    val charmOpen: Int?,
    @SerializedName("charmSwitch")
    val charmSwitch: Int?,
    @SerializedName("coefficient")
    val coefficient: Int?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("entryNotice")
    val entryNotice: String?,
    @SerializedName("faceType")
    val faceType: Int?,
    @SerializedName("giftEffectSwitch")
    val giftEffectSwitch: Int?,
    @SerializedName("isExceptionClose")
    val isExceptionClose: Boolean?,
    @SerializedName("isOpenSpecial")
    val isOpenSpecial: Boolean?,
    @SerializedName("isPermitRoom")
    val isPermitRoom: Int?,
    @SerializedName("isShowNew")
    val isShowNew: Boolean?,
    @SerializedName("meetingName")
    val meetingName: String?,
    @SerializedName("onlineNum")
    val onlineNum: Int?,
    @SerializedName("openTime")
    val openTime: String?,
    @SerializedName("operatorStatus")
    val operatorStatus: Int?,
    @SerializedName("publicChatSwitch")
    val publicChatSwitch: Int?,
    @SerializedName("recomSeq")
    val recomSeq: Int?,
    @SerializedName("roomDesc")
    val roomDesc: String?,
    @SerializedName("roomId")
    val roomId: Long?,
    @SerializedName("roomLevelV2")
    val roomLevelV2: Int? = 0,
    @SerializedName("roomPwd")
    val roomPwd: String?,
    @SerializedName("roomTag")
    val roomTag: String?,
    @SerializedName("searchTagId")
    val searchTagId: Int?,
    @SerializedName("switchMap")
    val switchMap: SwitchMap?,
    @SerializedName("tagId")
    val tagId: Int?,
    @SerializedName("tagPict")
    val tagPict: String?,
    @SerializedName("timeInterval")
    val timeInterval: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: Int?,//房间类型
    @SerializedName("uid")
    val uid: Long?,
    @SerializedName("updateTime")
    val updateTime: String?,
    @SerializedName("valid")
    val valid: Boolean?,
    @SerializedName("micNum")
    val micNum: Int?,
    @SerializedName("roomMode")
    val roomMode: Int?,
    @SerializedName("roomModeStyle")
    val roomModeStyle: Int = 1,
    @SerializedName("videoSeatMode")
    val videoSeatMode: Int? = null

)
