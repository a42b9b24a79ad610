package com.pelridor.selnerex.ui.related

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.related.childfragment.MyHistoryRoomFragment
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

/** The Home tab's "mine" page: the rooms the user visited lately, from the server, and a tap on one opening it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RecentRoomsTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        answer("/room/myRoom", """{"roomNews":[
            {"uid":908,"roomId":5908,"title":"Morning coffee","type":3,"onlineNum":5,"country":"SA","valid":true},
            {"uid":909,"roomId":5909,"title":"Karaoke","type":3,"onlineNum":8,"country":"SA","valid":true}]}""")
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
    fun theLatelyVisitedRoomsShowAndATapOpensOne() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // The home page holds "mine" as one of its pages; its first page is the lately visited rooms.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val related = RelatedFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, related).commitNow()
        until { related.childFragmentManager.fragments.any { it is MyHistoryRoomFragment && it.view != null } }
        val history = related.childFragmentManager.fragments.first { it is MyHistoryRoomFragment }
        val list = history.requireView().findViewById<RecyclerView>(R.id.rv_base_list)
        until { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(second.textsOf().toString(), second.textsOf().contains("Karaoke"))

        second.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        assertEquals(909L, next.getLongExtra("ROOM_UID", 0L))
        controller.pause().stop().destroy()
    }

    private fun android.view.View.textsOf(): List<String> = when (this) {
        is android.widget.TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textsOf() }
        else -> emptyList()
    }
}
