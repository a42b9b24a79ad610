/*
 * Opens room 900 of owner 7 as user 42 with RoomSetup.open, which returns once the room screen is
 * built without waiting for the room to load, then checks what the screen does when the user is
 * turned away. The two password tests answer the enter request according to the posted roomPwd and
 * record each one sent; the blacklist test marks 42 as blacklisted on the IM server before
 * entering. The blacklist entry is removed and the setup closed after each test.
 */
package com.pelridor.selnerex.ui.avroom

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.server.ImServer
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Rooms that turn the user away: a locked one entered with a wrong password, and one whose blacklist holds him. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomEnterTest {
    private val setup = RoomSetup()

    @After
    fun stop() {
        ImServer.get().unblacklist("${RoomSetup.ROOM_ID}", "42")
        setup.close()
    }

    @Test
    fun aWrongPasswordGetsTheServersMessage() {
        val passwords = mutableListOf<String?>()
        // An empty or missing roomPwd gets a room that needs a password; any other value gets code
        // 1409 with the message the toast must show.
        setup.server.answer("/room/enterWithOpenRoom") { exchange ->
            val pwd = formOf(exchange.text())["roomPwd"].also { passwords += it }
            if (pwd.isNullOrEmpty()) """{"code":200,"message":"ok","data":{"key":"t","appId":"app","liveStatus":1,
                "roomInfo":{"uid":7,"roomId":${RoomSetup.ROOM_ID},"type":3,"title":"Locked","needPws":true}}}"""
            else """{"code":1409,"message":"Wrong room password"}"""
        }
        setup.open(7)
        val dialog = { setup.screen.supportFragmentManager.findFragmentByTag("pwdDialog") as DialogFragment? }
        until { dialog()?.view != null }
        dialog()!!.requireView().findViewById<EditText>(R.id.pic_login_input).setText("1111")
        dialog()!!.requireView().findViewById<android.view.View>(R.id.pic_login_button).performClick()
        until { setup.screen.isFinishing }
        // The first request carries roomPwd as an empty string rather than leaving it out, and the
        // second carries the typed 1111.
        assertEquals(listOf("", "1111"), passwords)
        assertEquals("Wrong room password", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyPasswordIsAskedForAgain() {
        val passwords = mutableListOf<String?>()
        setup.server.answer("/room/enterWithOpenRoom") { exchange ->
            passwords += formOf(exchange.text())["roomPwd"]
            // The room still needs its password.
            """{"code":200,"message":"ok","data":{"key":"t","appId":"app","liveStatus":1,
                "roomInfo":{"uid":7,"roomId":${RoomSetup.ROOM_ID},"type":3,"title":"Locked","needPws":true}}}"""
        }
        setup.open(7)
        val dialog = { setup.screen.supportFragmentManager.findFragmentByTag("pwdDialog") as DialogFragment? }
        until { dialog()?.view != null }
        val first = dialog()!!
        first.requireView().findViewById<android.view.View>(R.id.pic_login_button).performClick()
        // The !== first check tells the dialog shown again apart from the first one.
        until { dialog().let { it != null && it !== first && it.view != null } }
        // Both requests carried an empty roomPwd, and the screen stays open.
        assertEquals(listOf("", ""), passwords)
        assertFalse(setup.screen.isFinishing)
    }

    @Test
    fun aBlacklistedUserCantEnter() {
        // The room's server put the user on its chat room's blacklist.
        ImServer.get().kick("${RoomSetup.ROOM_ID}", "42", ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED, true)
        // The enter request itself succeeds; the turning away comes from the chat room's
        // blacklist.
        setup.answer("/room/enterWithOpenRoom", """{"key":"t","appId":"app","liveStatus":1,"roomInfo":{"uid":7,"roomId":${RoomSetup.ROOM_ID},"type":3}}""")
        setup.open(7)
        until { setup.screen.isFinishing }
        // The toast shows the app's own add_black_list string.
        assertEquals(setup.screen.getString(R.string.add_black_list), ShadowToast.getTextOfLatestToast())
    }
}
