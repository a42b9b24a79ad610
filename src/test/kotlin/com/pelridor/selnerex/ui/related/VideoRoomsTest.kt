/*
 * Checks the home video-room page: that it requests page 1, lists the live video rooms, and opens
 * one with its uid and room type 6. It also checks that an answer arriving while the page is
 * paused is shown on resume without a second request. The server's list answer waits on a
 * replaceable latch, so a test can hold the response until the page is paused and then release it.
 * It records each parsed query and counts the answers it has sent.
 */
package com.pelridor.selnerex.ui.related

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
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The Home tab's video rooms: the live video rooms the server lists, and a tap on one opening it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class VideoRoomsTest {
    private val server = LocalServer()
    /**
     * Parsed query of each list request, kept in arrival order.
     */
    private val queries = CopyOnWriteArrayList<Map<String, String>>()
    /**
     * A latch with count 0 lets await return at once, so the first test's answer is not held; the
     * pause test swaps in a latch with count 1.
     */
    @Volatile private var gate = CountDownLatch(0)
    /**
     * Counts the list answers sent once the gate opened; the pause test reads it to know the
     * answer has left the server.
     */
    @Volatile private var answered = 0

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answer("/home/v3/video/list") { exchange ->
            queries += formOf(exchange.requestURI.rawQuery)
            // Holds the answer for at most ten seconds; after that the server answers anyway.
            gate.await(10, TimeUnit.SECONDS)
            answered++
            """{"code":200,"message":"ok","data":{"list":[
              {"uid":910,"roomId":5910,"title":"Live cooking","type":6,"onlineNum":30,"country":"SA","valid":true},
              {"uid":911,"roomId":5911,"title":"Guitar live","type":6,"onlineNum":11,"country":"EG","valid":true}]}}"""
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
    fun theLiveVideoRoomsShowAndATapOpensOne() {
        logInAs(42)
        // The home page holds the video list as one of its pages.
        val page = VideoRoomListFragment.create3()
        val controller = hostPage(page)
        val host = controller.get()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycleView)
        until { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("1", queries.first()["pageNum"])
        val second = list.laidOutRow(1)
        assertTrue(second.textsOf().toString(), second.textsOf().contains("Guitar live"))

        second.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        assertEquals(911L, next.getLongExtra("ROOM_UID", 0L))
        // The ROOM_TYPE extra is the list entry's type, 6.
        assertEquals(6, next.getIntExtra("ROOM_TYPE", 0)) // a video room
        controller.pause().stop().destroy()
    }

    @Test
    fun aListAnsweredWhileThePageIsPausedShowsWhenItResumes() {
        logInAs(42)
        // The gate is set before the page is hosted, so the first list request blocks on the
        // server thread.
        gate = CountDownLatch(1)
        val page = VideoRoomListFragment.create3()
        val controller = hostPage(page)
        // The request has reached the server, which is still holding it.
        until { queries.isNotEmpty() }
        // The user opens a room before the list comes; the answer reaches the paused page.
        controller.pause()
        gate.countDown()
        until { answered > 0 }
        // Half a second of wall time lets the released answer reach the paused page before it
        // resumes.
        val settle = System.currentTimeMillis() + 500
        until { System.currentTimeMillis() > settle }

        controller.resume()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycleView)
        until { (list.adapter?.itemCount ?: 0) >= 2 }
        // One request in total: the resumed page shows the answer it received while paused, and
        // does not ask again.
        assertEquals(1, queries.size)
        assertTrue(list.laidOutRow(1).textsOf().contains("Guitar live"))
        controller.pause().stop().destroy()
    }
}
