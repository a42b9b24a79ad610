/*
 * Robolectric tests of the one-to-one chat screen, run against the `ImServer` test backend through
 * the NIM services. Switching `AuthService` logins plays both users: one user sends or answers,
 * then the test logs back in as the viewer. `openChat` starts the session the way the profile does
 * and builds `P2PMessageActivity` from the started intent. The helpers find views by type and lay
 * out the message list so its rows can be read.
 */
package com.pelridor.selnerex.ui.im

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.netease.nimlib.server.ImServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A chat opened from a user's profile: it shows the earlier message and clears its unread count, a typed text reaches the other user, and the answer shows up; one's own text sits on the right, beside one's own avatar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class P2PChatTest {
    /**
     * Read through a getter so each use fetches the service again instead of holding one from a
     * process that `endAppProcess` has ended.
     */
    private val auth get() = NIMClient.getService(AuthService::class.java)
    private val msg get() = NIMClient.getService(MsgService::class.java)

    @After
    fun stop() = endAppProcess()

    /**
     * Depth-first search that returns this view if it matches, otherwise the first match among the
     * children in order, or null.
     */
    private fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    /**
     * `findViewHolderForAdapterPosition` returns null until the list is laid out, so the list is
     * measured and laid out at 1080×1920 first. Reads the first `TextView` in the row.
     */
    private fun RecyclerView.rowText(position: Int): String {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView.first(TextView::class.java)!!.text.toString()
    }

    @Test
    fun aTextGoesToTheOtherUserAndTheAnswerShows() {
        // User 62 sets the name Bo and sends "hi" to 61 before 61 logs in, so the chat opens with
        // one earlier message.
        auth.login(LoginInfo("62", "t62"))
        NIMClient.getService(UserService::class.java).updateUserInfo(mapOf<UserInfoFieldEnum, Any>(UserInfoFieldEnum.Name to "Bo"))
        msg.sendMessage(MessageBuilder.createTextMessage("61", SessionTypeEnum.P2P, "hi"), false)
        auth.login(LoginInfo("61", "t61"))

        val controller = openChat("62", "Bo")
        val root = controller.get().window.decorView
        val list = root.first(RecyclerView::class.java)!!
        until { list.adapter?.itemCount == 1 }
        assertEquals("hi", list.rowText(0))
        // Opening the chat must have marked the earlier message read.
        assertEquals(0, msg.totalUnreadCount)

        root.first(EditText::class.java)!!.setText("hello Bo")
        root.first(Button::class.java)!!.performClick()
        until { list.adapter?.itemCount == 2 }
        // The input box is emptied once the text is sent.
        assertEquals("", root.first(EditText::class.java)!!.text.toString())

        // User 62 reads it and answers while the chat is open.
        auth.login(LoginInfo("62", "t62"))
        // As 62, the single recent contact is 61, and its last content is the text just sent.
        val seen = ImServer.await(msg.queryRecentContacts()).data.single()
        assertEquals("61", seen.contactId)
        assertEquals("hello Bo", seen.content)
        msg.sendMessage(MessageBuilder.createTextMessage("61", SessionTypeEnum.P2P, "yes"), false)
        auth.login(LoginInfo("61", "t61"))
        // 62's answer arrives while 61's chat is still open, as the third row.
        until { list.adapter?.itemCount == 3 }
        assertEquals("yes", list.rowText(2))
        controller.pause().stop().destroy()
    }

    @Test
    fun ownTextSitsBesideOwnAvatarOnTheRight() {
        auth.login(LoginInfo("63", "t63"))
        val controller = openChat("64", "Cy")
        val root = controller.get().window.decorView
        val list = root.first(RecyclerView::class.java)!!
        root.first(EditText::class.java)!!.setText("hello Cy")
        root.first(Button::class.java)!!.performClick()
        until { list.adapter?.itemCount == 1 }

        // Exact 1080×1920 specs, unlike `rowText`, so the row and its column get real widths to
        // compare positions against.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val text = list.findViewHolderForAdapterPosition(0)!!.itemView.first(TextView::class.java)!!
        val column = text.parent as View
        // The text ends at the right of its column, where the own avatar stands, and leaves the left free.
        assertEquals(column.width, text.right)
        // The text starts past the middle of its column, so it sits on the right half.
        assertTrue(text.left > column.width / 2)
        controller.pause().stop().destroy()
    }

    /** Opens the chat with [account] as the profile's chat button does. */
    private fun openChat(account: String, name: String): ActivityController<P2PMessageActivity> {
        // The session has to be started from a live activity, and the intent it starts is taken
        // from that host's shadow.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NimUIKit.startP2PSession(host, account, name, true)
        return Robolectric.buildActivity(P2PMessageActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }
}
