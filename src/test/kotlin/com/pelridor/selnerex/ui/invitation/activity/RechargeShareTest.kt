/*
 * Logs into the auth core against a local server, opens RechargeShareActivity through
 * PageNavigator.openRechargeShare, and checks the code and totals from /invitation/my/list. It
 * then opens the code-entry dialog, types a code padded with spaces and confirms. The
 * /invitation/check/code handler records each form body. The test waits until a check has arrived
 * and the dialog has closed, then checks the trimmed code, the user's uid and the latest toast.
 */
package com.pelridor.selnerex.ui.invitation.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.PageNavigator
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/** Invite & earn, opened from the Me tab: the user's code and totals from the server; an entered friend's code is checked on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RechargeShareTest {
    private val server = LocalServer()
    /**
     * Form bodies of check requests. The list is copy-on-write as the handler writes while the
     * test reads.
     */
    private val checks = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Wraps data in a success envelope with code 200.
     */
    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @Test
    fun theInvitationCodeShowsAndAnEnteredCodeIsChecked() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // The screen is checked for code, bonusTotal and numberTotal; bonus and number are not
        // asserted.
        answer("/invitation/my/list", """{"code":"AB12CD","bonus":"1.5","bonusTotal":"30.25","number":2,"numberTotal":9}""")
        // Records the form body, then answers success with null data.
        server.answer("/invitation/check/code") { checks += it.text(); """{"code":200,"message":"ok","data":null}""" }
        // Any other path gets null data.
        answer("/", "null")
        server.start()
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // The invitation request runs only after the ticket shows the login has finished.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The navigator only fires an intent from the host. That intent, taken from the host's
        // shadow, builds the screen.
        PageNavigator.openRechargeShare(host)
        val controller = Robolectric.buildActivity(RechargeShareActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val screen = controller.get()
        val code = screen.findViewById<TextView>(R.id.tv_my_invitation_code)
        // The code arrives with the list answer, so waiting on it also means the totals are set.
        until { code.text.toString() == "AB12CD" }
        // invitation_num shows bonusTotal as the server wrote it, "30.25".
        assertEquals("30.25", screen.findViewById<TextView>(R.id.invitation_num).text.toString())
        // invitation_p shows numberTotal, 9, not number.
        assertEquals("9", screen.findViewById<TextView>(R.id.invitation_p).text.toString())

        screen.findViewById<View>(R.id.input_invitation_code).performClick()
        // The dialog is the latest one shown, which is the one this click opened.
        val dialog = ShadowDialog.getLatestDialog()
        // The leading and trailing spaces check that the code is trimmed before it is sent.
        dialog.findViewById<EditText>(R.id.et_content).setText(" XY99 ")
        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        // Waits for both the request and the dialog closing after the success answer.
        until { checks.isNotEmpty() && !dialog.isShowing }
        val form = formOf(checks.first())
        // The form's code is "XY99" without the spaces.
        assertEquals("XY99", form["code"])
        // uid 42 is the logged-in account, the uid from the token answer.
        assertEquals("42", form["uid"])
        // After the success answer, the screen toasts the check_invitation_code string.
        assertEquals(screen.getString(R.string.check_invitation_code), ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }
}
