package com.pelridor.selnerex.ui.roomblacklist

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.server.ImServer
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The room's black list: the chat room's blocked members by name; a removal, once confirmed, goes to the server for that member and takes the row away. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomBlackListTest {
    private val server = LocalServer()
    private val forms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun aBlockedMemberIsListedAndCanBeRemoved() {
        server.answer("/room/pull/black") { exchange ->
            forms += exchange.text()
            """{"code":200,"message":"ok","data":""}"""
        }
        server.start()
        val auth = NIMClient.getService(AuthService::class.java)
        auth.login(LoginInfo("7", "t7"))
        val rooms = NIMChatRoomSDK.getChatRoomService()
        ImServer.await(rooms.enterChatRoom(EnterChatRoomData("900").apply { nick = "Ada" })).data.member.apply {
            memberType = MemberType.NORMAL
            isInBlackList = true
        }
        auth.login(LoginInfo("42", "t42"))
        ImServer.await(rooms.enterChatRoom(EnterChatRoomData("900")))
        AvRoomDataManager.get().setCurrentLoggedUid(42)
        AvRoomDataManager.get().setCurrentRoomInfo(RoomInfo().apply { uid = 42; roomId = 900 })

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomBlackListActivity.start(host)
        val activity = Robolectric.buildActivity(RoomBlackListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val names = arrayListOf<View>()
        row.findViewsWithText(names, "Ada", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, names.size)

        row.findViewById<TextView>(R.id.dt_remove).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_ok).performClick()
        until { forms.isNotEmpty() && list.adapter!!.itemCount == 0 }
        val form = formOf(forms.single())
        assertEquals("7", form["targetUid"])
        assertEquals("false", form["isAdd"])
        assertEquals("900", form["roomId"])
        assertEquals(0, list.adapter!!.itemCount)
    }
}
