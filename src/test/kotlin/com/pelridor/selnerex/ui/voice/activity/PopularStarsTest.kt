/*
 * Checks the popular stars list. Rows show each recommended user's nick and description from the
 * server, and "find her" on a row asks the server for that user's room and then starts the room
 * screen for it. The userroom/get handler keeps each raw query in roomQueries so the test can
 * check which uid was asked for.
 */
package com.pelridor.selnerex.ui.voice.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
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

/** The popular stars list: the users the server ranks, and "find her" taking the user into that star's room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class PopularStarsTest {
    private val server = LocalServer()
    /**
     * The server handler appends to this while the test reads it.
     */
    private val roomQueries = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // One star, uid 91, whose nick and description the row must show.
        answer("/home/v3/recommend/user", """[{"uid":91,"nick":"Gia","gender":2,"charmLevel":5,"userDesc":"Singer by night"}]""")
        server.answer("/userroom/get") { exchange ->
            roomQueries += exchange.requestURI.rawQuery
            """{"code":200,"message":"ok","data":{"uid":91,"roomId":5991,"type":3,"valid":true}}"""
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
    fun theStarsShowAndFindHerOpensTheStarsRoom() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // What "more" on the feed's popular stars row starts.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PopularStarActivity::class.java)
        val controller = Robolectric.buildActivity(PopularStarActivity::class.java, intent).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the adapter holds at least one row; the list is then laid out so row 0 is
        // bound.
        until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Gia", row.findViewById<TextView>(R.id.nickname).text.toString())
        assertEquals("Singer by night", row.findViewById<TextView>(R.id.user_desc).text.toString())

        row.findViewById<android.view.View>(R.id.to_find_her).performClick()
        // peek waits without consuming the intent, which nextStartedActivity takes below.
        until { shadowOf(screen).peekNextStartedActivity() != null }
        // formOf parses the raw query the same way other tests use it on form bodies; uid must be
        // the star's 91.
        assertEquals("91", formOf(roomQueries.first())["uid"])
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        // The row's uid and the room answer's uid are both 91, so this check does not show which
        // one ROOM_UID came from; with a default of 0, a missing extra fails.
        assertEquals(91L, next.getLongExtra("ROOM_UID", 0L))
        controller.pause().stop().destroy()
    }
}
