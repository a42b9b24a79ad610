package com.pelridor.selnerex.ui.fragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.explore.ExploreFragment
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Square tab's explore page: below its banner rows come the rooms the server lists, and a tap on one opens that room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SquareRoomsTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        answer("/home/v3/streamer/record", "[]")
        answer("/home/v3/new/room", """{"roomList":[
            {"uid":904,"roomId":5904,"title":"Poetry hour","type":6,"onlineNum":9,"country":"SA","valid":true},
            {"uid":905,"roomId":5905,"title":"Chess club","type":3,"onlineNum":2,"country":"EG","valid":true}]}""")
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
    fun theServersRoomsFollowTheBannerRowsAndATapOpensTheRoom() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // The main screen holds the tab as one of its pages.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val square = SquareFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, square).commitNow()
        until { square.childFragmentManager.fragments.any { it is ExploreFragment && it.view != null } }
        val explore = square.childFragmentManager.fragments.first { it is ExploreFragment }
        val list = explore.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Five banner rows, then the two rooms.
        until { (list.adapter?.itemCount ?: 0) == 7 }
        assertEquals("Chess club", rowAt(list, 6).findViewById<TextView>(R.id.roomTitle).text.toString())
        val first = rowAt(list, 5)
        assertEquals("Poetry hour", first.findViewById<TextView>(R.id.roomTitle).text.toString())

        first.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        assertEquals(904L, next.getLongExtra("ROOM_UID", 0L))
        assertEquals(6, next.getIntExtra("ROOM_TYPE", 0))
        controller.pause().stop().destroy()
    }

    /** The row at [position], scrolled into view below the tall banner rows. */
    private fun rowAt(list: RecyclerView, position: Int): android.view.View {
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
