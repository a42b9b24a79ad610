/*
 * Checks the home "mine" page's lately visited rooms, the user's own room in the page head, and
 * the guild page for a user who has no family. A local server answers the room fetch with the
 * user's room "My den", and the myRoom call with that room plus two recent rooms and no family.
 * Each test logs in as user 42, hosts the page, waits for the child fragment or view it needs, and
 * then reads and taps it.
 */
package com.pelridor.selnerex.ui.related

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rank.RoomRepository
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.net.service.RoomStatusType
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.hostPage
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.related.childfragment.FamilyRoomFragment
import com.pelridor.selnerex.ui.related.childfragment.MyHistoryRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Home tab's "mine" page: the rooms the user visited lately, from the server, and a tap on one opening it again; its
 * head shows the user's own room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RecentRoomsTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        // User 42's own room, titled "My den".
        server.answerData("/room/get", """{"uid":42,"roomId":5942,"title":"My den","type":3,"valid":true}""")
        // The recent rooms come in roomNews. The answer has no family field, which is what the
        // guild test relies on.
        server.answerData("/room/myRoom", """{"myRoom":{"uid":42,"roomId":5942,"title":"My den","type":3},"roomNews":[
            {"uid":908,"roomId":5908,"title":"Morning coffee","type":3,"onlineNum":5,"country":"SA","valid":true},
            {"uid":909,"roomId":5909,"title":"Karaoke","type":3,"onlineNum":8,"country":"SA","valid":true}]}""")
        // The root path answers with null data, so other calls get a success envelope with nothing
        // in it.
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    @After
    fun stopServer() {
        RoomRepository.instance.roomStatusRelay.accept(RoomStatusType.NONE) // the relay outlives the test
        server.stop()
        endAppProcess()
    }

    @Test
    fun theLatelyVisitedRoomsShowAndATapOpensOne() {
        logInAs(42)
        // The home page holds "mine" as one of its pages; its first page is the lately visited rooms.
        val related = RelatedFragment.newInstance()
        val controller = hostPage(related)
        val host = controller.get()
        // The fragment is matched with is, so a subclass would also match, and the test waits
        // until it has a view.
        until { related.childFragmentManager.fragments.any { it is MyHistoryRoomFragment && it.view != null } }
        val history = related.childFragmentManager.fragments.first { it is MyHistoryRoomFragment }
        val list = history.requireView().findViewById<RecyclerView>(R.id.rv_base_list)
        until { (list.adapter?.itemCount ?: 0) == 2 }
        val second = list.laidOutRow(1)
        assertTrue(second.textsOf().toString(), second.textsOf().contains("Karaoke"))

        second.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        // ROOM_UID carries the uid, 909, not the roomId 5909.
        assertEquals(909L, next.getLongExtra("ROOM_UID", 0L))
        controller.pause().stop().destroy()
    }

    @Test
    fun myOwnRoomShowsInTheHead() {
        logInAs(42)
        val related = RelatedFragment.newInstance()
        val controller = hostPage(related)
        // The chain is resolved again on every call and yields null until the head and its title
        // view exist.
        val title = { related.view?.findViewById<View>(R.id.related_own_room_head_view)?.findViewById<TextView>(R.id.room_title_text_view)?.text?.toString() }
        until { title() == "My den" }
        assertEquals("My den", title())
        controller.pause().stop().destroy()
    }

    @Test
    fun theGuildPageAsksAUserWithoutAFamilyToJoinOne() {
        logInAs(42)
        // The same answer holds no family: the user is in none.
        val related = RelatedFragment.newInstance()
        val controller = hostPage(related)
        until { related.childFragmentManager.fragments.any { it is FamilyRoomFragment && it.view != null } }
        val guild = related.childFragmentManager.fragments.first { it is FamilyRoomFragment }.requireView()
        val note = guild.findViewById<TextView>(R.id.tv_no_data)
        // The note is filled in after the answer arrives, so the test waits until it has text.
        until { note.text.isNotEmpty() }
        assertEquals(guild.context.getString(R.string.s_1830_you_are_not_a_member_of_the_family), note.text.toString())
        // A visible join action goes with the note.
        assertEquals(View.VISIBLE, guild.findViewById<View>(R.id.tv_family_join).visibility)
        controller.pause().stop().destroy()
    }
}
