/*
 * Feeds a message straight into the app's Firebase messaging service and follows what it shows.
 * The service is created on its own, the push's title, body and url travel as JSON in the
 * "notify_extra" data field, and the notification it posts is read back from the notification
 * manager's shadow. Sending that notification's content intent starts the splash screen; the first
 * test then puts the intent into the push core and lets the main screen pick it up and open the
 * web page. The server is stopped and the app process ended after each test.
 */
package com.pelridor.selnerex.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.google.firebase.messaging.RemoteMessage
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.splash.SplashActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.linked.IPushCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A push from the server: the messaging service shows it, and its tap takes the signed-in user to the page it names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class PushTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aPushShowsAndItsTapOpensItsPage() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        // answerLogin's default uid is 42, so this waits until the login answered above has taken
        // effect.
        logInAs(42)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app")
            .addData("notify_extra", """{"title":"Week star","body":"Vote now","url":"http://localhost/front/weekStar/index.html"}""").build())
        // single() fails if the service posted no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Week star", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Vote now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        notification.contentIntent.send()
        val tapped = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, tapped.component!!.className)
        // The splash screen hands the push on and starts the main screen, which opens the page.
        CoreManager.getCore(IPushCore::class.java).putPushData(tapped)
        // Built with a plain intent: the page to open reaches the main screen only through the
        // push core.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // idleFor moves the main looper's clock three seconds ahead, running work the main screen
        // posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        until { shadowOf(main.get()).peekNextStartedActivity()?.component?.className == CommonWebViewActivity::class.java.name }
        assertEquals("http://localhost/front/weekStar/index.html", shadowOf(main.get()).nextStartedActivity.getStringExtra("url"))
        main.pause().stop().destroy()
    }

    @Test
    fun theNewestPushTapCarriesItsOwnPage() {
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The two pushes differ only in their url; the single() below holds only if the second
        // took the place of the first in the notification manager.
        for (page in listOf("first", "second")) service.onMessageReceived(RemoteMessage.Builder("app")
            .addData("notify_extra", """{"title":"Week star","body":"Vote now","url":"http://localhost/$page.html"}""").build())
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        // The !! fails the test if the tapped intent carries no "MessageExtra"; the assertion's
        // message is that extra, so a failure shows which page it named.
        val extra = shadowOf(app).nextStartedActivity.getStringExtra("MessageExtra")!!
        assertTrue(extra, "second.html" in extra)
    }
}
