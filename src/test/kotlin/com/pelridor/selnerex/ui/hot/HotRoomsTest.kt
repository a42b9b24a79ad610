package com.pelridor.selnerex.ui.hot

import androidx.recyclerview.widget.GridLayoutManager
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
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.hot.view.HotHeaderItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The Home tab's hot rooms: the rooms the server lists show under the header, and a tap on one opens that room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class HotRoomsTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/home/v3/home/list", """{"listRoom":[
            {"uid":901,"roomId":5901,"title":"Night talk","type":3,"onlineNum":12,"country":"SA","valid":true},
            {"uid":902,"roomId":5902,"title":"Quiz corner","type":3,"onlineNum":4,"country":"EG","valid":true}]}""")
        server.answerData("/home/v3/home/find/v3", "{}")
        server.answerData("/display/banner/list", "[]")
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theServersRoomsShowAndATapOpensTheRoom() {
        logInAs(42)
        // The home page holds the hot list as one of its pages.
        val hot = HotFragment.newInstance()
        val controller = hostPage(hot)
        val host = controller.get()
        val list = hot.requireView().findViewById<RecyclerView>(R.id.common_id_recycler_view)
        // The header, then the two rooms.
        until { (list.adapter?.itemCount ?: 0) == 3 }
        // The header fills the grid's row, the rooms lie two to a row.
        val spans = (list.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(listOf(2, 1, 1), (0..2).map { spans.getSpanSize(it) })
        val second = list.laidOutRow(2)
        assertTrue(second.textsOf().toString(), second.textsOf().contains("Quiz corner"))

        second.performClick()
        until { shadowOf(host).peekNextStartedActivity() != null }
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        assertEquals(902L, next.getLongExtra("ROOM_UID", 0L))
        controller.pause().stop().destroy()
    }

    /** The header's barrage asks for the broadcasts a second after the header shows; a header gone before then asks for none. */
    @Test
    fun aHeaderGoneWithinASecondAsksForNoBroadcasts() {
        val asked = AtomicInteger()
        server.answer("/room/broadcast/list") { asked.incrementAndGet(); """{"code":200,"message":"ok","data":[]}""" }
        val controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        val header = HotHeaderItemView(controller.get())
        controller.get().setContentView(header)
        // Scrolled off at once: the header leaves the window within its first second.
        (header.parent as android.view.ViewGroup).removeView(header)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(0, asked.get())
        controller.pause().stop().destroy()
    }
}
