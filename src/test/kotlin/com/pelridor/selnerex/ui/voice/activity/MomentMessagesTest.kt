/*
 * Checks the moments message list. The screen asks the server for page 1 and shows each message's
 * sender nick and text, and a tap on a row starts the moment's detail screen with the message's
 * moment id. The listMsg handler records request bodies in pageForms for the page check, and the
 * test reads the started activity from the screen's shadow.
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
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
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

/** The moments message list: what others did on the user's moments, from the server; a tap opens that moment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MomentMessagesTest {
    private val server = LocalServer()
    /**
     * A CopyOnWriteArrayList lets the handler append while the test reads.
     */
    private val pageForms = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // Records each page request's body and answers one like message from uid 78 for moment
        // "11".
        server.answer("/user/moment/listMsg") { exchange ->
            pageForms += exchange.text()
            """{"code":200,"message":"ok","data":[{"fromUid":78,"fromNick":"Cy","context":"liked your moment","momentId":"11","type":1,"isLike":true}]}"""
        }
        answer("/user/moment/info", """{"id":11,"uid":42,"nick":"Ada","context":"Hello from the sea","playerList":[]}""")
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
    fun theMessagesShowAndATapOpensTheMoment() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // Login counts as done once the auth core reports uid 42, the uid the token answer gives.
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // What the Moments tab's message badge starts.
        val intent = Intent(ApplicationProvider.getApplicationContext(), FindVoiceMessageActivity::class.java)
        // Started with a bare intent that carries no extras.
        val controller = Robolectric.buildActivity(FindVoiceMessageActivity::class.java, intent).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_base_list)
        // Waits for both a shown row and a recorded request, because the page check below reads
        // pageForms.
        until { (list.adapter?.itemCount ?: 0) > 0 && pageForms.isNotEmpty() }
        // The first request asks for page 1.
        assertEquals("1", formOf(pageForms.first())["page"])
        // Lays the list out so row 0 has a bound view holder to read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Cy", row.findViewById<TextView>(R.id.tv_nick).text.toString())
        assertEquals("liked your moment", row.findViewById<TextView>(R.id.tv_content).text.toString())

        row.performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // returns it.
        until { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VoiceGroupDetailActivity::class.java.name, next.component!!.className)
        // The message's momentId "11" arrives as the string extra newCommentId.
        assertEquals("11", next.getStringExtra("newCommentId"))
        controller.pause().stop().destroy()
    }
}
