/*
 * Each test logs in against a LocalServer started in startServer, opens MainActivity through
 * openMain, and is torn down by logOut, the server stop and endAppProcess. The server records the
 * fire token sent to updateFireToken. It also records the path of every other request, which the
 * timer tests inspect. Time is advanced by idling Robolectric's main looper, so timers fire
 * without real waiting.
 */
package com.pelridor.selnerex

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.widget.MainNewTabLayout
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue

/** The main screen after login: its five tabs show their pages, the device's Firebase id goes to the server, a link's page opens only on the app's own host, and its timers ask for recommended rooms (the home stay's only outside a room). */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MainTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = LocalServer()
    /**
     * Holds the fireToken form field of each updateFireToken request, in arrival order. An entry
     * is null when the form lacks that field.
     */
    private val fireTokens = mutableListOf<String?>()
    /**
     * Holds the path of every request the catch-all answers. Server threads add to it while the
     * test reads, so it is a concurrent queue.
     */
    private val paths = ConcurrentLinkedQueue<String>()

    /**
     * Runs before each test. The property and every answer are set before the server starts.
     */
    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answer("/oauth/token") { """{"code":200,"message":"ok","data":{"uid":42,"access_token":"tok"}}""" }
        server.answer("/oauth/ticket") { """{"code":200,"message":"ok","data":{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}}""" }
        server.answer("/user/v4/get") {
            """{"code":200,"message":"ok","data":{"uid":42,"erbanNo":4242,"nick":"Ada","avatar":"http://localhost/a.png","country":"SA","gender":1,"userRoles":[],"carUrl":"","videoUrl":""}}"""
        }
        server.answer("/user/acc/updateFireToken") { fireTokens += formOf(it.text())["fireToken"]; """{"code":200,"data":null}""" }
        // The recommended-room requests arrive here, so their paths end up in paths.
        server.answer("/") { paths += it.requestURI.path; """{"code":200,"data":null}""" }
        server.start()
    }

    /**
     * Logging out first means the next test does not start with a logged-in account.
     */
    @After
    fun stopServer() {
        logOut()
        server.stop()
        endAppProcess()
    }

    /** Logs in and opens the main screen with [intent], as the splash does once the account's user is checked. */
    private fun openMain(intent: Intent = Intent(app, MainActivity::class.java)): ActivityController<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // The login is asynchronous, so this waits until the server's ticket tk1 is stored.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "t42"))
        // setup() takes the activity to resumed, so its start-up requests and timers begin.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    @Test
    fun afterLoginTheMainScreenShowsItsFiveTabs() {
        val controller = openMain()
        val main = controller.get()
        val tabLayout = main.findViewById<MainNewTabLayout>(R.id.mainNewTabLayout)
        val tabs = listOf(tabLayout.homeTab, tabLayout.discoverTab, tabLayout.momentTab, tabLayout.messageTab, tabLayout.mineTab)
        // These are fragment tags, matched to the tabs by position: the home tab to MainFragment,
        // and so on.
        val pages = listOf("MainFragment", "SquareFragment", "FindVoiceGroupFragment", "MsgFragment", "MeFragment")
        for ((tab, page) in tabs.zip(pages)) {
            tab.performClick()
            // The fragment switch is not immediate, so each tab waits for its page to become
            // visible. The page name is the failure message of the assertion below.
            until { main.supportFragmentManager.findFragmentByTag(page)?.isVisible == true }
            assertNotNull(page, main.supportFragmentManager.findFragmentByTag(page)?.view)
        }
        // The fire token is posted some time after the main screen opens. It must be neither null
        // nor empty.
        until { fireTokens.isNotEmpty() }
        assert(!fireTokens.first().isNullOrEmpty())
        // Its pages stop taking the cores' answers, which outlive this test.
        controller.pause().stop().destroy()
    }

    @Test
    fun aLinksPageOpensInTheWebViewOnlyOnTheAppsOwnHost() {
        // The page URL goes into the actUrl query parameter, Base64-encoded with no line wraps.
        val link = { page: String -> Intent(app, MainActivity::class.java).setData(Uri.Builder().scheme("https").authority("link.example")
            .appendQueryParameter("actUrl", Base64.encodeToString(page.toByteArray(), Base64.NO_WRAP)).build()) }
        val controller = openMain(link("https://other.example/act/index.html"))
        // Drains every activity started from the main screen and stops when nextStartedActivity
        // returns null. It keeps the url extra of the web view launches. Each call empties the
        // queue, so a later call sees only new launches.
        val opened = { generateSequence { shadowOf(controller.get()).nextStartedActivity }.filter { it.component?.className == CommonWebViewActivity::class.java.name }.map { it.getStringExtra("url") }.toList() }
        // A page on a foreign host starts no web view.
        assertEquals(emptyList<String>(), opened())
        val own = UriProvider.JAVA_WEB_URL + "/front/act/index.html"
        // newIntent hands the link to the running activity, not to a new one.
        controller.newIntent(link(own))
        assertEquals(listOf(own), opened())
        controller.pause().stop().destroy()
    }

    @Test
    fun theHomeStayAndOutOfRoomTimersAskForTheirRecommendedRooms() {
        val controller = openMain()
        // The home stay's 30 s and the stay out of rooms' 5 minutes (their defaults) pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // The requests go out on other threads, so the test polls for both paths.
        until { "/home/v3/recommend/room" in paths && "/room/recommend/one" in paths }
        assert("/home/v3/recommend/room" in paths && "/room/recommend/one" in paths) { paths }
        controller.pause().stop().destroy()
    }

    @Test
    fun theHomeStayTimerLeavesAUserInARoomWhereHeIs() {
        // A current room with uid 7 makes the user count as being in a room before the main screen
        // opens.
        AvRoomDataManager.get().setCurrentRoomInfo(RoomInfo().apply { uid = 7 })
        val controller = openMain()
        // One minute passes, more than the home stay's 30 s default, yet no home recommendation
        // may be requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assert("/home/v3/recommend/room" !in paths) { paths }
        controller.pause().stop().destroy()
        // The current room is cleared afterwards, so later tests start outside any room.
        AvRoomDataManager.get().setCurrentRoomInfo(null)
    }
}
