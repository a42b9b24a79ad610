/*
 * Robolectric tests of PhoneLoginActivity's login button against a local server. @Before registers
 * the user info answer and the "/" answer. Each test adds its own /oauth/token answer before logIn
 * starts the server, so logIn must come after them. logIn keeps the activity controller in a field
 * so that @After can destroy it, log out and stop the server even when a test fails. The three
 * tests cover a full login that opens MainActivity and the IM, a refusal shown as a toast, and an
 * unregistered phone offered the register screen.
 */
package com.pelridor.selnerex.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.register.RegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Logging in on the phone login screen: a complete account opens the main screen and logs in on the IM; a refusal shows the server's message, and an unknown phone is offered the register screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class PhoneLoginTest {
    private val server = LocalServer()
    private var controller: ActivityController<PhoneLoginActivity>? = null

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerData("/user/v4/get", """{"uid":4101,"nick":"Mia","avatar":"a.png","country":"US"}""")
        server.answerData("/", "null")
    }

    @After
    fun stopServer() {
        controller?.pause()?.stop()?.destroy()
        logOut()
        server.stop()
        endAppProcess()
    }

    private fun logIn(phone: String, password: String): PhoneLoginActivity {
        // The server starts only here, after the test has registered its token and ticket answers.
        server.start()
        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().also { controller = it }.get()
        screen.findViewById<EditText>(R.id.et_phone).setText(phone)
        screen.findViewById<EditText>(R.id.et_password).setText(password)
        screen.findViewById<View>(R.id.btn_login).performClick()
        return screen
    }

    @Test
    fun aCompleteAccountOpensTheMainScreenAndLogsInOnTheIm() {
        // netEaseToken is part of the token answer, and the IM login is checked below.
        server.answerData("/oauth/token", """{"uid":4101,"access_token":"tok","netEaseToken":"im-tok"}""")
        server.answerData("/oauth/ticket", """{"uid":4101,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        val screen = logIn("5550101", "pass1234")
        until { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The IM status must reach LOGINED after the main screen is started.
        until { NIMClient.getStatus() == StatusCode.LOGINED }
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        // A non-200 code carries the message the toast must show word for word.
        server.answer("/oauth/token") { """{"code":1405,"message":"Wrong password"}""" }
        val screen = logIn("5550101", "wrong-one")
        until { ShadowToast.getTextOfLatestToast() == "Wrong password" }
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast())
        // A refused login must start no other screen.
        assertNull(shadowOf(screen).peekNextStartedActivity())
    }

    @Test
    fun anUnknownPhoneIsOfferedTheRegisterScreen() {
        // Code 10081 is the answer that leads to the "phone not found" dialog.
        server.answer("/oauth/token") { """{"code":10081,"message":"This phone number is not registered"}""" }
        val screen = logIn("5550199", "pass1234")
        val offer = screen.getString(R.string.login_not_find_phone)
        // The test waits for the dialog's message to equal the login_not_find_phone string before
        // tapping its OK button.
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() == offer }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
