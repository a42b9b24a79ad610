/*
 * Checks the car-effect switch of SpecialEffectsActivity against a LocalServer that answers login,
 * user and config-update calls. startServer registers each answer through the local answer helper.
 * That helper wraps the data in a code-200 envelope and records the query string of any path
 * ending in config. Each test logs in through IAuthCore and waits for the ticket. It then adds
 * itself as a CoreManager client and waits for onRequestUserInfo before building the activity, so
 * the page opens on a loaded user. stopServer destroys the screen if one was built, removes the
 * client, logs out and stops the server before ending the app process.
 */
package com.pelridor.selnerex.ui.setting

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The special-effects page of a logged-in user: switching the car effect on is sent to the server and kept in the user's cached config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SpecialEffectsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, query list and
     * fetched user.
     */
    private val server = LocalServer()
    private val configQueries = CopyOnWriteArrayList<String>()
    /**
     * Stays null until a test builds the activity. The safe calls in stopServer then skip the
     * teardown.
     */
    private var screen: ActivityController<SpecialEffectsActivity>? = null
    /**
     * Set by the event callback and polled from the test, so the field is volatile.
     */
    @Volatile private var fetched: UserInfo? = null

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(info: UserInfo) {
        fetched = info
    }

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        // The token and ticket answers complete the login. The tests know login has finished when
        // the core's ticket reads tk1.
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // The user's config map carries a "4" entry. The update the switch sends is expected to
        // name type=4.
        answer("/user/v4/get", """{"uid":42,"nick":"Me","userRoles":[],"userConfig":{"4":0}}""")
        // The update answers with an empty JSON string as its data.
        answer("/user/update/user/config", "\"\"")
        server.start()
    }

    /**
     * Only the update path ends in config among the registered paths, so only config updates are
     * recorded. Every answer gets the same envelope with data spliced in as raw JSON. For example,
     * data "\"\"" becomes {"code":200,"message":"ok","data":""}.
     */
    private fun answer(path: String, data: String) = server.answer(path) { exchange ->
        if (path.endsWith("config")) configQueries += exchange.requestURI.rawQuery
        """{"code":200,"message":"ok","data":$data}"""
    }

    @After
    fun stopServer() {
        // Pause, stop and destroy run in that order, and only when a test built a screen.
        screen?.pause()?.stop()?.destroy()
        CoreManager.removeClient(this)
        logOut()
        server.stop()
        endAppProcess()
    }

    @Test
    fun theCarEffectIsSwitchedOn() {
        val users = CoreManager.getCore(IUserCore::class.java)
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        // The user's answer is awaited by its event: reading the cache on a miss would ask the server again,
        // and a late answer would overwrite the switched config.
        CoreManager.addClient(this)
        // The client is added on the line above, before the request, so the answer's event cannot
        // be missed.
        users.requestUserInfo(42)
        until { fetched != null }

        // As the settings page opens it.
        val intent = Intent(ApplicationProvider.getApplicationContext<Application>(), SpecialEffectsActivity::class.java)
        // The controller is stored before any assertion, so stopServer can still destroy the
        // screen when a check fails.
        val activity = Robolectric.buildActivity(SpecialEffectsActivity::class.java, intent).setup().also { screen = it }.get()
        val carSwitch = activity.findViewById<View>(R.id.switch_car_effect_image_view)
        // Before any tap the tag is false, so the switch starts off.
        assertEquals(false, carSwitch.tag)
        carSwitch.performClick()
        // The tag turns true only after the tap has been handled. The wait keeps the checks below
        // from running early.
        until { carSwitch.tag == true }
        assertEquals(true, carSwitch.tag)
        // single throws unless exactly one update was sent, so this also proves one tap makes one
        // request, naming type 4 and asking for value 1.
        assertTrue(configQueries.single().contains("type=4") && configQueries.single().contains("value=1"))
        // The cached login user must reflect the change, not only the view.
        assertTrue(users.cacheLoginUserInfo.isEnableCarEffect)
    }

    @Test
    fun aSecondTapBeforeTheFirstAnswerLeavesTheCarEffectOn() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        CoreManager.addClient(this)
        CoreManager.getCore(IUserCore::class.java).requestUserInfo(42)
        until { fetched != null }

        val intent = Intent(ApplicationProvider.getApplicationContext<Application>(), SpecialEffectsActivity::class.java)
        val activity = Robolectric.buildActivity(SpecialEffectsActivity::class.java, intent).setup().also { screen = it }.get()
        val carSwitch = activity.findViewById<View>(R.id.switch_car_effect_image_view)
        // Both taps come before the server answers, so both ask to switch it on.
        carSwitch.performClick()
        carSwitch.performClick()
        // Both requests must arrive before the checks.
        until { configQueries.size == 2 }
        // Then half a second more, so any further request or late answer would already have been
        // handled.
        val settle = System.currentTimeMillis() + 500
        until { System.currentTimeMillis() > settle }
        // Neither request asked to turn the effect off, and the switch ends on.
        assertTrue(configQueries.all { it.contains("value=1") })
        assertEquals(true, carSwitch.tag)
    }
}
