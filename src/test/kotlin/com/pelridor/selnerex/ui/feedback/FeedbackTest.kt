/*
 * Runs the feedback page under Robolectric against a LocalServer, logged in as user 42. The first
 * test reaches FeedbackActivity through the help page's feedback button by reusing the intent that
 * page started. It checks both the toast for empty text and the form the server receives. The
 * second test checks the nick carried in the URL that the toolbar's right icon starts. Request
 * bodies are collected in sent, which the test reads while polling.
 */
package com.pelridor.selnerex.ui.feedback

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.login.LoginHelperActivity
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.qualerix.androidx.widget.AppToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/** Feedback from the Me tab's help page: an empty one is refused with the page's message, a written one reaches the server with the type chosen on the page's tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class FeedbackTest {
    private val server = LocalServer()
    /**
     * Bodies of the requests to /feedback, in arrival order; the server's answer adds to it while
     * the test polls it, hence a CopyOnWriteArrayList.
     */
    private val sent = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun anEmptyFeedbackIsRefusedAndAWrittenOneIsSentWithItsType() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        // The /feedback answer keeps each request body, while the '/' answer gives an ok with null
        // data to the other requests the app makes.
        server.answer("/feedback") { sent += it.text(); """{"code":200,"message":"ok","data":"ok"}""" }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        logInAs(42)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The help page is started with an explicit intent; its feedback button starts the next
        // activity, and that intent is fed to buildActivity so the page opens as the button opened
        // it.
        val help = Robolectric.buildActivity(LoginHelperActivity::class.java, Intent(app, LoginHelperActivity::class.java)).setup()
        help.get().findViewById<View>(R.id.btn_helper_feedback).performClick()
        val next = shadowOf(help.get()).nextStartedActivity
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java, next).setup()
        val page = controller.get()

        // With the content field still empty, the send button shows the not_allow_empty string as
        // a toast.
        page.findViewById<View>(R.id.btn_feedback).performClick()
        assertEquals(page.getString(R.string.not_allow_empty), ShadowToast.getTextOfLatestToast())
        // Choosing rb_room sets the type sent with the form, which the assertions below expect as
        // "2".
        page.findViewById<View>(R.id.rb_room).performClick()
        page.findViewById<EditText>(R.id.edt_content).setText("The room list is empty")
        page.findViewById<View>(R.id.btn_feedback).performClick()
        until { sent.isNotEmpty() }
        // formOf parses the single kept body; sent.single() also fails if more than one feedback
        // request arrived.
        assertEquals("The room list is empty", formOf(sent.single())["feedbackDesc"])
        assertEquals("2", formOf(sent.single())["type"])
        // After the answer the page finishes itself, so the test waits for that rather than
        // asserting at once.
        until { page.isFinishing }
        assertTrue(page.isFinishing)
        // The feedback page is taken down before the help page under it.
        controller.pause().stop().destroy()
        help.pause().stop().destroy()
    }

    @Test
    fun theOnlineChatGetsTheWholeNick() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answer("/user/v4/get") { """{"code":200,"message":"ok","data":{"uid":42,"selnerexNo":4242,"nick":"Tom & Jerry","avatar":"","experLevel":3,"userRoles":[]}}""" }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        logInAs(42)
        // Waits for the login user's info to be cached, then sets nick to a value holding '&',
        // which must come through as one query parameter of the chat URL.
        until { CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo != null }
        CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo.nick = "Tom & Jerry"
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        controller.get().findViewById<AppToolBar>(R.id.app_tool_bar).ivRight.performClick()
        // getQueryParameter decodes the parsed url extra, so "Tom & Jerry" comes back whole only
        // if the '&' was encoded rather than splitting the query.
        val chat = Uri.parse(shadowOf(controller.get()).nextStartedActivity.getStringExtra("url"))
        assertEquals("Tom & Jerry", chat.getQueryParameter("nick"))
        controller.pause().stop().destroy()
    }
}
