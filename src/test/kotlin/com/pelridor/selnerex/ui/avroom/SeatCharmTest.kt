/*
 * Seats member 7, answers the room's charm request, enters a room with charmOpen set and checks
 * the charm counter of seat 0. stop empties queue key 0 so that the seated member doesn't carry
 * over into other tests.
 */
package com.pelridor.selnerex.ui.avroom

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.server.ImServer
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The seats' charms: in a room that shows them, a seated member's seat shows what he was given in the room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SeatCharmTest {
    private val setup = RoomSetup()

    @After
    fun stop() {
        ImServer.get().serverQueue("${RoomSetup.ROOM_ID}", "0", null)
        setup.close()
    }

    @Test
    fun aSeatedMembersSeatShowsHisCharm() {
        // Seated before entering, so the room finds member 7 at key 0 on entry.
        ImServer.get().serverQueue("${RoomSetup.ROOM_ID}", "0", """{"uid":"7","nick":"Ada","avatar":"","gender":2}""")
        // The charm answer maps uid 7 to 520, the text the seat must show.
        setup.answer("/userroom/getRoomCharm", """{"7":520}""")
        // Extra room JSON, here the charm switch set to 1.
        setup.enter(owner = 7, room = """"charmOpen":1""")
        val seats = setup.page!!.binding.microphoneSeatsLayout.children.filterIsInstance<RecyclerView>().first()
        // Row 1 shows seat 0; a lambda, so each check finds the current row.
        val charm = { seats.laidOutRow(1).findViewById<TextView>(R.id.mic_in_list_count_button) }
        until { charm().text.toString() == "520" }
        assertEquals("520", charm().text.toString())
        assertEquals(View.VISIBLE, charm().visibility)
    }
}
