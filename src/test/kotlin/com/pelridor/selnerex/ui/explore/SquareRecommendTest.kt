/*
 * Hosts the recommend page on a local server and checks the first load, the gender filter and an
 * avatar tap, plus a tap on a group row. The find endpoint answers by the query's gender: "2" gets
 * Eve alone, and anything else gets Eve and Finn. The find and moment endpoints both append their
 * parsed query to one shared list, so queries.last() is whichever request came most recently. Row
 * 0 is the filter header, so users start at row 1.
 */
package com.pelridor.selnerex.ui.explore

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.hostPage
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The Square tab's recommend page: the users the server recommends, the gender filter asking again, and a tap on an avatar opening the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SquareRecommendTest {
    private val server = LocalServer()
    /**
     * Shared by both endpoints. It is a copy-on-write list so that the handler's appends and the
     * test's reads do not clash.
     */
    private val queries = CopyOnWriteArrayList<Map<String, String>>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answer("/home/v3/home/find/v3") { exchange ->
            val query = formOf(exchange.requestURI.rawQuery)
            queries += query
            // Finn carries type 2 and id 17, which the row tap in the second test turns into
            // momentId=17.
            val users = if (query["gender"] == "2") """[{"uid":81,"nick":"Eve","gender":2,"userDesc":"Hi there"}]"""
                else """[{"uid":81,"nick":"Eve","gender":2,"userDesc":"Hi there"},{"uid":82,"nick":"Finn","gender":1,"type":2,"id":17}]"""
            """{"code":200,"message":"ok","data":{"homeFindList":$users}}"""
        }
        server.answer("/user/moment/info") { exchange ->
            queries += formOf(exchange.requestURI.rawQuery)
            """{"code":200,"message":"ok","data":{"id":17,"uid":82,"nick":"Finn"}}"""
        }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theRecommendedUsersShowAndTheGenderFilterAsksAgain() {
        logInAs(42)
        // The Square tab's pager shows this page when its "recommend" tab is chosen.
        val page = RecommendFragment()
        val controller = hostPage(page)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The filter header, then the two users.
        until { (list.adapter?.itemCount ?: 0) == 3 }
        // The first load sends no gender, which is why the unfiltered pair comes back.
        assertNull(queries.first()["gender"])
        assertEquals("Finn", list.laidOutRow(2).findViewById<TextView>(R.id.nick_text_view).text.toString())

        // The female radio button sits in the header row. Its click sends a new first-page request
        // with gender 2, and the list drops to the header plus Eve.
        list.laidOutRow(0).findViewById<android.widget.RadioButton>(R.id.radioGroupFemale).performClick()
        until { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("2", queries.last()["gender"])
        assertEquals("1", queries.last()["pageNum"])
        val eve = list.laidOutRow(1)
        assertEquals("Eve", eve.findViewById<TextView>(R.id.nick_text_view).text.toString())

        eve.findViewById<android.view.View>(R.id.avatar).performClick()
        // nextStartedActivity reads, from the host activity's shadow, the intent that the avatar
        // tap started.
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, next.component!!.className)
        // userId must carry Eve's uid 81. The default of 0 would reveal a missing extra.
        assertEquals(81L, next.getLongExtra("userId", 0L))
        controller.pause().stop().destroy()
    }

    @Test
    fun aTapOnAVoiceGroupRowAsksForThatGroup() {
        logInAs(42)
        val page = RecommendFragment()
        val controller = hostPage(page)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until { (list.adapter?.itemCount ?: 0) == 3 }
        // Finn's row is a voice group (type 2) whose id is 17.
        list.laidOutRow(2).performClick()
        // Waiting for a query that holds momentId skips past the find queries recorded earlier.
        until { queries.last().containsKey("momentId") }
        assertEquals("17", queries.last()["momentId"])
        controller.pause().stop().destroy()
    }
}
