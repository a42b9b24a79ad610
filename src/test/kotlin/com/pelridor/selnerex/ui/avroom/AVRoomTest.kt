/*
 * Enters room 900 of owner 7 as user 42 through RoomSetup, with a new setup for each test that is
 * closed after it. The first test checks the single enter POST, the page's nine mic seats, and a
 * typed text reaching the chat room's history on the IM server. The other two press back, pick a
 * choice in the exit dialog, and then check that the room screen is finishing and whether 42 is
 * still among the chat room's members.
 */
package com.pelridor.selnerex.ui.avroom

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.server.ImServer
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.homepartyroom.dialog.RoomExitDialogFragment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The party room: entering shows its mic seats, and a text typed in the room's input and sent reaches the chat room;
 * back asks first: minimised, the room runs on behind the main screen, exited, the user leaves its chat room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class AVRoomTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun enteringARoomShowsItsSeatsAndSendsTyping() {
        setup.enter(owner = 7, room = """"title":"Ada's room"""")
        // single() fails unless exactly one enter request was posted; roomUid carries the owner's
        // uid, not the user's.
        val enter = setup.posted("/room/enterWithOpenRoom").single()
        assertEquals("7", enter["roomUid"])
        val seats = setup.page!!.binding.microphoneSeatsLayout.microphoneSeatsAdapter!!
        assertEquals(9, seats.itemCount)

        setup.screen.findViewById<View>(R.id.icon_room_msg).performClick()
        val input = setup.page!!.binding.roomInputLayout
        assertEquals(View.VISIBLE, input.visibility)
        input.inputEdittext.setText("hello room")
        // The input's one direct AppCompatImageView child is clicked to send; single() fails if
        // there is none or more than one.
        input.children.filterIsInstance<AppCompatImageView>().single().performClick()
        // The lambda asks the IM server again on each call, so until sees the message once it
        // lands; "900" is ROOM_ID as text.
        val history = { ImServer.await(NIMChatRoomSDK.getChatRoomService().pullMessageHistory("900", 0, 10)).data.orEmpty() }
        until { history().any { it.content == "hello room" } }
        assertEquals("42", history().single { it.content == "hello room" }.fromAccount)
    }

    @Test
    fun backAsksFirstAndMinimiseKeepsTheRoomRunning() {
        setup.enter(owner = 7)
        exitDialogChoice(R.id.room_min_text_view)
        assertTrue(setup.screen.isFinishing)
        assertTrue(AvRoomDataManager.get().isMinimize)
        assertTrue("42" in ImServer.get().roomMembers("900"))
    }

    @Test
    fun theExitDialogsExitLeavesTheRoom() {
        setup.enter(owner = 7)
        exitDialogChoice(R.id.room_exit_text_view)
        assertTrue(setup.screen.isFinishing)
        assertFalse("42" in ImServer.get().roomMembers("900"))
    }

    private fun exitDialogChoice(choice: Int) {
        setup.screen.onBackPressed()
        // The dialog is looked up in the page's child fragment manager, and its view is awaited
        // before the click.
        val dialog = { setup.page!!.childFragmentManager.findFragmentByTag("RoomExitDialogFragment") as RoomExitDialogFragment? }
        until { dialog()?.view != null }
        dialog()!!.requireView().findViewById<View>(choice).performClick()
    }
}
