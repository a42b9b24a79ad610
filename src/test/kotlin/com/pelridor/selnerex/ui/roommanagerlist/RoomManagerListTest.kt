/*
 * Tests the room manager list in two cases. Both stub the manager list and the setup endpoint,
 * open the screen and lay the RecyclerView out by hand so its rows exist. Each then removes the
 * first manager through two dialogs: an options dialog, where the remove_manager entry is found by
 * its text, and a confirmation whose OK button sends the request. The first test checks the posted
 * form and the emptied list. The second removes a VIP manager and checks that the row left for a
 * manager with vipGrade 0 does not show the VIP badge.
 */
package com.pelridor.selnerex.ui.roommanagerlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The room's manager list: the managers the server names; removing one, once confirmed, asks the server to drop that member and leaves the list empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomManagerListTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun aManagerIsListedAndCanBeRemoved() {
        // One manager with vipGrade 0, whose uid 7 is the same as the member seeded below.
        setup.answer("/room/myRoomAdmin", """[{"uid":7,"nick":"Ada","gender":1,"vipGrade":0,"experLevel":3}]""")
        setup.answer("/room/setupAdmin", "\"\"")
        setup.member(7, "Ada")
        setup.enter()

        val activity = setup.open(RoomManagerListActivity::class.java) { RoomManagerListActivity.launch(it) }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ada", row.findViewById<TextView>(R.id.nick_text_view).text.toString())

        row.findViewById<View>(R.id.rl_item).performClick()
        val options = arrayListOf<View>()
        // The options dialog's entries are found by their displayed text, so single() fails if the
        // remove_manager string matches no view or more than one.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(options, activity.getString(R.string.remove_manager), View.FIND_VIEWS_WITH_TEXT)
        options.single().performClick()
        // A second dialog asks for confirmation, and at this point getLatestDialog returns it
        // rather than the options dialog.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_ok).performClick()
        until { setup.posted("/room/setupAdmin").isNotEmpty() && list.adapter!!.itemCount == 0 }
        val form = setup.posted("/room/setupAdmin").single()
        assertEquals("7", form["targetUid"])
        // The form carries the target uid, type 2 as this removal posts it, and the room id.
        assertEquals("2", form["type"])
        assertEquals("900", form["roomId"])
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aManagerWithoutVipShowsNoVipBadgeAfterAVipManagerIsRemoved() {
        // Ada (uid 7, vipGrade 3) comes first and is the one removed; Bo has vipGrade 0 and is the
        // one left.
        setup.answer("/room/myRoomAdmin", """[{"uid":7,"nick":"Ada","gender":1,"vipGrade":3,"experLevel":3},
            {"uid":8,"nick":"Bo","gender":1,"vipGrade":0,"experLevel":3}]""")
        setup.answer("/room/setupAdmin", "\"\"")
        setup.member(7, "Ada")
        setup.enter()

        val activity = setup.open(RoomManagerListActivity::class.java) { RoomManagerListActivity.launch(it) }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until both rows are in the adapter.
        until { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_item).performClick()
        val options = arrayListOf<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(options, activity.getString(R.string.remove_manager), View.FIND_VIEWS_WITH_TEXT)
        options.single().performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_ok).performClick()
        // Only the count is awaited here, because the first test already covers the posted form.
        until { list.adapter!!.itemCount == 1 }
        // Lays the list out again so that position 0 now holds Bo's row after the removal.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bo", row.findViewById<TextView>(R.id.nick_text_view).text.toString())
        // assertNotEquals lets the badge be either GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_vip_level).visibility)
    }
}
