/*
 * Checks the room black list screen: one chat-room member flagged as blacklisted is seeded, and
 * the list must show a single row with that member's name. Tapping remove and then confirming the
 * dialog must post an un-block request for that member and empty the list. The last poll waits for
 * both the post and the adapter count, because the request and the row's removal happen
 * asynchronously.
 */
package com.pelridor.selnerex.ui.roomblacklist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The room's black list: the chat room's blocked members by name; a removal, once confirmed, goes to the server for that member and takes the row away. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomBlackListTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun aBlockedMemberIsListedAndCanBeRemoved() {
        setup.answer("/room/pull/black", "\"\"")
        // Member 7 is a normal member with isInBlackList set, and that flag is what puts it on
        // this list.
        setup.member(7, "Ada") {
            memberType = MemberType.NORMAL
            isInBlackList = true
        }
        setup.enter()

        val activity = setup.open(RoomBlackListActivity::class.java) { RoomBlackListActivity.start(it) }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val names = arrayListOf<View>()
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches contained text case-insensitively,
        // so a single match means the name appears once in the row.
        row.findViewsWithText(names, "Ada", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, names.size)

        row.findViewById<TextView>(R.id.dt_remove).performClick()
        // The removal asks for confirmation first, and only the OK button of the latest dialog
        // sends the request.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_ok).performClick()
        until { setup.posted("/room/pull/black").isNotEmpty() && list.adapter!!.itemCount == 0 }
        val form = setup.posted("/room/pull/black").single()
        assertEquals("7", form["targetUid"])
        // isAdd false marks this as a removal from the list rather than an addition.
        assertEquals("false", form["isAdd"])
        assertEquals("900", form["roomId"])
        assertEquals(0, list.adapter!!.itemCount)
    }
}
