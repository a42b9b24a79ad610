/*
 * Robolectric tests of ForgetPswActivity's password reset against a local server that records
 * every /fb/acc/pwd/reset request body. Each test enters a phone, taps the send-code button, waits
 * for a message under the "FirebaseAuthSms" log tag and takes its last six characters as the code.
 * It then fills in the code and a password. A six-character-or-longer password must send one
 * reset, which closes the screen. A shorter password must show a toast and send nothing.
 */
package com.pelridor.selnerex.ui.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.utils.DESUtils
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/** Forgot password: the SMS code sent to the phone lets it set a new password on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class ForgetPswTest {
    private val server = LocalServer()

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theSmsCodeSetsTheNewPassword() {
        // "test-key" is the same key used to decrypt the password that the reset sends.
        System.setProperty("xchat.des.key", "test-key")
        val resets = CopyOnWriteArrayList<String>()
        // The handler stores each request's body text in a thread-safe list, since it runs off the
        // test thread.
        server.answer("/fb/acc/pwd/reset") { resets += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answerData("/", "null")
        server.start()
        val controller = Robolectric.buildActivity(ForgetPswActivity::class.java).setup()
        val screen = controller.get()
        screen.findViewById<EditText>(R.id.phone_edit_text).setText("5550102")
        screen.findViewById<View>(R.id.verification_code_text_view).performClick()
        until { ShadowLog.getLogsForTag("FirebaseAuthSms").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle() // the code is sent: the screen keeps its verification id
        // The code is the last six characters of the latest log message under that tag.
        val code = ShadowLog.getLogsForTag("FirebaseAuthSms").last().msg.takeLast(6)
        screen.findViewById<EditText>(R.id.verification_code_edit_text).setText(code)
        screen.findViewById<EditText>(R.id.password_edit_text).setText("newpass1")
        screen.findViewById<View>(R.id.reset_password_button).performClick()

        // A finishing screen is how a successful reset shows.
        until { screen.isFinishing }
        // single() fails if the server got no reset or more than one.
        val form = formOf(resets.single())
        assertEquals("5550102", form["phone"])
        assertEquals(code, form["smsCode"])
        // The new password travels DES-encrypted and Base64-encoded under the key set above, so it
        // is decrypted here before being compared.
        assertEquals("newpass1", DESUtils.DESAndBase64Decrypt(form["newPwd"], "test-key"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aNewPasswordShorterThanSixIsRefused() {
        System.setProperty("xchat.des.key", "test-key")
        val resets = CopyOnWriteArrayList<String>()
        server.answer("/fb/acc/pwd/reset") { resets += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answerData("/", "null")
        server.start()
        val controller = Robolectric.buildActivity(ForgetPswActivity::class.java).setup()
        val screen = controller.get()
        screen.findViewById<EditText>(R.id.phone_edit_text).setText("5550102")
        screen.findViewById<View>(R.id.verification_code_text_view).performClick()
        until { ShadowLog.getLogsForTag("FirebaseAuthSms").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        val code = ShadowLog.getLogsForTag("FirebaseAuthSms").last().msg.takeLast(6)
        screen.findViewById<EditText>(R.id.verification_code_edit_text).setText(code)
        // "pass1" has five characters, one fewer than the six the check needs.
        screen.findViewById<EditText>(R.id.password_edit_text).setText("pass1")
        screen.findViewById<View>(R.id.reset_password_button).performClick()

        val refused = screen.getString(R.string.register_check_password)
        // The wait ends on either the refusal toast or the screen finishing. The assertions below
        // then tell which one happened.
        until { ShadowToast.getTextOfLatestToast() == refused || screen.isFinishing }
        assertEquals(refused, ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // A refused password must not reach the server at all.
        assertTrue(resets.isEmpty())
        controller.pause().stop().destroy()
    }
}
