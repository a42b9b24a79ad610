/*
 * Checks the joined-rooms page inside the home "mine" page. It checks that the page asks the
 * server for page 1 with ten rooms per page, shows the rooms, and opens one by its uid, that the
 * joined tab selects that page, and that coming back to the tab after loading a second page
 * reloads page 1 and does not append to the list. A local server records every query as a parsed
 * map and answers each page number from an override map, falling back to two fixed rooms.
 * Fragments and adapter contents are awaited before they are read.
 */
package com.pelridor.selnerex.ui.related

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.hostPage
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.related.childfragment.JoinRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The Home tab's "mine" page, joined rooms: the rooms the user joined, from the server page by page, and a tap on one opening it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class JoinedRoomsTest {
    private val server = LocalServer()
    /**
     * Each request's query, parsed into a map and kept in arrival order.
     */
    private val queries = CopyOnWriteArrayList<Map<String, String>>()
    /**
     * Per-page bodies keyed by the pageNum string; an empty map means every page gets the two
     * default rooms. It is volatile because the server thread reads it after the test thread has
     * set it.
     */
    @Volatile private var pages: Map<String, String> = emptyMap()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answer("/user/room/join/get") { exchange ->
            val query = formOf(exchange.requestURI.rawQuery)
            queries += query
            // A page missing from the map, or a request with no pageNum, gets the two default
            // rooms.
            pages[query["pageNum"]] ?: """{"code":200,"message":"ok","data":[
              {"uid":912,"roomId":5912,"title":"Book club","type":3,"onlineNum":6,"country":"SA","valid":true},
              {"uid":913,"roomId":5913,"title":"Night owls","type":3,"onlineNum":9,"country":"SA","valid":true}]}"""
        }
        // The root path answers with null data, so other calls get a success envelope with nothing
        // in it.
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theJoinedRoomsShowAndATapOpensOne() {
        logInAs(42)
        // The home page holds "mine" as one of its pages; its second page is the joined rooms.
        val related = RelatedFragment.newInstance()
        val controller = hostPage(related)
        val host = controller.get()
        // Child fragments and their views come after hosting, so the test waits until the joined
        // fragment, matched by exact class, has a view.
        until { related.childFragmentManager.fragments.any { it.javaClass == JoinRoomFragment::class.java && it.view != null } }
        val joined = related.childFragmentManager.fragments.first { it.javaClass == JoinRoomFragment::class.java }
        val list = joined.requireView().findViewById<RecyclerView>(R.id.family_recycle_view)
        until { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("1", queries.first()["pageNum"])
        // The first request asks for page 1 with a page size of 10.
        assertEquals("10", queries.first()["pageSize"])
        val second = list.laidOutRow(1)
        assertTrue(second.textsOf().toString(), second.textsOf().contains("Night owls"))

        second.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        // ROOM_UID carries the room's uid, 913, not its roomId 5913.
        assertEquals(913L, next.getLongExtra("ROOM_UID", 0L))
        controller.pause().stop().destroy()
    }

    @Test
    fun theJoinedTabShowsTheJoinedRoomsPage() {
        logInAs(42)
        val related = RelatedFragment.newInstance()
        val controller = hostPage(related)
        val page = related.requireView()
        page.findViewById<android.view.View>(R.id.joined_radio_button).performClick()
        // The joined tab maps to pager index 1.
        assertEquals(1, page.findViewById<androidx.viewpager.widget.ViewPager>(R.id.room_viewpager).currentItem)
        controller.pause().stop().destroy()
    }

    @Test
    fun comingBackToTheJoinedTabAfterAFurtherPageListsEachRoomOnce() {
        // Builds a success envelope with count rooms, uids from to from+count-1 and roomId equal
        // to uid+5000, so rooms(110, 2) gives uids 110 and 111 with roomIds 5110 and 5111.
        fun rooms(from: Int, count: Int) = (from until from + count).joinToString(",", """{"code":200,"message":"ok","data":[""", "]}") {
            """{"uid":$it,"roomId":${it + 5000},"title":"Room $it","type":3,"onlineNum":1,"country":"SA","valid":true}"""
        }
        // Page 1 is full, ten rooms at the page size of 10, which leads on to a second page; page
        // 2 holds only two.
        pages = mapOf("1" to rooms(100, 10), "2" to rooms(110, 2))
        logInAs(42)
        val related = RelatedFragment.newInstance()
        val controller = hostPage(related)
        until { related.childFragmentManager.fragments.any { it.javaClass == JoinRoomFragment::class.java && it.view != null } }
        val joined = related.childFragmentManager.fragments.first { it.javaClass == JoinRoomFragment::class.java }
        val list = joined.requireView().findViewById<RecyclerView>(R.id.family_recycle_view)
        // The adapter's data list counts only rooms, whereas its item count can include the
        // load-more row.
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        until { adapter.data.size == 10 }
        list.laidOutRow(10) // the load-more row asks for page 2
        // Twelve is the ten rooms of page 1 plus the two of page 2.
        until { adapter.data.size == 12 }

        // Only requests made after this point count as the reload.
        val asked = queries.size
        related.requireView().findViewById<View>(R.id.joined_radio_button).performClick()
        until { queries.size > asked }
        // Waits half a second of wall time after the reload request, so that any late page answer
        // has time to arrive before the list is checked.
        val settle = System.currentTimeMillis() + 500
        until { System.currentTimeMillis() > settle }
        assertEquals("1", queries.last()["pageNum"])
        // The reload replaces the list with page 1's ten rooms; appending would have given 22.
        assertEquals(10, adapter.data.size)
        controller.pause().stop().destroy()
    }
}
