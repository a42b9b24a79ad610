/*
 * Drives the room screen through RoomSetup and plays server-side events into it with ImServer,
 * then checks the room's state in AvRoomDataManager, IMNetEaseManager and the shown views. Each
 * test seeds what the room must find on entry, enters as owner 7, waits with until for the
 * asynchronous result, and asserts. Uid 42 is the member the tests act as, as the seat, gift and
 * kick checks show. Seat state pushed to ImServer outlives a test, so stop clears it before
 * RoomSetup closes.
 */
package com.pelridor.selnerex.ui.avroom

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.server.ImServer
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.ui.widget.microview.MicSeatViewHolder
import com.pelridor.xchat_core.bean.CountryDetailsInfo
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * What the room's chat room brings to the room, as the server or other members cause it: its seats (a free one
 * tapped is taken, a locked one isn't, a taken one opens its member's card), another member's messages (a text, a gift rebuilt from its JSON), a kick-out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomEventsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own RoomSetup, which stop
     * closes.
     */
    private val setup = RoomSetup()

    @After
    fun stop() {
        // Clears the micQueue extension set by the seat test; otherwise the next room entered
        // would again find seat 0 free and seat 1 locked.
        ImServer.get().updateRoomExtension("${RoomSetup.ROOM_ID}", mapOf("micQueue" to null), false)
        // Empties queue key 0, which the headwear test fills, before the setup is closed.
        ImServer.get().serverQueue("${RoomSetup.ROOM_ID}", "0", null)
        setup.close()
    }

    @Test
    fun aFreeSeatTappedIsTakenALockedOneIsNotATakenOneOpensTheCard() {
        // The room's seats as its server set them: seat 0 free, seat 1 locked.
        ImServer.get().updateRoomExtension("${RoomSetup.ROOM_ID}",
            mapOf("micQueue" to """{"0":{"position":0,"posState":0,"micState":0},"1":{"position":1,"posState":1,"micState":0}}"""), false)
        // The seat layout is set before entering so that the room reads it on entry.
        setup.enter(owner = 7)
        // The seats are the first RecyclerView among the seat layout's children.
        val seats = setup.page!!.binding.microphoneSeatsLayout.children.filterIsInstance<RecyclerView>().first()
        // Rows 1 and 2 are used below, so more than two items must exist; row n shows seat n - 1,
        // as the taps and the asserted position 0 show.
        until { (seats.adapter?.itemCount ?: 0) > 2 }

        // The locked seat is tapped first: had that tap taken the seat, the queue read below would
        // hold key "1".
        seats.laidOutRow(2).findViewById<View>(R.id.microphone_seat_lock_view).performClick()
        seats.laidOutRow(1).findViewById<View>(R.id.microphone_seat_idle_view).performClick()
        // Taking a seat is asynchronous, so the test waits until the data manager has uid 42 on a
        // mic.
        until { AvRoomDataManager.get().isOnMic(42L) }
        assertEquals(0, AvRoomDataManager.get().getMicPosition(42L))
        // Reads the queue back from the server: it holds only key "0", so the tap on the locked
        // seat added nothing.
        val queue = ImServer.await(NIMChatRoomSDK.getChatRoomService().fetchQueue("${RoomSetup.ROOM_ID}")).data
        assertEquals(listOf("0"), queue.map { it.key })

        // The seat now taken: a tap on its member's avatar opens his card, which shows his country (the server's user has it).
        CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(42L)?.let { it.countryDetailsInfo = it.countryDetailsInfo ?: CountryDetailsInfo() }
        seats.laidOutRow(1).findViewById<View>(R.id.user_avatar_circle_image_view).performClick()
        // Checked right after the click with no wait, so the card must open synchronously.
        assertTrue(ShadowDialog.getLatestDialog() is UserIntroductionBottomSheetDialog)
        // Dismissed so that the card doesn't stay open past the test.
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun anotherMembersTextAndGiftReachTheRoom() {
        // The gift list holds gift 11, which the gift message below names.
        setup.answer("/gift/all", """{"giftVersion":"4","gift":[{"giftId":11,"giftType":2,"giftName":"Rose","goldPrice":10}]}""")
        setup.member(7, "Ada")
        setup.enter(owner = 7)
        val gifts = CoreManager.getCore(IGiftCore::class.java)
        // Loads the gift list; the wait below makes gift 11 known before the gift message arrives.
        gifts.requestGiftInfos(false)
        until { gifts.findGiftInfoById(11) != null }

        ImServer.get().serverPost("${RoomSetup.ROOM_ID}", "7", "Hello from Ada", null)
        // This post has no text, only the attachment JSON, and the GiftAttachment below is rebuilt
        // from its data.
        ImServer.get().serverPost("${RoomSetup.ROOM_ID}", "7", null,
            """{"first":3,"second":31,"data":{"uid":7,"nick":"Ada","giftId":11,"giftNum":2,"targetUid":42,"targetNick":"Me"}}""")
        // Both posts arrive asynchronously; the last two messages are taken in posting order, text
        // first and then gift.
        until { IMNetEaseManager.get().messages.size >= 2 }
        val (text, gift) = IMNetEaseManager.get().messages.takeLast(2)
        assertEquals("Hello from Ada" to "7", text.content to text.fromAccount)
        val info = (gift.attachment as GiftAttachment).giftRecieveInfo!!
        // Compared as Longs: 11, 2 and 42 are the giftId, giftNum and targetUid of the posted
        // JSON.
        assertEquals(listOf(11L, 2L, 42L), listOf(info.giftId.toLong(), info.giftNum.toLong(), info.targetUid))
    }

    @Test
    fun aSeatsNextMemberWithAStillHeadwearShowsNoAnimatedOne() {
        setup.enter(owner = 7)
        // Member 7 wears both a still headwear and an animated one.
        comesInWithHeadwear("7", "Ada", mapOf("headwearUrl" to "ada.png", "headwearVGGUrl" to "ada.svga"))
        // Seats member 7 at queue key 0, which row 1 shows.
        ImServer.get().serverQueue("${RoomSetup.ROOM_ID}", "0", """{"uid":"7","nick":"Ada","avatar":"","gender":2}""")
        val seats = setup.page!!.binding.microphoneSeatsLayout.children.filterIsInstance<RecyclerView>().first()
        // A lambda, so that each call finds row 1's current view holder after any rebinding.
        val headwear = { (seats.getChildViewHolder(seats.laidOutRow(1)) as MicSeatViewHolder).binding.svgaEffect }
        until { headwear().visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, headwear().visibility)

        // Ada leaves the seat to Bo, whose headwear is a still picture.
        comesInWithHeadwear("8", "Bo", mapOf("headwearUrl" to "bo.png"))
        ImServer.get().serverQueue("${RoomSetup.ROOM_ID}", "0", """{"uid":"8","nick":"Bo","avatar":"","gender":1}""")
        // Waits for the seat change first, so the GONE seen below comes from member 8's binding.
        until { AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0)?.chatRoomMember?.account == "8" }
        until { headwear().visibility == View.GONE }
        assertEquals(View.GONE, headwear().visibility)
    }

    /** [uid] enters the room from his phone, wearing [headwear], as the chat room keeps him. */
    private fun comesInWithHeadwear(uid: String, nick: String, headwear: Map<String, Any>) {
        // Enters the uid with an empty avatar.
        ImServer.get().serverEnter("${RoomSetup.ROOM_ID}", uid, nick, "")
        // Fetches only this uid and sets headwear as the extension of the member the fetch
        // returns; data[0] is that single member.
        ImServer.await(NIMChatRoomSDK.getChatRoomService().fetchRoomMembersByIds("${RoomSetup.ROOM_ID}", listOf(uid))).data[0].extension = headwear
        // Waits until the room's data manager knows the member, so the queue entry that follows
        // can be matched to him.
        until { AvRoomDataManager.get().getChatRoomMember(uid) != null }
    }

    @Test
    fun aKickOutClosesTheRoomWithTheCodesMessage() {
        setup.enter(owner = 7)
        // Kicks uid 42 out of the room with the manager reason.
        ImServer.get().kick("${RoomSetup.ROOM_ID}", "42", ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, false)
        until { setup.screen.isFinishing }
        assertTrue(setup.screen.isFinishing)
        // The toast shows the string for the manager reason.
        assertEquals(setup.screen.getString(R.string.kick_member_by_manager), ShadowToast.getTextOfLatestToast())
    }
}
