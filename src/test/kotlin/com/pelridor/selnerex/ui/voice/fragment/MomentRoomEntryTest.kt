/*
 * Checks room entry from a moment in the Moments tab's newest list. The moment's author is in a
 * room, and a tap on the author's avatar asks the server for that room with the viewer's uid and
 * then starts the room screen. The test adds the tab to a bare activity and waits for its
 * NewestFragment child and the list rows. It then reads the parsed room query from roomQueries and
 * the started intent from the host's shadow.
 */
package com.pelridor.selnerex.ui.voice.fragment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.voice.adapter.RecommendAdapter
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
import java.util.concurrent.CopyOnWriteArrayList

/** A moment whose author is in a room: a tap on the author's avatar checks the room with the server and enters it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MomentRoomEntryTest {
    private val server = LocalServer()
    /**
     * Holds each room query already parsed by formOf, so entries are read by key.
     */
    private val roomQueries = CopyOnWriteArrayList<Map<String, String>>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // Only a list request with type "1" gets the moment, from uid 79 in a room of type 3; any
        // other type gets an empty list.
        server.answer("/user/moment/list") { exchange ->
            val moments = if (formOf(exchange.requestURI.rawQuery)["type"] == "1")
                """[{"id":13,"uid":79,"nick":"Hal","context":"Come and sing","roomUid":79,"roomType":3,"itemType":0}]""" else "[]"
            """{"code":200,"message":"ok","data":$moments}"""
        }
        answer("/user/moment/listMomenTopic", "[]")
        server.answer("/room/get") { exchange ->
            roomQueries += formOf(exchange.requestURI.rawQuery)
            """{"code":200,"message":"ok","data":{"uid":79,"roomId":5979,"type":3,"valid":true}}"""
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
    fun theAuthorsAvatarEntersTheRoomTheAuthorIsIn() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val tab = FindVoiceGroupFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Looks for the child fragment only once it has a view, because the next line calls
        // requireView on it.
        until { tab.childFragmentManager.fragments.any { it is NewestFragment && it.view != null } }
        val list = tab.childFragmentManager.fragments.first { it is NewestFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A hard cast: the list's adapter must be a RecommendAdapter by this point.
        val adapter = list.adapter as RecommendAdapter
        // The topic header, then the moment.
        until { adapter.data.isNotEmpty() && adapter.headerLayoutCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Position 1, because the single header takes position 0 in this adapter.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView

        row.findViewById<android.view.View>(R.id.iv_user_head).performClick()
        // Waits without consuming the intent that nextStartedActivity takes below.
        until { shadowOf(host).peekNextStartedActivity() != null }
        val query = roomQueries.first()
        assertEquals("79", query["uid"])
        // visitorUid is the logged-in uid 42, and uid is the author's 79.
        assertEquals("42", query["visitorUid"])
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        assertEquals(79L, next.getLongExtra("ROOM_UID", 0L))
        // Type 3 matches both the moment's roomType and the room answer's type; with a default of
        // 0, a missing extra fails.
        assertEquals(3, next.getIntExtra("ROOM_TYPE", 0))
        controller.pause().stop().destroy()
    }
}
