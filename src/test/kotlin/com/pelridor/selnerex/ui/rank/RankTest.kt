/*
 * Checks that the ranking screen, opened at index 0 as the home banner opens it, requests the
 * daily list and renders it as a three-place header followed by rows. It also checks that a tapped
 * row opens that room by its uid, and that picking an area reloads the list so that unfilled
 * header slots start nothing. A local server answers the group and rank endpoints and records
 * every rank query string. The test reaches the nested daily fragment by walking the fragment
 * tree, and it re-runs each lookup because fragments and views appear only after loading.
 */
package com.pelridor.selnerex.ui.rank

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.fragment.RankingListRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The rankings, opened at the room tab: the daily room list as the server ranks it, the first three in the header; a tapped row opens that room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RankTest {
    private val server = LocalServer()
    /**
     * Holds the raw query strings that reached the rank endpoint, in arrival order. A
     * copy-on-write list is used because the server thread appends while the test thread reads.
     */
    private val rankQueries = CopyOnWriteArrayList<String>()

    /**
     * Builds one rank entry as JSON. selnerexNo is the uid with a 0 appended by the string
     * template, so uid 101 gives 1010. Callers pass totals in falling order, which is the order
     * the server ranks them in.
     */
    private fun entry(uid: Long, nick: String, total: Int) = """{"uid":$uid,"selnerexNo":${uid}0,"nick":"$nick","avatar":"","totalNum":$total,"experLevel":5,"birth":946728000000}"""

    @Before
    fun startServer() {
        // The same key is set before the server starts, in every test class here.
        System.setProperty("xchat.des.key", "test-key")
        // Offers a single area, group1 shown as Asia, and assigns the user to no group.
        answer("/allrank/h5/group") { """{"groupMap":{"group1":"Asia"},"userGroup":null}""" }
        // The answer depends on the query. A query carrying group=group1 gets one entry; any other
        // query gets five entries, Ann 900 down to Eve 500.
        answer("/allrank/geth5") { query ->
            rankQueries += query
            // Asia ranks Ann alone.
            if (query.contains("group=group1")) """{"countdown":0,"rank":0,"mycharmLevel":0,"rankVoList":[${entry(101, "Ann", 900)}]}"""
            else """{"countdown":0,"rank":0,"mycharmLevel":0,"rankVoList":[${entry(101, "Ann", 900)},${entry(102, "Ben", 800)},${entry(103, "Cid", 700)},${entry(104, "Dee", 600)},${entry(105, "Eve", 500)}]}"""
        }
        // The root path answers with JSON null as its data, so other calls get a success envelope
        // with nothing in it.
        answer("/") { "null" }
        server.start()
    }

    /**
     * Wraps each body in the code-200 envelope. The lambda receives the raw query, or an empty
     * string when the URI has none, so "?datetype=1" reaches it as "datetype=1".
     */
    private fun answer(path: String, data: (String) -> String) = server.answer(path) { exchange ->
        """{"code":200,"message":"ok","data":${data(exchange.requestURI.rawQuery ?: "")}}"""
    }

    @After
    fun stopServer() {
        server.stop()
        // Runs after the server has stopped, so nothing left in the app can still reach it.
        endAppProcess()
    }

    /**
     * Flattens the fragment tree depth first, putting each fragment before its children. This is
     * needed because the daily room list sits inside child fragment managers, not in the
     * activity's own list.
     */
    private fun allFragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    @Test
    fun theDailyRoomRankIsListedAndARowOpensItsRoom() {
        // A bare host activity gives RankActivity.start a context; the intent it fires is then
        // read back and used to build the real screen.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // What the home page's room-rank banner calls.
        RankActivity.start(host, 0)
        val controller = Robolectric.buildActivity(RankActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = controller.get()
        // Looks up the fragment again on every call, because it may not exist yet. The match is on
        // the exact class with the index argument 1, which is the tab the assertions treat as the
        // daily list.
        val daily = {
            allFragments(activity.supportFragmentManager.fragments)
                .firstOrNull { it.javaClass == RankingListRoomFragment::class.java && it.arguments?.getInt("index") == 1 } as RankingListRoomFragment?
        }
        val list = { daily()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // With five entries, three go to the header, so the count is 3: one header item plus the
        // rows for ranks 4 and 5.
        until { (list()?.adapter?.itemCount ?: 0) == 3 }
        // The first query is the failure message, so a miss shows what was actually asked.
        assertTrue(rankQueries.first(), rankQueries.any { it.contains("datetype=1") })

        val rows = list()!!
        val adapter = rows.adapter!!
        // The header holds ranks 1 to 3; the rows follow from rank 4.
        val fourth = adapter.createViewHolder(rows, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }.itemView
        assertEquals("Dee", fourth.findViewById<TextView>(R.id.nick_name_text_view).text.toString())
        assertEquals("4", fourth.findViewById<TextView>(R.id.tv_ranking).text.toString())

        fourth.performClick()
        val room = shadowOf(activity).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, room.component!!.className)
        // ROOM_UID carries the entry's uid, 104 for Dee.
        assertEquals(104L, room.getLongExtra("ROOM_UID", 0))
        controller.pause().stop().destroy()
    }

    @Test
    fun anAreaWithOneUserLeavesTheOtherTopSlotsWithoutARoom() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RankActivity.start(host, 0)
        val controller = Robolectric.buildActivity(RankActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = controller.get()
        val daily = {
            allFragments(activity.supportFragmentManager.fragments)
                .firstOrNull { it.javaClass == RankingListRoomFragment::class.java && it.arguments?.getInt("index") == 1 } as RankingListRoomFragment?
        }
        val list = { daily()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        until { (list()?.adapter?.itemCount ?: 0) == 3 }
        val rows = list()!!
        val adapter = rows.adapter!!
        // The header holder is created and bound now, before the area change, and kept so it can
        // be rebound later.
        val header = adapter.createViewHolder(rows, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }

        // The area popup's choice.
        daily()!!.onAreaSelected("Asia", "group1")
        until { adapter.itemCount == 1 }
        // Rebinding the same holder makes it show the one-entry list; the second-place slot now
        // has no user behind it.
        adapter.bindViewHolder(header, 0)
        header.itemView.findViewById<View>(R.id.top2_circle_image_view).performClick()
        // A null next activity means the tap on the empty slot started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        controller.pause().stop().destroy()
    }
}
