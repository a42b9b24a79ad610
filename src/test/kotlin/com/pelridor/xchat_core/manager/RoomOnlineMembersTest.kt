/*
 * Fills the online list held by the AvRoomDataManager singleton from JSON through Gson. It then
 * removes users by uid and checks which uids remain and in what order. After clears the same list,
 * because it outlives the test.
 */
package com.pelridor.xchat_core.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelridor.xchat_core.result.RoomOnlineMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's online list: a user who exits leaves it. */
@RunWith(RobolectricTestRunner::class)
class RoomOnlineMembersTest {
    /**
     * The singleton's own list, not a copy: addAll here fills the manager's state directly.
     */
    private val members = AvRoomDataManager.get().roomOnlineMembers

    @After
    fun clear() = members.clear()

    private fun read(json: String): List<RoomOnlineMember> =
        Gson().fromJson(json, object : TypeToken<List<RoomOnlineMember>>() {}.type)

    @Test
    fun theUserWhoExitsLeavesTheListAndNoOneElse() {
        members.addAll(read("""[{"uid":1,"nick":"A"},{"uid":2,"nick":"B"},{"uid":3,"nick":"C"}]"""))
        AvRoomDataManager.get().removeUserInRoomOnlineMembersByUid(2)
        assertEquals(listOf(1L, 3L), members.map { it.uid })
        // An unknown uid changes nothing and does not throw.
        AvRoomDataManager.get().removeUserInRoomOnlineMembersByUid(42)
        assertEquals(listOf(1L, 3L), members.map { it.uid })
    }
}
