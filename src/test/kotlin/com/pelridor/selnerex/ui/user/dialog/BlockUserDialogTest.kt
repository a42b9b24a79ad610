/*
 * Opens user 79's profile while logged in to both the app's auth core and the IM SDK, then
 * blacklists that user through the profile's more menu and its confirmation dialog. The server
 * answers the login, the ticket and a user fetch for 79. The blacklist is checked in the IM
 * FriendService, not on the server. Dialogs are reached as ShadowDialog's latest dialog, so the
 * menu and the confirmation are read in the order they open.
 */
package com.pelridor.selnerex.ui.user.dialog

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.friend.FriendService
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A profile's more menu: blacklisting the user, once confirmed, puts them on the IM blacklist and closes the menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class BlockUserDialogTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // The profile is awaited until it shows nick Bob from this answer, and only then is the
        // menu opened.
        answer("/user/v4/get", """{"uid":79,"selnerexNo":7900,"nick":"Bob","avatar":"","carUrl":"","videoUrl":""}""")
        answer("/", "null")
        server.start()
    }

    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun blacklistingFromTheMoreMenu() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        // Logs the IM SDK in as account 42 alongside the app login.
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "t42"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java, UserInfoActivity.createIntent(app, 79)).setup()
        val profile = controller.get()
        until { profile.findViewById<TextView>(R.id.nickname_text_view).text == "Bob" }

        // On another user's profile, the toolbar's right icon shows the more menu as a dialog. The
        // menu is kept so the test can check afterwards that it closed.
        profile.binding.toolBar.ivRight.performClick()
        val menu = ShadowDialog.getLatestDialog()
        menu.findViewById<android.view.View>(R.id.ll_black_user).performClick()
        // ll_black_user opens a confirmation, which is now the latest dialog, and its OK button
        // confirms.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_ok).performClick()
        // The blacklist holds account strings, so uid 79 is looked up as "79"; the add completes
        // asynchronously, hence the wait.
        until { NIMClient.getService(FriendService::class.java).blackList.contains("79") }
        assertTrue(NIMClient.getService(FriendService::class.java).blackList.contains("79"))
        assertFalse(menu.isShowing)
        controller.pause().stop().destroy()
    }
}
