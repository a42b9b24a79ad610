/*
 * Sets up a conversation through the NIM client in setUp. User 8 logs in, sets a display name and
 * sends a text to 42, and then the client logs in again as 42. The test logs into the app's auth
 * core against a local server that answers the token and ticket calls, opens MainActivity,
 * switches to the message tab and waits for the MsgFragment list to fill. A second send from 8
 * must update the top contact's content and the tab badge. The laid-out row must then show the
 * name, last text and unread count 2, and a tap must start the P2P chat with account 8.
 */
package com.pelridor.selnerex.ui.im.recent

import android.Manifest
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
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

/** The Messages tab: a chat another user started is listed by name with its last text and unread count, and a tap opens that chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RecentMsgListTest {
    private val server = LocalServer()

    @Before
    fun setUp() {
        System.setProperty("xchat.des.key", "test-key")
        // The token answer carries uid 42, the same account the NIM client returns to after each
        // send.
        server.answer("/oauth/token") { """{"code":200,"message":"ok","data":{"uid":42,"access_token":"tok"}}""" }
        // The ticket "tk1" is the value the test later waits on to know the app login is done.
        server.answer("/oauth/ticket") { """{"code":200,"message":"ok","data":{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}}""" }
        // Any other path gets code 200 with null data.
        server.answer("/") { """{"code":200,"data":null}""" }
        server.start()
        // User 8 writes to 42 while 42 is away.
        NIMClient.getService(AuthService::class.java).login(LoginInfo("8", "t8"))
        NIMClient.getService(UserService::class.java).updateUserInfo(mapOf<UserInfoFieldEnum, Any>(UserInfoFieldEnum.Name to "Bo"))
        sendAs8("hi")
    }

    /**
     * Logs in as 8, sends a P2P text to 42, then logs back in as 42. The final login leaves 42 as
     * the current account, whose list the tab shows.
     */
    private fun sendAs8(text: String) {
        val auth = NIMClient.getService(AuthService::class.java)
        auth.login(LoginInfo("8", "t8"))
        // The false argument is the resend flag, so this is a new message.
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("42", SessionTypeEnum.P2P, text), false)
        auth.login(LoginInfo("42", "t42"))
    }

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aChatFromAnotherUserIsListedWithItsUnreadCountAndOpens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted up front so MainActivity's permission checks pass without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // The ticket appears only after the token and ticket round trips, so the UI is built after
        // login has finished.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = controller.get()
        val tabs = main.findViewById<MainNewTabLayout>(R.id.mainNewTabLayout)
        tabs.messageTab.performClick()
        // The fragment is found by the tag "MsgFragment" once the tab is shown. Waiting for its
        // list avoids a null dereference on the next line.
        until { main.supportFragmentManager.findFragmentByTag("MsgFragment")?.view?.findViewById<RecyclerView>(R.id.rv_base_list) != null }
        val list = main.supportFragmentManager.findFragmentByTag("MsgFragment")!!.requireView().findViewById<RecyclerView>(R.id.rv_base_list)
        // At least one row means the conversation from setUp has loaded.
        until { (list.adapter?.itemCount ?: 0) > 0 }

        // A second message arrives while the tab is shown: the row and the tab's badge follow.
        sendAs8("are you there?")
        // Reads the top contact from the adapter's data rather than from a view, so no layout is
        // needed. It gives null while the list has no adapter.
        val top = { list.adapter?.let { (it as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.first() as com.netease.nimlib.sdk.msg.model.RecentContact } }
        // The content and the badge must both update. The badge 2 counts the two unread texts from
        // 8.
        until { top()?.content == "are you there?" && tabs.msgNumTextView.text.toString() == "2" }
        assertEquals("2", tabs.msgNumTextView.text.toString())
        // Measuring and laying out at 1080×1920 creates view holders, so position 0 can be
        // fetched.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bo", row.findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals("are you there?", row.findViewById<TextView>(R.id.tv_message).text.toString())
        // The row's unread count matches the badge, since this is the only conversation set up.
        assertEquals("2", row.findViewById<TextView>(R.id.tv_unread).text.toString())

        row.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(P2PMessageActivity::class.java.name, next.component!!.className)
        // The account extra is the sender, 8, not the logged-in 42.
        assertEquals("8", next.getStringExtra("account"))
        controller.pause().stop().destroy()
    }
}
