package com.pelridor.selnerex.ui.welviro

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

/** The room's "Share friends" screen: my friends are listed when it opens, ready to be picked. */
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
    fun myFriendsShowWhenTheScreenOpens() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/fans/friends", """[{"uid":73,"nick":"Cy","selnerexNo":"7300","avatar":null}]""")
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        logInAs(42)
        val controller = Robolectric.buildActivity(WelviRoActivity2::class.java).setup().visible()
        val list = controller.get().findViewById<RecyclerView>(R.id.common_id_recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Cy", list.laidOutRow(0).findViewById<TextView>(R.id.selnerex_id_text_view).text.toString())
        controller.pause().stop().destroy()
    }
}
