/*
 * Logs account 42 in through stubbed token and ticket answers and waits for the IM client to
 * report LOGINED before each test. One test opens MainActivity with runtime permissions granted
 * and drains the pages it starts on its own. It then has ImServer report a login from another
 * device: the screen must finish, start LoginActivity, toast the kick-off message and clear the
 * current uid. The other test logs out through the auth core and expects IM status UNLOGIN and no
 * current account on ImServer.
 */
package com.pelridor.xchat_core.im.login

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.server.ImServer
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.login.LoginActivity
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The IM session goes with the account: the account's login on another phone takes this one to the login screen, and logging out ends the IM session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class IMSessionTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerData("/oauth/token", """{"uid":42,"access_token":"tok","netEaseToken":"im-tok"}""")
        server.answerData("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        server.answerData("/", "null")
        server.start()
        logInAs(42)
        // Both tests need an active IM session when they start.
        until { NIMClient.getStatus() == StatusCode.LOGINED }
    }

    @After
    fun stopServer() {
        logOut()
        server.stop()
        endAppProcess()
    }

    @Test
    fun anotherPhonesLoginTakesTheMainScreenToTheLoginScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = controller.get()
        // Empties the started-activity queue, so only pages started after the kick are read later.
        while (shadowOf(main).nextStartedActivity != null) { /* pages the main screen opened on its own */ }

        // Reports a login by account 42 from another device.
        ImServer.get().loginFromOtherDevice("42", 1)
        until { main.isFinishing }
        // Reads every remaining started intent as a class name until the queue is empty; an intent
        // with no component gives a null entry.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        // The list is the failure message, so a miss shows what was started.
        assertTrue(started.toString(), LoginActivity::class.java.name in started)
        assertEquals(main.getString(R.string.kick_off_the_line), ShadowToast.getTextOfLatestToast())
        // The kick also clears the auth core's uid to 0.
        assertEquals(0L, CoreManager.getCore(IAuthCore::class.java).currentUid)
        controller.pause().stop().destroy()
    }

    @Test
    fun loggingOutEndsTheImSession() {
        CoreManager.getCore(IAuthCore::class.java).logout()
        until { NIMClient.getStatus() == StatusCode.UNLOGIN }
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus())
        // ImServer holds no current account after logout.
        assertEquals(null, ImServer.get().currentAccount())
    }
}
