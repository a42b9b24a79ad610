/*
 * Tests RoomModeration.kickOutOfRoom with a RoomSetup fixture for owner uid 7 and member 8. On
 * success the kick endpoint is posted exactly once with passiveUid 8 and timeType 1, and
 * ImServer's member list loses 8. When the server answers 500, the owner sees the network-anomaly
 * toast and member 8 stays. The fixture is closed after each test.
 */
package com.pelridor.selnerex.ui.widget

import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.server.ImServer
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The owner puts a member out for a day: the server is asked once, then the IM puts him out of the chat room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomKickTest {
    /**
     * Both tests register their answers and members before enter().
     */
    private val setup = RoomSetup(uid = 7)

    @After
    fun stop() = setup.close()

    @Test
    fun aKickIsAskedOnceAndPutsTheMemberOut() {
        setup.answer("/room/kick/people", "null")
        setup.member(8, "Bo")
        setup.enter()

        // The last argument, 1, is what the first test's assertion reads back as timeType.
        RoomModeration.kickOutOfRoom(setup.screen, "8", null, null, "${RoomSetup.ROOM_ID}", 1)
        until { "8" !in ImServer.get().roomMembers("${RoomSetup.ROOM_ID}") }
        assertFalse("8" in ImServer.get().roomMembers("${RoomSetup.ROOM_ID}"))
        // One pair proves a single post, with target 8 and timeType 1.
        assertEquals(listOf("8" to "1"), setup.posted("/room/kick/people").map { it["passiveUid"] to it["timeType"] })
    }

    @Test
    fun aKickTheServerFailsIsToldToTheOwner() {
        // Status 500 with an empty body, registered on the fixture's server directly rather than
        // through answer.
        setup.server.answer("/room/kick/people", 500) { "" }
        setup.member(8, "Bo")
        setup.enter()

        RoomModeration.kickOutOfRoom(setup.screen, "8", null, null, "${RoomSetup.ROOM_ID}", 1)
        val failed = setup.screen.getString(R.string.room_network_anomaly)
        until { ShadowToast.getTextOfLatestToast() == failed }
        assertEquals(failed, ShadowToast.getTextOfLatestToast())
        // A failed kick leaves the member in the room.
        assertTrue("8" in ImServer.get().roomMembers("${RoomSetup.ROOM_ID}"))
    }
}
