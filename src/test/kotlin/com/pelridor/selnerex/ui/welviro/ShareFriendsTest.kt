/*
 * Tests the friend-share screen. The server answers the friends list and records share reports.
 * The test logs in as 42, opens the screen and makes it visible, waits for the friend row and
 * checks the nick. It then marks the friend and presses Share, and expects one report with
 * targetUid 73.
 */
package com.pelridor.selnerex.ui.welviro

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The room's "Share friends" screen: my friends are listed when it opens; a friend's mark picks him and Share reports him. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class ShareFriendsTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun myFriendsShowWhenTheScreenOpensAndOnePickedIsSharedWith() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        // One friend: uid 73, nick Cy, no avatar.
        server.answerData("/fans/friends", """[{"uid":73,"nick":"Cy","selnerexNo":"7300","avatar":null}]""")
        val reports = CopyOnWriteArrayList<String>()
        // Records whole query strings, so the report's parameters are compared as one string.
        server.answer("/user/share/report") { reports += it.requestURI.query; """{"code":200,"message":"ok","data":"ok"}""" }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        logInAs(42)
        // visible() attaches the window so that clicks reach the views.
        val controller = Robolectric.buildActivity(WelviRoActivity2::class.java).setup().visible()
        val list = controller.get().findViewById<RecyclerView>(R.id.common_id_recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        val row = list.laidOutRow(0)
        // The row shows the nick "Cy" in this text view, not the selnerexNo.
        assertEquals("Cy", row.findViewById<TextView>(R.id.selnerex_id_text_view).text.toString())

        row.findViewById<View>(R.id.select_image_view).performClick()
        controller.get().findViewById<View>(R.id.share_to_firend_button).performClick()
        until { reports.isNotEmpty() }
        // Exactly one report, whose query holds only the picked friend's uid.
        assertEquals(listOf("targetUid=73"), reports)
        controller.pause().stop().destroy()
    }
}
