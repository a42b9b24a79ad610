/*
 * Checks that an admin who is not the owner changes the room password through the admin endpoint.
 * The room is entered with owner 9 while the member list names the user as an admin. After the
 * password is typed and the title bar's last action is tapped, the screen must post the password
 * with the owner's uid and the room's existing title, then finish with RESULT_OK.
 */
package com.pelridor.selnerex.ui.roomchangepw

import android.app.Activity
import android.widget.EditText
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.TitleBar
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.manager.AvRoomDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The room password screen opened by an admin of someone else's room: the password goes through the admin endpoint for that room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomChangePwTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun anAdminLocksTheRoomWithAPassword() {
        setup.answer("/room/updateByAdmin", """{"uid":9,"roomId":900,"roomPwd":"2468"}""")
        setup.answer("/room/all/member", """{"admin":[9,42],"member":[]}""") // the room's roles: the user is an admin
        setup.enter(owner = 9, room = """"title":"Jazz"""")
        // The role arrives through an asynchronous lookup, so the screen is opened only after the
        // admin flag is set.
        until { AvRoomDataManager.get().isRoomAdmin }

        val activity = setup.open(RoomChangePwActivity::class.java) { RoomChangePwActivity.start(it, 3, setup.room) }
        activity.findViewById<EditText>(R.id.et_input).setText("2468")
        val actions = activity.findViewById<TitleBar>(R.id.title_bar).actionLayout
        // The save action is taken to be the last child of the title bar's action layout.
        actions.getChildAt(actions.childCount - 1).performClick()
        until { activity.isFinishing }
        val form = setup.posted("/room/updateByAdmin").single()
        assertEquals("2468", form["roomPwd"])
        // roomUid is the owner's uid 9 from setup.enter, not the admin's own uid.
        assertEquals("9", form["roomUid"])
        assertEquals("Jazz", form["title"])
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
