package com.pelridor.selnerex.launcher

import android.app.Activity
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.server.ImServer
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.homepartyroom.PriteRixRoomFragment
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A user inside a party room, got there as the app does: the user logs in (account and IM), the room
 * screen asks the server to enter room [ROOM_ID] and joins its chat room; screens open from the room.
 * [close] undoes it as the app does: the screens close, the user leaves the room and logs out.
 */
class RoomSetup(val uid: Long = 42) {
    val server = LocalServer()
    private val posts = CopyOnWriteArrayList<Pair<String, String>>()
    private val others = mutableListOf<Long>()
    private var roomScreen: ActivityController<AVRoomActivity>? = null
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Answers [path] with a successful reply holding [data]; a POST's form is kept for [posted]. */
    fun answer(path: String, data: String) = server.answer(path) { exchange ->
        if (exchange.requestMethod == "POST") posts += path to exchange.text()
        """{"code":200,"message":"ok","data":$data}"""
    }

    /** The forms the app posted to [path], in order. */
    fun posted(path: String) = posts.filter { it.first == path }.map { formOf(it.second) }

    /** Another user [uid] in the room's chat room, before the user enters; [kept] sets what the IM server keeps of him. */
    fun member(uid: Long, nick: String, kept: ChatRoomMember.() -> Unit = {}) {
        NIMClient.getService(AuthService::class.java).login(LoginInfo("$uid", "t$uid"))
        ImServer.await(NIMChatRoomSDK.getChatRoomService().enterChatRoom(EnterChatRoomData("$ROOM_ID").apply { this.nick = nick })).data.member.kept()
        others += uid
    }

    /** Logs in, then enters the room of [owner] that the server describes by [room] (JSON fields besides uid, roomId and type). */
    fun enter(owner: Long = uid, room: String = "") {
        answer("/room/enterWithOpenRoom", """{"key":"ticket","appId":"app","liveStatus":1,
            "roomInfo":{"uid":$owner,"roomId":$ROOM_ID,"type":3${if (room.isEmpty()) "" else ",$room"}}}""")
        open(owner)
        until { page?.view != null && AvRoomDataManager.get().currentRoomInfo != null }
    }

    /** Logs in and opens the room screen of [owner] ([video]: his video room); the test answers the enter request. */
    fun open(owner: Long, video: Boolean = false) {
        answer("/oauth/token", """{"uid":$uid,"access_token":"tok$uid"}""")
        answer("/oauth/ticket", """{"uid":$uid,"tickets":[{"type":"multi","ticket":"room-tk$uid"}]}""")
        server.start()
        System.setProperty("xchat.des.key", "test-key")
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { auth.ticket == "room-tk$uid" }
        NIMClient.getService(AuthService::class.java).login(LoginInfo("$uid", "t$uid"))
        AvRoomDataManager.get().setCurrentLoggedUid(uid) // as the main screen does after login
        MmkvPrefs.put("key_show_room_swipe_guide", false) // a user who has seen the swipe guide

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        if (video) AVRoomActivity.startVideoRoom(host, owner) else AVRoomActivity.start(host, owner)
        roomScreen = Robolectric.buildActivity(AVRoomActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    /** The room screen. */
    val screen: AVRoomActivity get() = roomScreen!!.get()

    /** The room's page on the room screen. */
    val page get() = screen.supportFragmentManager.findFragmentByTag(PriteRixRoomFragment.TAG) as PriteRixRoomFragment?

    /** The room as the app keeps it. */
    val room: RoomInfo get() = AvRoomDataManager.get().currentRoomInfo!!

    /** Opens [screen] from the room, as [start] starts it there. */
    fun <T : Activity> open(screen: Class<T>, start: (Activity) -> Unit): T = openScreen(screen, start).get()

    /** [open], for a test that drives the screen's life (pause, resume). */
    fun <T : Activity> openScreen(screen: Class<T>, start: (Activity) -> Unit): ActivityController<T> {
        val started = shadowOf(this.screen)
        start(this.screen)
        val intent = generateSequence { started.nextStartedActivity }.first { it.component?.className == screen.name }
        return Robolectric.buildActivity(screen, intent).setup().also { screens += it }
    }

    fun close() {
        // close() takes a screen to destroyed from whatever state a failed test left it in.
        screens.asReversed().forEach { it.close() }
        roomScreen?.let {
            it.get().exitRoom2() // the room's exit: leaves the chat room and the room's data
            it.close()
        }
        val im = NIMClient.getService(AuthService::class.java)
        others.forEach {
            im.login(LoginInfo("$it", "t$it"))
            NIMChatRoomSDK.getChatRoomService().exitChatRoom("$ROOM_ID")
        }
        logOut()
        server.stop()
        endAppProcess()
    }

    companion object {
        const val ROOM_ID = 900L
    }
}

/**
 * The user logs out, as the settings' logout does: the account and its ticket are reset and the screens
 * that listen leave (the room's releases the room); the IM client logs out too. The cores outlive a test,
 * so a test that logs in ends with this.
 */
fun logOut() {
    CoreManager.getCore(IAuthCore::class.java).logout()
    NIMClient.getService(AuthService::class.java).logout()
}
