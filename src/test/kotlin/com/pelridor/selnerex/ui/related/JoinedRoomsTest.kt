package com.pelridor.selnerex.ui.related

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.related.childfragment.JoinRoomFragment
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
import java.util.concurrent.CopyOnWriteArrayList

/** The Home tab's "mine" page, joined rooms: the rooms the user joined, from the server page by page, and a tap on one opening it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class JoinedRoomsTest {
    private val server = LocalServer()
    private val queries = CopyOnWriteArrayList<Map<String, String>>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        server.answer("/user/room/join/get") { exchange ->
            queries += formOf(exchange.requestURI.rawQuery)
            """{"code":200,"message":"ok","data":[
              {"uid":912,"roomId":5912,"title":"Book club","type":3,"onlineNum":6,"country":"SA","valid":true},
              {"uid":913,"roomId":5913,"title":"Night owls","type":3,"onlineNum":9,"country":"SA","valid":true}]}"""
        }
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
    fun theJoinedRoomsShowAndATapOpensOne() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // The home page holds "mine" as one of its pages; its second page is the joined rooms.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val related = RelatedFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, related).commitNow()
        until { related.childFragmentManager.fragments.any { it.javaClass == JoinRoomFragment::class.java && it.view != null } }
        val joined = related.childFragmentManager.fragments.first { it.javaClass == JoinRoomFragment::class.java }
        val list = joined.requireView().findViewById<RecyclerView>(R.id.family_recycle_view)
        until { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("1", queries.first()["pageNum"])
        assertEquals("10", queries.first()["pageSize"])
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(second.textsOf().toString(), second.textsOf().contains("Night owls"))

        second.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        assertEquals(913L, next.getLongExtra("ROOM_UID", 0L))
        controller.pause().stop().destroy()
    }

    private fun android.view.View.textsOf(): List<String> = when (this) {
        is android.widget.TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textsOf() }
        else -> emptyList()
    }
}
