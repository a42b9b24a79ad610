package com.pelridor.selnerex.ui.hot

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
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

/** The Home tab's hot rooms: the rooms the server lists show under the header, and a tap on one opens that room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class HotRoomsTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        answer("/home/v3/home/list", """{"listRoom":[
            {"uid":901,"roomId":5901,"title":"Night talk","type":3,"onlineNum":12,"country":"SA","valid":true},
            {"uid":902,"roomId":5902,"title":"Quiz corner","type":3,"onlineNum":4,"country":"EG","valid":true}]}""")
        answer("/home/v3/home/find/v3", "{}")
        answer("/display/banner/list", "[]")
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theServersRoomsShowAndATapOpensTheRoom() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // The home page holds the hot list as one of its pages.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val hot = HotFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, hot).commitNow()
        val list = hot.requireView().findViewById<RecyclerView>(R.id.common_id_recycler_view)
        // The header, then the two rooms.
        until { (list.adapter?.itemCount ?: 0) == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val second = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(second.textsOf().toString(), second.textsOf().contains("Quiz corner"))

        second.performClick()
        until { shadowOf(host).peekNextStartedActivity() != null }
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        assertEquals(902L, next.getLongExtra("ROOM_UID", 0L))
        controller.pause().stop().destroy()
    }

    private fun android.view.View.textsOf(): List<String> = when (this) {
        is android.widget.TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textsOf() }
        else -> emptyList()
    }
}
