/*
 * Robolectric tests of the party room header and the welcome list, using `RoomSetup` for user 7. A
 * fake server answers `/room/online/members`, and `ImServer` plays other members entering and
 * being put out. After each room event the screen asks the server again, so each test changes what
 * the server answers before the event it causes. `until` polls until the UI shows the expected
 * state. Teardown puts member 8 out of the shared `ImServer` room before the setup is closed.
 */
package com.pelridor.selnerex.ui.homepartyroom.onlineuserlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.server.ImServer
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.homepartyroom.welcomeuserlist.WelcomeUserListDialog
import com.pelridor.selnerex.ui.homepartyroom.welcomeuserlist.WelcomeUserListFragment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.result.RoomOnlineMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicInteger

/**
 * The party room's header: it counts the room's online members (the server's), and a tap on the count lists them; a member
 * put out leaves the count; the more sheet's welcome list asks the server who is inside and shows who came in after me.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomOnlineCountTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own `RoomSetup` for uid 7.
     */
    private val setup = RoomSetup(uid = 7)

    @After
    fun stop() {
        // Runs after every test, including the one where Bo never entered, so that no test starts
        // with member 8 still inside the shared room.
        ImServer.get().kick("${RoomSetup.ROOM_ID}", "8", ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, false)
        setup.close()
    }

    @Test
    fun theHeaderCountsTheOnlineMembersAndATapListsThem() {
        // The server names Ada (7) and Bo (8), so the header should read 2.
        setup.answer("/room/online/members", """[{"uid":7,"nick":"Ada","avatar":""},{"uid":8,"nick":"Bo","avatar":""}]""")
        setup.enter(room = """"title":"Ada's room"""")
        val count = setup.screen.findViewById<TextView>(R.id.room_online_num_text_view)
        until { count.text.toString() == "2" }
        assertEquals("2", count.text.toString())

        count.performClick()
        // A lambda, because the dialog and its child fragment appear only after the click is
        // handled. Each call looks them up again, and until they exist the chain yields null,
        // which the wait counts as size 0.
        val members = {
            setup.page!!.childFragmentManager.fragments.filterIsInstance<RoomOnlineUserListDialog>().singleOrNull()
                ?.childFragmentManager?.findFragmentByTag("RoomOnlineMemberFragment") as RoomOnlineMemberFragment?
        }
        until { (members()?.adapter?.data?.size ?: 0) == 2 }
        // The names keep the order the server listed them in.
        assertEquals(listOf("Ada", "Bo"), members()!!.adapter.data.map { (it as RoomOnlineMember).nick })
    }

    @Test
    fun aMemberPutOutLeavesTheCount() {
        // The answer lambda reads `inside` on every request, so reassigning it later changes all
        // following answers.
        var inside = """{"uid":7,"nick":"Ada","avatar":""},{"uid":8,"nick":"Bo","avatar":""}"""
        setup.server.answer("/room/online/members") { """{"code":200,"message":"ok","data":[$inside]}""" }
        setup.member(8, "Bo")
        setup.enter(room = """"title":"Ada's room"""")
        val count = setup.screen.findViewById<TextView>(R.id.room_online_num_text_view)
        until { count.text.toString() == "2" }

        // Changed before the kick, so the re-ask that the kick causes already gets the one-member
        // list.
        inside = """{"uid":7,"nick":"Ada","avatar":""}"""
        ImServer.get().kick("${RoomSetup.ROOM_ID}", "8", ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, false)
        // The count can only fall to 1 if the screen asks the server again after the kick, because
        // the server now names just Ada.
        until { count.text.toString() == "1" }
        assertEquals("1", count.text.toString())
    }

    @Test
    fun aMemberWhoComesInAfterMeIsOnTheWelcomeList() {
        // Incremented inside the server's answer and read by the test, so an atomic counter is
        // used.
        val asked = AtomicInteger()
        var boInside = false
        setup.server.answer("/room/online/members") {
            asked.incrementAndGet()
            // Bo's entry is added only once `boInside` is set, so earlier answers name Ada alone.
            val bo = if (boInside) """,{"uid":8,"nick":"Bo","avatar":""}""" else ""
            """{"code":200,"message":"ok","data":[{"uid":7,"nick":"Ada","avatar":""}$bo]}"""
        }
        setup.enter(room = """"title":"Ada's room"""")
        ImServer.get().serverEnter("${RoomSetup.ROOM_ID}", "8", "Bo", "") // Bo enters from his phone
        // Waits until the app's room data holds member 8, which means the entry event has been
        // handled.
        until { AvRoomDataManager.get().getChatRoomMember("8") != null }

        setup.screen.findViewById<View>(R.id.iconRoomMenu).performClick()
        // Looks for the label with the welcome text in the newest dialog's view tree, and yields
        // null until that dialog shows it.
        val welcome = { ShadowDialog.getLatestDialog().window!!.decorView.withText(setup.screen.getString(R.string.s_1900_welcome)) }
        until { welcome() != null }
        until { asked.get() >= 3 } // on entering, as I come in, and as Bo does
        boInside = true // the server's list has him only now: the welcome list asks it again
        // The label itself may not take clicks, so the walk goes from it up through its parents
        // and clicks the first view that has a click listener.
        generateSequence(welcome()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val list = {
            setup.page!!.childFragmentManager.fragments.filterIsInstance<WelcomeUserListDialog>().singleOrNull()
                ?.childFragmentManager?.findFragmentByTag("RoomOnlineMemberFragment") as WelcomeUserListFragment?
        }
        until { (list()?.adapter?.data?.size ?: 0) > 0 }
        // The server's answer names both Ada (7) and Bo, but the welcome list holds only Bo.
        assertEquals(listOf("Bo"), list()?.adapter?.data?.map { it.nick })
    }

    /**
     * Depth-first search in child order that returns the first `TextView` whose text equals `text`
     * exactly, or null if none matches.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.withText(text) }
}
