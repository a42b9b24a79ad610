/*
 * Tests the in-app web screen through Robolectric's shadow WebView. The first test logs in against
 * a local server, starts the screen with a URL and checks the loaded URL. It then calls the
 * registered androidJsObj interface directly, as page script would: it reads the uid and ticket,
 * opens room 7 and closes the window. The second test checks that onKeyDown returns false for
 * volume up.
 */
package com.pelridor.selnerex.ui.webview.common

import android.app.Activity
import android.view.KeyEvent
import android.webkit.WebView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app web screen: it loads the URL it is started with, and the page's JS bridge answers the user's ids and opens a room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class CommonWebViewTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun thePageLoadsAndItsBridgeAnswersAndOpensARoom() {
        System.setProperty("xchat.des.key", "test-key")
        // uid 42 and ticket tk1 from these two answers are what the bridge reports later.
        server.answer("/oauth/token") { """{"code":200,"message":"ok","data":{"uid":42,"access_token":"tok"}}""" }
        server.answer("/oauth/ticket") { """{"code":200,"message":"ok","data":{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}}""" }
        server.answer("/") { """{"code":200,"data":null}""" }
        server.start()
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // Waiting on the ticket rather than the uid makes sure the ticket request has finished
        // too.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = "http://localhost/activity/rank.html"
        CommonWebViewActivity.start(host, url)
        val controller = Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val page = controller.get()
        val web = page.findViewById<WebView>(R.id.webview)
        assertFalse(page.isFinishing)
        // The shadow records the URL passed to the WebView, which must be the one given to start,
        // unchanged.
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // What the page's script calls on window.androidJsObj.
        val bridge = shadowOf(web).getJavascriptInterface("androidJsObj") as WebCommonJsInterface
        // uid is the login's 42 as a string, and ticket is the multi ticket tk1.
        assertEquals(listOf("42", "tk1"), listOf(bridge.uid, bridge.ticket))
        // The room id arrives as the string "7" and must reach the room screen as the long
        // ROOM_UID 7.
        bridge.openRoom("7")
        val next = shadowOf(page).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        assertEquals(7L, next.getLongExtra("ROOM_UID", 0))
        // closeWin finishes the web screen itself.
        bridge.closeWin()
        assertTrue(page.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun theVolumeKeysAreLeftToThePhone() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answer("/") { """{"code":200,"data":null}""" }
        server.start()
        logInAs(42)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonWebViewActivity.start(host, "http://localhost/activity/rank.html")
        val controller = Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        val volumeUp = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)
        // False means the screen does not consume the key, so the system handles the volume.
        assertFalse(controller.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volumeUp))
        controller.pause().stop().destroy()
    }
}
