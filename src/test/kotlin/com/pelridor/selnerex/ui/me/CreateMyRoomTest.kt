package com.pelridor.selnerex.ui.me

import androidx.fragment.app.FragmentActivity
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.hot.HotFragment
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The Me tab's "create my room" of a user who has no room yet: the room is opened on the server and the room screen comes next. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class CreateMyRoomTest {
    private val server = LocalServer()
    private val openForms = CopyOnWriteArrayList<String>()
    private var host: ActivityController<FragmentActivity>? = null

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        answer("/room/get", """{"uid":42,"roomId":0,"valid":false}""")
        server.answer("/room/open") { exchange ->
            openForms += exchange.text()
            """{"code":200,"message":"ok","data":{"uid":42,"roomId":900,"title":"Me's room","type":3,"valid":true}}"""
        }
        server.start()
    }

    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        host?.pause()?.stop()?.destroy() // its room list stops taking the room answers of the tests after this one
        logOut()
        server.stop()
        endAppProcess()
    }

    @Test
    fun createMyRoomOpensTheRoomOnTheServerAndShowsIt() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // The home page's room list, which takes the room answers, as the main screen holds it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { this.host = it }.get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HotFragment.newInstance()).commitNow()

        // What the Me tab's "create my room" item calls.
        CoreManager.getCore(IRoomCore::class.java).requestRoomInfo(CoreManager.getCore(IAuthCore::class.java).currentUid, 0)
        until { shadowOf(host).peekNextStartedActivity() != null }

        val form = formOf(openForms.single())
        assertEquals("42", form["uid"])
        assertEquals("3", form["type"])
        assertEquals("tk1", form["ticket"])
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        assertEquals(42L, next.getLongExtra("ROOM_UID", 0L))
    }
}
