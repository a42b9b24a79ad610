/*
 * Drives the daily sign-in against a LocalServer that answers the app's requests with canned JSON.
 * The account logs in first, then MainActivity is built under Robolectric, and the test polls with
 * until for each dialog to appear. The server's handlers record the claim forms and the banner
 * queries, which the test checks afterwards. A separate test calls the sign-in config API
 * directly, and another checks PresentationDialog's disposables after the dialog is shown a second
 * time.
 */
package app.signin

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dialog2.PresentationDialog
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.home.dialog.ActivityBannerDialog
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.widget.gifteffectviewv2.fullservicebannerview.FullServiceBannerView
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** The daily sign-in: the main screen shows the sign-in dialog when the server says so; signing claims the day and shows its reward, and the day's event banner follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SignInTest {
    private val server = LocalServer()
    /**
     * Holds the parsed form of each claim request. The server's threads write to it and the test
     * thread reads it, so it is a copy-on-write list.
     */
    private val claims = CopyOnWriteArrayList<Map<String, String>>()
    /**
     * Holds the query string of each banner-list request, for the type check at the end.
     */
    private val bannerQueries = CopyOnWriteArrayList<String>()

    /**
     * Runs after every test, even a failing one. The server stops before the app process ends.
     */
    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun signingInClaimsTheDayShowsTheRewardThenTheEventBanner() {
        System.setProperty("xchat.des.key", "test-key")
        server.answer("/oauth/token") { """{"code":200,"message":"ok","data":{"uid":42,"access_token":"tok"}}""" }
        // The until below waits for exactly this ticket, tk1, to reach the auth core.
        server.answer("/oauth/ticket") { """{"code":200,"message":"ok","data":{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}}""" }
        server.answer("/user/v4/get") { """{"code":200,"message":"ok","data":{"uid":42,"nick":"Ada","avatar":"http://localhost/a.png","country":"SA","userRoles":[]}}""" }
        // signInShow true is the server's signal for the main screen to show SignInDialog.
        server.answer("/user/isShow") { """{"code":200,"message":"ok","data":{"signInShow":true,"signInDay":2}}""" }
        server.answer("/duty/daily/signin/config") {
            // Builds seven days, where day n rewards n * 10, so day 2 gives 20.
            val days = (1..7).joinToString(",") { """{"day":$it,"number":"${it * 10}","url":""}""" }
            """{"code":200,"message":"ok","data":{"signAwardList":[$days]}}"""
        }
        // Records the claim's form and then answers with the reward name that the success dialog
        // must show.
        server.answer("/duty/receive/sign/in/V2") { claims += formOf(it.text()); """{"code":200,"message":"ok","data":{"awardType":3,"name":"Rose x3","num":"3","url":""}}""" }
        server.answer("/display/banner/list") { exchange ->
            bannerQueries += exchange.requestURI.query
            """{"code":200,"message":"ok","data":[{"bannerPic":"http://localhost/event.png","skipUri":"http://localhost/event.html","skipType":3}]}"""
        }
        // Answers any other request with code 200 and null data.
        server.answer("/") { """{"code":200,"data":null}""" }
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // These runtime permissions are granted before the main screen starts, so it finds them
        // already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        // The login runs asynchronously, so the next line polls until the ticket is stored.
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "t42"))
        FullServiceBannerView.setShouldAskNotice(false) // a user who has answered the gift-notice question

        // setup() takes the activity through create, start and resume, so its start-up requests go
        // out.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // This is a lambda because the dialog appears later. Each call queries again and takes the
        // newest one that is showing.
        val signIn = { ShadowDialog.getShownDialogs().filterIsInstance<SignInDialog>().lastOrNull { it.isShowing } }
        until { signIn() != null }
        signIn()!!.findViewById<TextView>(R.id.sign_in_button)!!.performClick()

        val success = { ShadowDialog.getShownDialogs().filterIsInstance<SignSuccessDialog>().lastOrNull { it.isShowing } }
        until { success() != null }
        // The claim must carry the uid of the logged-in user.
        assertEquals("42", claims.first()["uid"])
        assertEquals("Rose x3", success()!!.findViewById<TextView>(R.id.sign_success_reward_text)!!.text.toString())

        // Closing the reward brings the day's event banner.
        success()!!.findViewById<View>(R.id.sign_success_close)!!.performClick()
        val banner = { ShadowDialog.getShownDialogs().any { it is ActivityBannerDialog && it.isShowing } }
        until { banner() }
        assertTrue(banner())
        // The banner request's query must contain type=4.
        assertTrue(bannerQueries.any { it.contains("type=4") })
        // Dismissing every dialog and destroying the activity keeps their windows out of the next
        // test.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        controller.pause().stop().destroy()
    }

    /** The sign-in config is asked of the server and its answer comes back. */
    @Test
    fun theSignInConfigIsAskedOfTheServer() {
        server.answer("/duty/daily/signin/config") { """{"code":200,"message":"ok","data":{"signAwardList":[]}}""" }
        server.start()
        // blockingGet waits for the server's answer on the test thread.
        assertTrue(RxNet.get().serverApi.signInConfig().blockingGet().isSuccess)
    }

    /** The sign-in dialogs' shell, closed and shown again, keeps the work added to its disposables then. */
    @Test
    fun aDialogShownAgainKeepsTheWorkAddedThen() {
        // The dialog is shown, dismissed and shown again before its disposables are checked.
        val dialog = PresentationDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), R.style.FallAnimationCommonDialog)
        dialog.show()
        dialog.dismiss()
        dialog.show()
        // A disposed CompositeDisposable disposes anything added to it afterwards. A still-live
        // empty disposable therefore proves that showing the dialog again left the container
        // usable.
        assertFalse(Disposables.empty().addTo(dialog.disposables).isDisposed)
        dialog.dismiss()
    }
}
