package com.pelridor.selnerex.ui.roomsetting

import android.os.Looper
import android.view.View
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomModeDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The room settings, opened from the room's menu by the owner: the room mode row shows the server's modes, the
 * room's own one (crown) in use, also when the modes come while the screen is not in front.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomSettingTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun theOwnersRoomModeRowShowsTheServersModes() {
        setup.answer("/room/list/roomMode", """[{"modeType":1,"free":true},{"modeType":6,"free":true}]""")
        setup.enter(room = """"title":"Night Owls","roomMode":6""")

        val screen = setup.openScreen(RoomSettingActivity::class.java) { RoomSettingActivity.start(it) } // as the room menu's settings item does
        val activity = screen.get()
        // The owner taps as the screen is paused (a call comes in): the dialog opens but resumes only after the modes came.
        screen.pause()
        activity.findViewById<View>(R.id.room_set_seats_cell_container).performClick()
        until { setup.posted("/room/list/roomMode").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        screen.resume()

        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<RoomModeDialogFragment>().singleOrNull() }
        // The list comes first; the room's own mode is then selected and bound.
        until { dialog()?.view != null && !dialog()!!.binding.modeName.text.isNullOrEmpty() }
        val binding = dialog()!!.binding
        assertEquals("900", setup.posted("/room/list/roomMode").single()["roomId"])
        assertEquals(2, binding.recyclerViewRoomMode.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.room_mode_crown), binding.modeName.text.toString())
        assertEquals(activity.getString(R.string.room_mode_using), binding.use.text.toString())
    }
}
