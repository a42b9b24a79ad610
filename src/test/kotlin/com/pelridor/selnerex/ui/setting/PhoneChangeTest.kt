/*
 * Tests the two-step phone change. From PhoneBindActivity, the bind row starts
 * BindPhoneInputActivity prefilled with the bound phone. The first confirm sends an SMS code check
 * for that phone, and once it passes the phone field is cleared. The second confirm, with a new
 * phone, a password and a new code, posts the bind. Sent SMS codes are observed through the
 * FirebaseAuthSms log tag, and requests are captured by server handlers into thread-safe lists
 * that are checked once the screen clears the field or finishes.
 */
package com.pelridor.selnerex.ui.setting

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.utils.DESUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CopyOnWriteArrayList

/** Settings → Account → the phone → change: the bound phone is verified by its SMS code, then the phone typed in the phone field is bound with its own code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class PhoneChangeTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /** Sends a code to the phone in the phone field and types the code that arrived. */
    private fun typeSmsCode(screen: BindPhoneInputActivity) {
        // Counts the log lines before the click, so that on the second call the wait below sees
        // only the new send.
        val sent = ShadowLog.getLogsForTag("FirebaseAuthSms").size
        screen.findViewById<View>(R.id.verification_code_text_view).performClick()
        until { ShadowLog.getLogsForTag("FirebaseAuthSms").size > sent }
        shadowOf(Looper.getMainLooper()).idle() // the code is sent: the screen keeps its verification id
        // The code is taken as the last six characters of the newest log line.
        screen.findViewById<EditText>(R.id.verification_code_edit_text).setText(ShadowLog.getLogsForTag("FirebaseAuthSms").last().msg.takeLast(6))
    }

    @Test
    fun theOldPhoneIsVerifiedThenTheNewOneIsBound() {
        // The same key is used at the end to decrypt the posted password.
        System.setProperty("xchat.des.key", "test-key")
        val checks = CopyOnWriteArrayList<String>()
        val binds = CopyOnWriteArrayList<String>()
        // answerLogin and logInAs put user 42 in session before any screen opens.
        server.answerLogin()
        server.answerData("/user/bind/status", """{"phone":"5550100","country":"1","bindPhone":true}""")
        server.answer("/user/acc/verifySmsCode") { checks += it.requestURI.rawQuery; """{"code":200,"message":"ok","data":null}""" }
        server.answer("/user/bind/phone") { binds += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answerData("/", "null")
        server.start()
        logInAs(42)

        val bindScreen = Robolectric.buildActivity(PhoneBindActivity::class.java).setup()
        // Waits until the bound phone from the status answer is shown.
        until { bindScreen.get().findViewById<android.widget.TextView>(R.id.tv_phone).text.endsWith("5550100") }
        bindScreen.get().findViewById<View>(R.id.ll_bind).performClick()
        val controller = Robolectric.buildActivity(BindPhoneInputActivity::class.java, shadowOf(bindScreen.get()).nextStartedActivity).setup()
        val screen = controller.get()
        assertEquals("5550100", screen.findViewById<EditText>(R.id.phone_edit_text).text.toString())
        typeSmsCode(screen)
        screen.findViewById<View>(R.id.tv_confirm).performClick()
        // An emptied phone field shows that the old phone passed its check and the screen moved on
        // to the new phone.
        until { checks.isNotEmpty() && screen.findViewById<EditText>(R.id.phone_edit_text).text.isEmpty() }
        assertEquals("5550100", formOf(checks.single())["phoneNumber"])

        screen.findViewById<EditText>(R.id.phone_edit_text).setText("5550177")
        screen.findViewById<EditText>(R.id.password_edit_text).setText("pass9876")
        typeSmsCode(screen)
        screen.findViewById<View>(R.id.tv_confirm).performClick()
        // Finishing marks the bind as done, so the captured form is read only after it.
        until { screen.isFinishing }
        val form = formOf(binds.single())
        assertEquals("5550177", form["phone"])
        // The password is posted DES-encrypted and Base64-encoded with the key set above, and
        // decrypting it gives back the typed one.
        assertEquals("pass9876", DESUtils.DESAndBase64Decrypt(form["password"], "test-key"))
        controller.pause().stop().destroy()
    }
}
