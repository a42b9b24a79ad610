/*
 * Checks FriendBlackListActivity against a LocalServer that keeps each /fans/block request body
 * and answers ok. setUp prepares the IM side through NIMClient: it logs in as account 7 to name it
 * Ada, then logs in as 43, which blacklists 7. The test reads the row's name, taps remove and
 * confirms the dialog. It waits for both the block request and the status fragment, then checks
 * IM's blacklist, the NoDataFragment and the form's fields.
 */
package com.pelridor.selnerex.ui.friendblacklist

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.NoDataFragment
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The blacklist screen: the IM blacklist's users by name; a removal, once confirmed, unblocks at the server and in IM and leaves the empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class FriendBlackListTest {
    private val server = LocalServer()
    /**
     * Bodies of the /fans/block requests, in arrival order.
     */
    private val blockForms = mutableListOf<String>()

    @Before
    fun setUp() {
        server.answer("/fans/block") { exchange ->
            blockForms += exchange.text()
            """{"code":200,"message":"ok","data":""}"""
        }
        server.start()
        val auth = NIMClient.getService(AuthService::class.java)
        // Logging in as 7 first makes the name update apply to account 7; the next login switches
        // to 43 before the blacklist entry is added.
        auth.login(LoginInfo("7", "t7"))
        NIMClient.getService(UserService::class.java).updateUserInfo(mapOf<UserInfoFieldEnum, Any>(UserInfoFieldEnum.Name to "Ada"))
        auth.login(LoginInfo("43", "t43")) // an account of its own: other tests blacklist as 42
        // Added while logged in as 43, so the blacklist holds user 7 with the name Ada.
        NIMClient.getService(FriendService::class.java).addToBlackList("7")
    }

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aBlockedUserIsListedAndCanBeRemoved() {
        val activity = Robolectric.buildActivity(FriendBlackListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring and layout bind row 0, so its holder is not null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ada", row.findViewById<TextView>(R.id.tv_userName).text.toString())

        row.findViewById<TextView>(R.id.dt_remove).performClick()
        // The remove tap opens a confirm dialog, and the test expects nothing to be sent until its
        // btn_ok is clicked.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_ok).performClick()
        // The status fragment sits in the child manager of the activity's one fragment; single()
        // fails if the activity holds more than one fragment.
        val status = { activity.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("STATUS_TAG") }
        until { blockForms.isNotEmpty() && status() != null }
        assertTrue(NIMClient.getService(FriendService::class.java).blackList.isEmpty())
        assertTrue(status() is NoDataFragment)
        // The form must carry the removed user's id, 7, as blockUid, together with type=2.
        assertTrue(blockForms.single().contains("blockUid=7") && blockForms.single().contains("type=2"))
    }
}
