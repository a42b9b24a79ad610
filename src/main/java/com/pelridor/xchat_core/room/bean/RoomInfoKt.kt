/*
 * Copies each non-null field of an IM room info onto this RoomInfo, converting numbers with toInt
 * or toLong, so absent fields keep their old values. The JvmName lets Java call it as a static
 * RoomInfoKt method taking the RoomInfo first.
 */
@file:JvmName("RoomInfoKt")

package com.pelridor.xchat_core.room.bean

import com.pelridor.xchat_core.IMNeteaseRoomInfo

/**
 * 合并云信的房间信息
 */
fun RoomInfo.mergeIMNeteaseRoomInfo(imNeteaseRoomInfo: IMNeteaseRoomInfo) {
    imNeteaseRoomInfo.alarmEnable?.let { alarmEnable = it }
    imNeteaseRoomInfo.avatar?.let { avatar = it }
    imNeteaseRoomInfo.charmOpen?.let { charmOpen = it.toInt() }
    imNeteaseRoomInfo.charmSwitch?.let { charmSwitch = it.toInt() }
    imNeteaseRoomInfo.entryNotice?.let { entryNotice = it }
    imNeteaseRoomInfo.isPermitRoom?.let { isPermitRoom = it.toInt() }
    imNeteaseRoomInfo.meetingName?.let { meetingName = it }
    imNeteaseRoomInfo.onlineNum?.let { onlineNum = it.toInt() }
    imNeteaseRoomInfo.operatorStatus?.let { operatorStatus = it.toInt() }
    imNeteaseRoomInfo.roomDesc?.let { roomDesc = it }
    imNeteaseRoomInfo.roomId?.let { roomId = it.toLong() }
    imNeteaseRoomInfo.roomLevelV2?.let { roomLevelV2 = it.toInt() }
    imNeteaseRoomInfo.roomPwd?.let { roomPwd = it }
    imNeteaseRoomInfo.roomTag?.let { roomTag = it }
    imNeteaseRoomInfo.switchMap?.let { switchMap = it }
    imNeteaseRoomInfo.tagId?.let { tagId = it.toInt() }
    imNeteaseRoomInfo.tagPict?.let { tagPict = it }
    imNeteaseRoomInfo.timeInterval?.let { timeInterval = it.toLong() }
    imNeteaseRoomInfo.title?.let { title = it }
    imNeteaseRoomInfo.type?.let { type = it.toInt() }
    imNeteaseRoomInfo.uid?.let { uid = it.toLong() }
    // The source's valid goes to isValid, the one field here whose target name differs.
    imNeteaseRoomInfo.valid?.let { isValid = it }
    imNeteaseRoomInfo.micNum?.let { micNum = it.toInt() }
    imNeteaseRoomInfo.roomMode?.let { roomMode = it.toInt() }

    // This one has no null check, so whatever the IM info holds, null included if its type allows,
    // replaces the current value.
    roomModeStyle = imNeteaseRoomInfo.roomModeStyle
}
