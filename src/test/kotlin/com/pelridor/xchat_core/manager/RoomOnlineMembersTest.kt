package com.pelridor.xchat_core.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelridor.xchat_core.result.RoomOnlineMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's online list: read from the server's reply (Gson, as RxNet reads it), and left by a user who exits. */
@RunWith(RobolectricTestRunner::class)
class RoomOnlineMembersTest {
    private val members = AvRoomDataManager.get().roomOnlineMembers

    @After
    fun clear() = members.clear()

    private fun read(json: String): List<RoomOnlineMember> =
        Gson().fromJson(json, object : TypeToken<List<RoomOnlineMember>>() {}.type)

    @Test
    fun theServersKeysFillOwnerLevelMicAndStealth() {
        val (owner, guest) = read("""[
            {"uid":1,"nick":"Owner","isRoomOwer":true,"isAdmin":true,"isOnMic":true,"experLevel":30,"intoRoomStealth":1},
            {"uid":2,"nick":"Guest","experLevel":3,"intoRoomStealth":2}]""")
        assertEquals(listOf(true, true, true, 30, true), listOf(owner.isRoomOwner, owner.isAdmin, owner.isOnMic, owner.experLevel, owner.isIntoRoomStealth))
        assertEquals(listOf(false, false, false, 3, false), listOf(guest.isRoomOwner, guest.isAdmin, guest.isOnMic, guest.experLevel, guest.isIntoRoomStealth))
    }

    @Test
    fun theUserWhoExitsLeavesTheListAndNoOneElse() {
        members.addAll(read("""[{"uid":1,"nick":"A"},{"uid":2,"nick":"B"},{"uid":3,"nick":"C"}]"""))
        AvRoomDataManager.get().removeUserInRoomOnlineMembersByUid(2)
        assertEquals(listOf(1L, 3L), members.map { it.uid })
        AvRoomDataManager.get().removeUserInRoomOnlineMembersByUid(42)
        assertEquals(listOf(1L, 3L), members.map { it.uid })
    }
}
