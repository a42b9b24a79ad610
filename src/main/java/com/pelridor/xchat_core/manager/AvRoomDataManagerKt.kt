/*
 * Extension helpers on AvRoomDataManager: counting locked seats among mic positions 1 to 7, an
 * owner-exit check, and removing an online member by uid.
 */
@file:JvmName("AvRoomDataManagerKt")

package com.pelridor.xchat_core.manager

import com.qualerix.library_utils.log.LogUtil

// 已锁的麦位数
fun AvRoomDataManager.getLockedFullMicCount(): Int {
    // Seat positions missing from the map become null and are not counted, so the result ranges
    // from 0 to 7.
    return (1..7)
        .map { micQueueMemberMap[it] }
        .filter {
            it?.roomMicInfo?.isMicLock == true
        }.size
}

// 是否麦位已全部锁住
fun AvRoomDataManager.isLockedFullMicCount(): Boolean {
    return (1..7).map { micQueueMemberMap[it] }
        .filter { it?.roomMicInfo?.isMicLock == true }.size == 7
}

fun AvRoomDataManager.isRoomOwnerExit(): Boolean {
    return (AvRoomDataManager.get().isRoomOwner && AvRoomDataManager.get()
        .unexitOnlineAdmin())
}

// 从在线成员列表中移除指定 uid 的用户
@Synchronized
fun AvRoomDataManager.removeUserInRoomOnlineMembersByUid(uid: Long) {
    roomOnlineMembers.find { it.uid == uid }?.let {
        LogUtil.d("taohui user: ${it.nick} removed: ${roomOnlineMembers.remove(it)}")
    }
}
