/*
 * Extension helpers on AvRoomDataManager count locked mic slots at positions 1 to 7 of
 * micQueueMemberMap, check owner exit against online admins, and remove an online member by uid.
 */
package com.pelridor.xchat_core.manager

import com.qualerix.library_utils.log.LogUtil

/**
 *
 * 是否锁麦序满
 */
fun AvRoomDataManager.isLockedFullMicCount(): Boolean {
    // A slot missing from the map yields null and so never counts as locked.
    val lockMic = (1..7).map {
        micQueueMemberMap[it]
    }.filter {
        it?.mRoomMicInfo?.isMicLock == true
    }
    // True only when all seven positions are locked.
    return lockMic.size == 7
}


fun AvRoomDataManager.getLockedFullMicCount(): Int {
    return (1..7).map {
        micQueueMemberMap[it]
    }.filter {
        it?.mRoomMicInfo?.isMicLock == true
    }.size
}


fun AvRoomDataManager.isRoomOwnerExit(): Boolean {
    return AvRoomDataManager.get().isRoomOwner && AvRoomDataManager.get().unexitOnlineAdmin()
}

@Synchronized
fun AvRoomDataManager.removeUserInRoomOnlineMembersByUid(uid: Long) {
    val findRoomOnlineMember =
        roomOnlineMembers.find { roomOnlineMember -> uid == roomOnlineMember.uid }
    // Only the first member with a matching uid is removed, and the log records whether the
    // removal succeeded.
    if (null != findRoomOnlineMember) {
        LogUtil.d(
            "alice user: ${findRoomOnlineMember.nick} removed: ${
                roomOnlineMembers.remove(
                    findRoomOnlineMember
                )
            }"
        )
    }
}
