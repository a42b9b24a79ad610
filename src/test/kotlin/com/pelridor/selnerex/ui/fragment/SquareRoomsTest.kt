/*
 * Hosts SquareFragment through hostPage against a LocalServer that answers with an empty streamer
 * record list, a room list of two rooms, and an ok for everything else. The first test waits for
 * the child ExploreFragment's list to reach seven items: five banner rows, then the rooms. It
 * checks the room titles, and checks that a tap starts AVRoomActivity with the room's uid and
 * type. The second test opens a page while logged out, then logs in as a level 10 user and counts
 * the game list requests a new page makes.
 */
package com.pelridor.selnerex.ui.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.hostPage
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.explore.ExploreFragment
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger

/** The Square tab's explore page: below its banner rows come the rooms the server lists, and a tap on one opens that room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SquareRoomsTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/home/v3/streamer/record", "[]")
        // Two rooms in this order, which land at adapter positions 5 and 6 after the banner rows.
        server.answerData("/home/v3/new/room", """{"roomList":[
            {"uid":904,"roomId":5904,"title":"Poetry hour","type":6,"onlineNum":9,"country":"SA","valid":true},
            {"uid":905,"roomId":5905,"title":"Chess club","type":3,"onlineNum":2,"country":"EG","valid":true}]}""")
        // An ok with null data for any request without an answer of its own.
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theServersRoomsFollowTheBannerRowsAndATapOpensTheRoom() {
        logInAs(42)
        // The main screen holds the tab as one of its pages.
        val square = SquareFragment()
        val controller = hostPage(square)
        val host = controller.get()
        // The explore page is a child of the tab and gets its view later, so the test waits for
        // both before reading its list.
        until { square.childFragmentManager.fragments.any { it is ExploreFragment && it.view != null } }
        val explore = square.childFragmentManager.fragments.first { it is ExploreFragment }
        val list = explore.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Five banner rows, then the two rooms.
        until { (list.adapter?.itemCount ?: 0) == 7 }
        // Position 6 is the second listed room: 5 banner rows plus 1.
        assertEquals("Chess club", list.laidOutRow(6).findViewById<TextView>(R.id.roomTitle).text.toString())
        val first = list.laidOutRow(5)
        assertEquals("Poetry hour", first.findViewById<TextView>(R.id.roomTitle).text.toString())

        // A tap on the first room's row must start AVRoomActivity with its uid 904 and type 6, not
        // its roomId 5904.
        first.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        assertEquals(904L, next.getLongExtra("ROOM_UID", 0L))
        assertEquals(6, next.getIntExtra("ROOM_TYPE", 0))
        controller.pause().stop().destroy()
    }

    @Test
    fun theGamesAreAskedForAUserOfTheirLevelWhoLogsInAfterThePageWasOpened() {
        // The profile answer gives experLevel 10, which the test later waits for in the cache.
        server.answer("/user/v4/get") {
            """{"code":200,"message":"ok","data":{"uid":42,"erbanNo":4242,"nick":"Ada","avatar":"","country":"SA","experLevel":10,"userRoles":[]}}"""
        }
        // Counts every game list request across both page openings; it is atomic because the
        // server's answer bumps it while the test reads it.
        val gameAsks = AtomicInteger()
        server.answer("/game/V2/listV2") {
            gameAsks.incrementAndGet()
            """{"code":200,"message":"ok","data":{"roomId":5001,"gameList":[]}}"""
        }
        // The first page is opened and destroyed while logged out, and its requests fall before
        // the count is read into before.
        logOut() // no one has logged in yet
        val first = SquareFragment()
        val firstHost = hostPage(first)
        until { first.childFragmentManager.fragments.any { it is ExploreFragment && it.view != null } }
        firstHost.pause().stop().destroy()

        logInAs(42)
        // The cache reaching experLevel 10 shows that the profile answer has arrived before the
        // new page opens.
        CoreManager.getCore(IUserCore::class.java).requestUserInfo(42)
        until { CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.experLevel == 10 }
        // before leaves out the first page's and the login's requests, so only the new page's
        // requests count.
        val before = gameAsks.get()
        val controller = hostPage(SquareFragment())
        until { gameAsks.get() > before }
        // Read right after the first new request, the count must be exactly one more than before;
        // for example, before 0 needs gameAsks 1.
        assertEquals(before + 1, gameAsks.get())
        controller.pause().stop().destroy()
    }
}
