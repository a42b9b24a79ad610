package com.pelridor.selnerex

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.splash.SplashActivity
import com.pelridor.selnerex.ui.widget.MainNewTabLayout
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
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
import org.robolectric.annotation.Config
import java.time.Duration

/** The main screen after login: the splash hands on to it, its five tabs show their pages, and the device's Firebase id goes to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MainTest {
    private val server = LocalServer()
    private val fireTokens = mutableListOf<String?>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answer("/oauth/token") { """{"code":200,"message":"ok","data":{"uid":42,"access_token":"tok"}}""" }
        server.answer("/oauth/ticket") { """{"code":200,"message":"ok","data":{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}}""" }
        server.answer("/user/v4/get") {
            """{"code":200,"message":"ok","data":{"uid":42,"erbanNo":4242,"nick":"Ada","avatar":"http://localhost/a.png","country":"SA","gender":1,"userRoles":[],"carUrl":"","videoUrl":""}}"""
        }
        server.answer("/user/acc/updateFireToken") { fireTokens += formOf(it.text())["fireToken"]; """{"code":200,"data":null}""" }
        server.answer("/") { """{"code":200,"data":null}""" }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun afterLoginTheMainScreenShowsItsFiveTabs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "t42"))

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // The splash waits a moment before it hands on.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabLayout = main.findViewById<MainNewTabLayout>(R.id.mainNewTabLayout)
        val tabs = listOf(tabLayout.homeTab, tabLayout.discoverTab, tabLayout.momentTab, tabLayout.messageTab, tabLayout.mineTab)
        val pages = listOf("MainFragment", "SquareFragment", "FindVoiceGroupFragment", "MsgFragment", "MeFragment")
        for ((tab, page) in tabs.zip(pages)) {
            tab.performClick()
            until { main.supportFragmentManager.findFragmentByTag(page)?.isVisible == true }
            assertNotNull(page, main.supportFragmentManager.findFragmentByTag(page)?.view)
        }
        until { fireTokens.isNotEmpty() }
        assert(!fireTokens.first().isNullOrEmpty())
    }
}
