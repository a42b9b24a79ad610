/*
 * Replays the sign-in flow, but the claim request gets an error code instead of a reward. The
 * logged-in state and server answers are built with LocalServer's answerLogin, answerData and
 * logInAs helpers. After the sign-in button is clicked, the test waits for the server's message to
 * appear as the latest toast. It then checks that no SignSuccessDialog was shown at any point.
 */
package app.signin

import android.Manifest
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.widget.gifteffectviewv2.fullservicebannerview.FullServiceBannerView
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

/** A day that the server already counts as signed (code 10090): its message shows and no reward follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SignInTwiceTest {
    private val server = LocalServer()

    /**
     * Runs after the test even if it fails. The server stops and the app process ends, so nothing
     * carries over.
     */
    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aDayAlreadySignedShowsTheServersMessage() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/user/v4/get", """{"uid":42,"nick":"Ada","avatar":"http://localhost/a.png","country":"SA","userRoles":[]}""")
        server.answerData("/user/isShow", """{"signInShow":true,"signInDay":2}""")
        // Seven days, each rewarding 10. Only the list has to exist for the dialog to show.
        server.answerData("/duty/daily/signin/config", """{"signAwardList":[${(1..7).joinToString(",") { """{"day":$it,"number":"10","url":""}""" }}]}""")
        // Uses plain answer, not answerData, because this body carries an error code and a message
        // with no data.
        server.answer("/duty/receive/sign/in/V2") { """{"code":10090,"message":"You have already signed in today"}""" }
        // Covers every other path the main screen requests.
        server.answerData("/", "null")
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        // Logs in as uid 42, matching the uid in the user answer above.
        logInAs(42)
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "t42"))
        FullServiceBannerView.setShouldAskNotice(false)

        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val signIn = { ShadowDialog.getShownDialogs().filterIsInstance<SignInDialog>().lastOrNull { it.isShowing } }
        until { signIn() != null }
        signIn()!!.findViewById<TextView>(R.id.sign_in_button)!!.performClick()

        // The toast arrives after the claim's answer, so the test polls for the exact server text.
        until { ShadowToast.getTextOfLatestToast() == "You have already signed in today" }
        assertEquals("You have already signed in today", ShadowToast.getTextOfLatestToast())
        // getShownDialogs also keeps dialogs that have been dismissed. This check therefore proves
        // the success dialog never appeared, not merely that it closed.
        assertTrue(ShadowDialog.getShownDialogs().none { it is SignSuccessDialog })
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // Destroying the activity stops its pages before the process ends.
        controller.pause().stop().destroy()
    }
}
