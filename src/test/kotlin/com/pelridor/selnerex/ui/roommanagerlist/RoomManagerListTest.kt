package com.pelridor.selnerex.ui.roommanagerlist

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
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

/** The room's manager list: the managers the server names; removing one, once confirmed, asks the server to drop that member and leaves the list empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomManagerListTest {
    private val server = LocalServer()
    private val forms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    private fun answer(path: String, body: String) = server.answer(path) { exchange ->
        if (exchange.requestMethod == "POST") forms += exchange.text()
        body
    }

    @Test
    fun aManagerIsListedAndCanBeRemoved() {
        answer("/room/myRoomAdmin", """{"code":200,"message":"ok","data":[{"uid":7,"nick":"Ada","gender":1,"vipGrade":0,"experLevel":3}]}""")
        answer("/room/setupAdmin", """{"code":200,"message":"ok","data":""}""")
        server.start()
        val auth = NIMClient.getService(AuthService::class.java)
        val rooms = NIMChatRoomSDK.getChatRoomService()
        auth.login(LoginInfo("7", "t7"))
        ImServer.await(rooms.enterChatRoom(EnterChatRoomData("900").apply { nick = "Ada" }))
        auth.login(LoginInfo("42", "t42"))
        ImServer.await(rooms.enterChatRoom(EnterChatRoomData("900")))
        AvRoomDataManager.get().setCurrentLoggedUid(42)
        AvRoomDataManager.get().setCurrentRoomInfo(RoomInfo().apply { uid = 42; roomId = 900 })

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomManagerListActivity.launch(host)
        val activity = Robolectric.buildActivity(RoomManagerListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ada", row.findViewById<TextView>(R.id.nick_text_view).text.toString())

        row.findViewById<View>(R.id.rl_item).performClick()
        val options = arrayListOf<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(options, activity.getString(R.string.remove_manager), View.FIND_VIEWS_WITH_TEXT)
        options.single().performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_ok).performClick()
        until { forms.isNotEmpty() && list.adapter!!.itemCount == 0 }
        val form = formOf(forms.single())
        assertEquals("7", form["targetUid"])
        assertEquals("2", form["type"])
        assertEquals("900", form["roomId"])
        assertEquals(0, list.adapter!!.itemCount)
    }
}
