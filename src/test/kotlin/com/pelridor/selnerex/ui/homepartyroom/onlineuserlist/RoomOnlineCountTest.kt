package com.pelridor.selnerex.ui.homepartyroom.onlineuserlist

import android.widget.TextView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.result.RoomOnlineMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The party room's header: it counts the room's online members (the server's), and a tap on the count lists them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomOnlineCountTest {
    private val setup = RoomSetup(uid = 7)

    @After
    fun stop() = setup.close()

    @Test
    fun theHeaderCountsTheOnlineMembersAndATapListsThem() {
        setup.answer("/room/online/members", """[{"uid":7,"nick":"Ada","avatar":""},{"uid":8,"nick":"Bo","avatar":""}]""")
        setup.enter(room = """"title":"Ada's room"""")
        val count = setup.screen.findViewById<TextView>(R.id.room_online_num_text_view)
        until { count.text.toString() == "2" }
        assertEquals("2", count.text.toString())

        count.performClick()
        val members = {
            setup.page!!.childFragmentManager.fragments.filterIsInstance<RoomOnlineUserListDialog>().singleOrNull()
                ?.childFragmentManager?.findFragmentByTag("RoomOnlineMemberFragment") as RoomOnlineMemberFragment?
        }
        until { (members()?.adapter?.data?.size ?: 0) == 2 }
        assertEquals(listOf("Ada", "Bo"), members()!!.adapter.data.map { (it as RoomOnlineMember).nick })
    }
}
