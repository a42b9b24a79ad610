package com.pelridor.selnerex.ui.avroom

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.server.ImServer
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.homepartyroom.PriteRixRoomFragment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The party room: entering shows its mic seats, and a text typed in the room's input and sent reaches the chat room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class AVRoomTest {
    private val server = LocalServer()
    private val enterForms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun enteringARoomShowsItsSeatsAndSendsTyping() {
        server.answer("/room/enterWithOpenRoom") { exchange ->
            enterForms += exchange.text()
            """{"code":200,"message":"ok","data":{"key":"ticket","appId":"app","liveStatus":1,
                "roomInfo":{"uid":7,"roomId":900,"title":"Ada's room","type":3}}}"""
        }
        server.start()
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "t42"))
        AvRoomDataManager.get().setCurrentLoggedUid(42)
        MmkvPrefs.put("key_show_room_swipe_guide", false) // a user who has seen the swipe guide

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AVRoomActivity.start(host, 7L)
        val activity = Robolectric.buildActivity(AVRoomActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val room = { activity.supportFragmentManager.findFragmentByTag(PriteRixRoomFragment.TAG) as PriteRixRoomFragment? }
        until { room()?.view != null && AvRoomDataManager.get().currentRoomInfo != null }
        assertTrue(enterForms.single().contains("roomUid=7"))
        val seats = room()!!.binding.microphoneSeatsLayout.microphoneSeatsAdapter!!
        assertEquals(9, seats.itemCount)

        activity.findViewById<View>(R.id.icon_room_msg).performClick()
        val input = room()!!.binding.roomInputLayout
        assertEquals(View.VISIBLE, input.visibility)
        input.inputEdittext.setText("hello room")
        input.children.filterIsInstance<AppCompatImageView>().single().performClick()
        val history = { ImServer.await(NIMChatRoomSDK.getChatRoomService().pullMessageHistory("900", 0, 10)).data.orEmpty() }
        until { history().any { it.content == "hello room" } }
        assertEquals("42", history().single { it.content == "hello room" }.fromAccount)
    }
}
