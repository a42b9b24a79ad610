/*
 * Tests sharing from the web screen. After logging in and opening a page, the test calls
 * shareToThirdPlatform on the JS bridge with a JSON share payload and waits for the share button
 * to appear. It then opens the share dialog, picks WhatsApp, and checks the send intent and the
 * success toast.
 */
package com.pelridor.selnerex.ui.webview.common

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A page shares itself: its share button offers the platforms, and WhatsApp gets the page's title and link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class WebShareTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun thePageIsSharedToWhatsApp() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answer("/") { """{"code":200,"data":null}""" }
        server.start()
        logInAs(42)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonWebViewActivity.start(host, "http://localhost/front/weekStar/index.html")
        val controller = Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val page = controller.get()
        val bridge = shadowOf(page.findViewById<WebView>(R.id.webview)).getJavascriptInterface("androidJsObj") as WebCommonJsInterface
        // The payload is JSON in a string, as page script passes it; its title, description and
        // shareUrl make up the shared text.
        bridge.shareToThirdPlatform("""{"title":"Week star","description":"Vote now","shareUrl":"http://localhost/front/weekStar/index.html","imageUrl":""}""")
        // The share button shows only after the bridge call has been handled.
        until { page.findViewById<View>(R.id.iv_share).visibility == View.VISIBLE }

        page.findViewById<View>(R.id.iv_share).performClick()
        // The latest dialog is the one the share button opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_whatsapp).performClick()
        // peekNextStartedActivity checks for the intent without taking it, so the next line can
        // still take it.
        until { shadowOf(page).peekNextStartedActivity() != null }
        val sent = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is the title and the description, each on its own line, then the link, which is
        // only checked to contain weekStar; the text is the failure message.
        assertTrue(text, text.startsWith("Week star\nVote now\n") && text.contains("weekStar"))
        // The success toast comes after the send intent.
        until { ShadowToast.getTextOfLatestToast() == page.getString(R.string.common_share_success) }
        assertEquals(page.getString(R.string.common_share_success), ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }
}
