/*
 * Robolectric tests of the room's online-user list dialog and of the gender badge its rows use. A
 * `LocalServer` answers `/room/online/members` with Ana, who is on a mic, and Bo, and records each
 * request's raw query. The dialog is shown in a plain `FragmentActivity`, and the test polls until
 * its member fragment has rows. The test then checks the title, the nicks and the request's
 * `roomUid`.
 */
package com.pelridor.selnerex.ui.homepartyroom.onlineuserlist

import android.util.SparseArray
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.melvavan.RoomOnlineUserListPreloadModel
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.ui.user.UserGenderView
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.result.RoomOnlineMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The room's online-user list: the members the server names for the room, by nick. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomOnlineUserListTest {
    private val server = LocalServer()
    /**
     * Written by the server's answer handler and read by the test, so a thread-safe list is used.
     */
    private val queries = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        // Each request adds its raw query string before the fixed two-member answer is returned.
        server.answer("/room/online/members") { exchange ->
            queries += exchange.requestURI.rawQuery
            """{"code":200,"message":"ok","data":[{"uid":11,"nick":"Ana","avatar":"","isOnMic":true},{"uid":12,"nick":"Bo","avatar":""}]}"""
        }
        // The answer is registered before `start`, so the first request already finds it.
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    /**
     * A no-op delegate, since the dialog is only given one before it is shown and the test never
     * opens a user introduction.
     */
    private val roomActions = object : UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate {
        override fun sendGiftToMicMember(mMicQueueMemberMap: SparseArray<RoomQueueInfo>?, chatRoomMember: ChatRoomMember?) {}
        override fun sendGiftToUser(uid: Long, nick: String?, avatar: String?) {}
        override fun atUser(uid: Long, nick: String?) {}
        override fun muteMic(micPosition: Int) {}
        override fun unmuteMic(micPosition: Int) {}
    }

    @Test
    fun theRoomsOnlineMembersAreListed() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Of the preload model's values, the test checks only the title `Online` and 77, which the
        // request must carry as `roomUid=77`.
        val dialog = RoomOnlineUserListDialog.newInstance(RoomOnlineUserListPreloadModel("Online", 0, 5L, 77L, true))
        dialog.setUserIntroductionDelegate(roomActions)
        dialog.showIn(host.supportFragmentManager)
        // `childFragmentManager` throws while the fragment is not attached, so the lookup returns
        // null until the dialog is added.
        val members = { if (!dialog.isAdded) null else dialog.childFragmentManager.findFragmentByTag("RoomOnlineMemberFragment") as RoomOnlineMemberFragment? }
        until { (members()?.adapter?.data?.size ?: 0) > 0 }
        assertEquals("Online", dialog.requireView().findViewById<TextView>(R.id.tv_list_data_title).text.toString())
        assertEquals(listOf("Ana", "Bo"), members()!!.adapter.data.map { (it as RoomOnlineMember).nick })
        // `single()` also fails if the list was asked for more than once.
        assertEquals(true, queries.single().contains("roomUid=77"))
    }

    @Test
    fun aWomansGenderBadgeShowsTheWomansIcon() {
        // What OnlineMemberAdapter sets for a member with gender 2.
        val badge = UserGenderView(RuntimeEnvironment.getApplication(), null).apply { userGender = 2 }
        // Index 0 of `compoundDrawablesRelative` is the start drawable. The shadow reports which
        // resource it was made from, and gender 2 must give `mate_woman`.
        assertEquals(R.drawable.mate_woman, shadowOf(badge.compoundDrawablesRelative[0]).createdFromResId)
    }
}
