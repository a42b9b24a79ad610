/*
 * Checks the owner's rename screen. It opens prefilled with the room's current title. After the
 * new title is typed and the title bar's last action is tapped, it posts the title to the room
 * update endpoint. It then finishes with RESULT_OK, and the result intent carries the new name
 * under the extra "key".
 */
package com.pelridor.selnerex.ui.roomrename

import android.app.Activity
import android.widget.EditText
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.TitleBar
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The room name screen, opened by the room settings with the room: the owner's new name goes to the server and back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomRenameTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun theOwnersNewNameIsSavedAndReturned() {
        setup.answer("/room/update", """{"uid":42,"roomId":900,"title":"Night Owls"}""")
        setup.enter(room = """"title":"Old name"""")

        // The room object comes from setup, so the prefill in the input reflects its title.
        val activity = setup.open(RoomRenameActivity::class.java) { RoomRenameActivity.launch(it, 7, setup.room) }
        val input = activity.findViewById<EditText>(R.id.et_input)
        assertEquals("Old name", input.text.toString())

        input.setText("Night Owls")
        val actions = activity.findViewById<TitleBar>(R.id.title_bar).actionLayout
        // The save action is the last child of the title bar's action layout.
        actions.getChildAt(actions.childCount - 1).performClick()
        // Finishing is the signal that the save round trip is complete, so the form and the result
        // are read only after it.
        until { activity.isFinishing }
        assertEquals("Night Owls", setup.posted("/room/update").single()["title"])
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Night Owls", shadowOf(activity).resultIntent.getStringExtra("key"))
    }
}
