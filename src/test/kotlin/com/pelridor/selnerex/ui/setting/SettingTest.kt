/*
 * Checks two paths through the settings screen under Robolectric. Screens are reached as the app
 * reaches them: PageNavigator.openSetting asks the application to start an activity, and open
 * builds the intent read back from the application's shadow. Every controller that open builds is
 * kept in screens, and stop destroys them newest first before ending the app process. The stealth
 * test also starts a LocalServer and adds the test object as a CoreManager client, so
 * onRequestUserInfo sees the user load before the page opens. Its finally block removes the
 * client, logs out and stops the server, even when an assertion fails.
 */
package com.pelridor.selnerex.ui.setting

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.user.AboutActivity
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The settings page as the Me tab opens it: the room-sliding switch is kept, and the About row shows the app's version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SettingTest {
    /**
     * Controllers in the order they were opened. A screen started from another, such as About from
     * Settings, comes later in this list.
     */
    private val screens = mutableListOf<ActivityController<Activity>>()

    @After
    fun stop() {
        // Walks the list backwards so About is destroyed before the Settings screen that started
        // it. Each controller goes through pause, stop and destroy, which steps back from the
        // resumed state that setup leaves.
        screens.asReversed().forEach { it.pause().stop().destroy() }
        // Runs only after every screen is destroyed, so no activity outlives the process state it
        // used.
        endAppProcess()
    }

    /**
     * Builds whatever activity the intent names by loading the class from the component's class
     * name, so the caller needs no class literal. A null component throws here. setup takes the
     * activity through create, start and resume, and the controller is remembered so stop can tear
     * it down. The cast is unchecked because the class comes from a string.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { screens += it }.get()

    @Test
    fun roomSlidingIsSwitchedOffAndAboutShowsTheVersion() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The start request from openSetting is read back from the application's shadow on the
        // next line and built there. The class check then proves which screen the navigator
        // targeted.
        PageNavigator.openSetting(app)
        val setting = open(shadowOf(app).nextStartedActivity)
        assertEquals(SettingActivity::class.java, setting.javaClass)

        setting.findViewById<android.view.View>(R.id.open_room_sliding_layout).performClick()
        // One tap must store false. The default of true passed to get means an unwritten key would
        // read as true and fail this check.
        assertEquals(false, MmkvPrefs.get("KEY_OPEN_ROOM_SLIDING", true))

        setting.findViewById<android.view.View>(R.id.rly_update).performClick()
        // The About screen is built from the intent the settings screen recorded. The main looper
        // is then idled, so work posted during its setup has run before its text is read.
        val about = open(shadowOf(setting).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AboutActivity::class.java, about.javaClass)
        // The expected text is built from the same format resource and the local version name, so
        // the check holds for any version the build carries.
        val version = about.getString(R.string.about_version_name, BasicConfig.getLocalVersionName(about))
        assertEquals(version, about.findViewById<TextView>(R.id.versions).text.toString())
    }

    /**
     * Written by the event callback and read by the polling in until, which may run on another
     * thread, so the field is volatile.
     */
    @Volatile private var fetched: UserInfo? = null

    /**
     * CoreManager delivers IUserClient events here once the test object is added as a client. Each
     * UserInfo received replaces the last, and the first one ends the wait for the user.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(info: UserInfo) {
        fetched = info
    }

    @Test
    fun theRoomStealthSwitchTappedTwiceShowsTheStateSent() {
        val server = LocalServer()
        val sent = CopyOnWriteArrayList<String>()
        // Set before login and before any request the server must answer.
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/user/v4/get", """{"uid":42,"nick":"Me","vipGrade":8,"userRoles":[],"userConfig":{"2":0}}""")
        // Each config update records its raw query string. The checks below look for value=1
        // there, so the update has to carry it in the URL.
        server.answer("/user/update/user/config") { sent += it.requestURI.rawQuery; """{"code":200,"message":"ok","data":""}""" }
        server.start()
        try {
            logInAs(42)
            // The test listens before requestUserInfo is called, so the event cannot arrive
            // unheard. The wait on the next lines makes the settings page open with the user
            // already loaded.
            CoreManager.addClient(this)
            CoreManager.getCore(IUserCore::class.java).requestUserInfo(42)
            until { fetched != null }
            val app = ApplicationProvider.getApplicationContext<Application>()
            PageNavigator.openSetting(app)
            val stealth = open(shadowOf(app).nextStartedActivity).findViewById<android.view.View>(R.id.incognito_enter_party_room_image_view)

            // A second tap before the server's first answer: both ask to hide.
            stealth.performClick()
            stealth.performClick()
            // Both updates must reach the server before the checks.
            until { sent.size == 2 }
            // After that, half a second more, so a third request or late handling of an answer
            // would already have shown up.
            val settled = System.currentTimeMillis() + 500
            until { System.currentTimeMillis() > settled }
            // Both requests ask for value=1, and the switch's tag ends true. The second tap did
            // not turn the switch back off.
            assertTrue(sent.all { it.contains("value=1") })
            assertEquals(true, stealth.tag)
        } finally {
            // Runs even when a check above fails, so the client, the login and the server do not
            // carry into the next test.
            CoreManager.removeClient(this)
            logOut()
            server.stop()
        }
    }
}
