/*
 * Drives the room background screen against stubbed server answers: the list endpoint offers one
 * background that is not in use, and the row's select icon starts hidden. A click on the row must
 * post to the use endpoint with that background's id, set the room's background URL and show the
 * icon. RecyclerView rows exist only after measure and layout, so the test lays the list out by
 * hand before each row lookup.
 */
package com.pelridor.selnerex.ui.roombackground

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The room background screen, opened from the room menu: the backgrounds the server offers; a tap puts one on the room and marks it in use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomBackgroundTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun aTappedBackgroundIsPutOnTheRoom() {
        // isUse false is what makes the icon start GONE, and id 5 is what the posted rbId must
        // carry.
        setup.answer("/room/bg/list", """[{"id":5,"name":"Sea","url":"http://localhost/sea.png","backgroundType":0,"isUse":false}]""")
        setup.answer("/room/bg/use", """{"id":5,"name":"Sea","url":"http://localhost/sea.png","backgroundType":0}""")
        setup.enter()

        val activity = setup.open(RoomBackgroundActivity::class.java) { it.startActivity(Intent(it, RoomBackgroundActivity::class.java)) }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // Nothing lays the list out here, so without this measure and a 1080×1920 layout
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.GONE, row.findViewById<View>(R.id.iv_bg_select_icon).visibility)

        row.performClick()
        // Lays the list out again on every call because the row may be rebound after the click;
        // while no holder exists it yields null, which only fails the current poll.
        val tick = {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_bg_select_icon)?.visibility
        }
        until { setup.posted("/room/bg/use").isNotEmpty() && tick() == View.VISIBLE }
        // The form value is the id from the list answer, 5, sent as a string.
        assertEquals("5", setup.posted("/room/bg/use").single()["rbId"])
        assertEquals("http://localhost/sea.png", setup.room.background)
        assertEquals(View.VISIBLE, tick())
    }
}
