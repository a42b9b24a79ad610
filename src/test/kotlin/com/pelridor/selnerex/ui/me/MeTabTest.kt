/*
 * A Robolectric test of the Me tab against a local server. The test logs in through the auth core,
 * waits for the ticket, logs in on the IM as account "42", then builds MainActivity and taps the
 * mine tab. The Me fragment's counts come from the /user/v4/get answer: followNum 3, fansNum 5 and
 * totalLike 7 show as attentions, fans and likes. After draining the activities the main screen
 * started by itself, the profile and medal items must each start their page with uid 42.
 */
package com.pelridor.selnerex.ui.me

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.medalauthority.MedalAuthorityActivity
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.widget.MainNewTabLayout
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Me tab: the signed-in user's name and counts as the server gives them; its profile and medal items open those pages for this user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MeTabTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        // All answers are registered before the server starts. @After stops the server and ends
        // the app process, so each test gets a fresh app.
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        answer("/user/v4/get", """{"uid":42,"selnerexNo":4242,"nick":"Ada","avatar":"","carUrl":"","videoUrl":"","followNum":3,"fansNum":5,"totalLike":7,"userRoles":[]}""")
        answer("/", "null")
        server.start()
    }

    /**
     * Each answer wraps its data in a success envelope with code 200.
     */
    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun meTabShowsMyCountsAndOpensMyProfileAndMedals() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // Waiting for ticket "tk1" means both the token and the ticket answers have been taken
        // before the main screen is built.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "t42"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = controller.get()
        main.findViewById<MainNewTabLayout>(R.id.mainNewTabLayout).mineTab.performClick()
        // The wait is on the name "Ada" because it appears only once the user info answer has been
        // shown. By then the counts checked below come from that same answer.
        until { main.supportFragmentManager.findFragmentByTag("MeFragment")?.view?.findViewById<TextView>(R.id.user_name_text_view)?.text == "Ada" }
        val me = main.supportFragmentManager.findFragmentByTag("MeFragment")!!.requireView()

        assertEquals("Ada", me.findViewById<TextView>(R.id.user_name_text_view).text.toString())
        assertEquals("3", me.findViewById<TextView>(R.id.tv_user_attentions).text.toString())
        assertEquals("5", me.findViewById<TextView>(R.id.tv_user_fans).text.toString())
        assertEquals("7", me.findViewById<TextView>(R.id.tv_user_like).text.toString())

        // Each call takes one started intent off the queue. Once the loop ends, the queue is
        // empty, so the next read returns only the intent the click started.
        while (shadowOf(main).nextStartedActivity != null) { /* pages the main screen opened on its own */ }
        me.findViewById<View>(R.id.rl_user_info).performClick()
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, profile.component!!.className)
        // The profile page receives the signed-in uid 42 under "userId".
        assertEquals(42L, profile.getLongExtra("userId", 0))

        me.findViewById<View>(R.id.me_medal).performClick()
        val medals = shadowOf(main).nextStartedActivity
        assertEquals(MedalAuthorityActivity::class.java.name, medals.component!!.className)
        // The medal page receives the same uid under "uid".
        assertEquals(42L, medals.getLongExtra("uid", 0))
        controller.pause().stop().destroy()
    }
}
