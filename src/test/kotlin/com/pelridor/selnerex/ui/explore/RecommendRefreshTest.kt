/*
 * Hosts the recommend page on a local server whose find endpoint answers one user the first time
 * and two afterwards, then plays a pull-down gesture on the refresh layout. The request count sits
 * in an atomic counter, so the handler and the test see the same number. The test passes when the
 * list grows to three items after exactly two requests.
 */
package com.pelridor.selnerex.ui.explore

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.hostPage
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger

/** The Square tab's recommend page: a finger pulling the list down asks the server again and shows whom it recommends now. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RecommendRefreshTest {
    private val server = LocalServer()
    private val asked = AtomicInteger()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answer("/home/v3/home/find/v3") {
            // incrementAndGet returns 1 only for the first request, so every later one, a
            // load-more included, gets both Eve and Finn.
            val users = if (asked.incrementAndGet() == 1) """[{"uid":81,"nick":"Eve","gender":2}]"""
                else """[{"uid":81,"nick":"Eve","gender":2},{"uid":82,"nick":"Finn","gender":1}]"""
            """{"code":200,"message":"ok","data":{"homeFindList":$users}}"""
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
    fun pullingTheListDownShowsTheNewlyRecommendedUsers() {
        logInAs(42)
        val page = RecommendFragment()
        val controller = hostPage(page)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The filter header, then the one user.
        until { (list.adapter?.itemCount ?: 0) == 2 }

        // The finger pulls the list down within its refresh layout.
        val refresh = page.requireView().findViewById<View>(R.id.refreshLayout)
        // A single downTime for every event ties them into one touch stream.
        val start = SystemClock.uptimeMillis()
        // Each event is placed at the layout's horizontal centre and recycled after it is
        // dispatched.
        fun send(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, refresh.width / 2f, y, 0)
            .apply { refresh.dispatchTouchEvent(this); recycle() }
        send(MotionEvent.ACTION_DOWN, refresh.height * 0.1f)
        // Ten moves of 8% of the height each carry the finger from 10% to 90%. Move 10 lands at
        // 0.1 + 0.08 × 10 = 0.9.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, refresh.height * (0.1f + 0.08f * i))
        send(MotionEvent.ACTION_UP, refresh.height * 0.9f)

        until { (list.adapter?.itemCount ?: 0) == 3 }
        // Exactly two requests are expected: the first load and the refresh.
        assertEquals(2, asked.get())
        assertEquals("Finn", list.laidOutRow(2).findViewById<TextView>(R.id.nick_text_view).text.toString())
        controller.pause().stop().destroy()
    }
}
