/*
 * Loads the client configuration, whose identification list gives uid 83 a badge image, then
 * compares the badge on two profiles. The user fetch echoes the uid from the query, so any uid
 * gets the nick "User <uid>". badgeOnProfile waits for that nick before it reads the badge. Each
 * profile activity is torn down before the next one opens.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rankinglayout.AppConfig

/** The badges that the client config gives identified accounts: the profile of such an account shows its badge, another's none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class UserBadgeTest {
    private val server = LocalServer()

    @Before
    fun setUp() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/client/configure", """{"identification":[{"url":"http://localhost/img/badge/official.png","data":["83"]}]}""")
        // Takes the uid from the raw query; uid=84, for example, gives {"uid":84,"nick":"User
        // 84",...}.
        server.answer("/user/v4/get") { exchange ->
            val uid = exchange.requestURI.rawQuery.split('&').first { it.startsWith("uid=") }.substringAfter('=')
            """{"code":200,"message":"ok","data":{"uid":$uid,"nick":"User $uid","avatar":"","carUrl":"","videoUrl":""}}"""
        }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Returns the badge image's visibility once the nick shows. The also block destroys the
     * activity after the value has been read.
     */
    private fun badgeOnProfile(uid: Long): Int {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java, UserInfoActivity.createIntent(app, uid)).setup()
        val profile = controller.get()
        until { profile.findViewById<TextView>(R.id.nickname_text_view).text == "User $uid" }
        return profile.binding.badgeImage.visibility.also { controller.pause().stop().destroy() }
    }

    @Test
    fun anIdentifiedAccountsProfileShowsItsBadge() {
        logInAs(42)
        // The config is fetched explicitly, and the test waits until AppConfig counts 83 as
        // official, so the profiles open with the badge list in place.
        CoreManager.getCore(VersionsCore::class.java).getConfig()
        until { AppConfig.isOfficial("83", null) }
        assertEquals(View.VISIBLE, badgeOnProfile(83))
        // Uid 84 is absent from the identification data, so its profile hides the badge.
        assertEquals(View.GONE, badgeOnProfile(84))
    }
}
