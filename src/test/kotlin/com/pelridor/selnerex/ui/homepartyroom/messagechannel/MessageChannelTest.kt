/*
 * Robolectric tests that push chat-room messages into the shared `IMNetEaseManager` and check
 * which of them reach the adapters of the all-channel and gift-channel views. Each test hosts the
 * fragments in a plain `FragmentActivity` and moves the main looper 1.6 s ahead so the channels
 * are listening. It then feeds messages through `addMessages` and idles the looper so posted
 * deliveries run, before it reads `mMessageAdapter.data`. The manager lives for the whole process,
 * so teardown clears it before the process ends.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.all.AllChannelFragment
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.all.AllMessageView
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.gift.GiftChannelFragment
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.gift.GiftMessageView
import com.pelridor.xchat_core.gift.GiftReceiveInfo
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment
import com.pelridor.xchat_core.manager.IMNetEaseManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The room's message channels: a chat message reaching the room shows on the public screen, a gift message there and on the gift channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MessageChannelTest {
    /**
     * The manager is reached through `get()` in every test, so its handler messages are cleared
     * here before `endAppProcess`, while the manager can still be reached.
     */
    @After
    fun stop() {
        IMNetEaseManager.get().clearHandlerMsg()
        endAppProcess()
    }

    /**
     * A plain text must reach only the public screen, while a gift reaches both the public screen
     * and the gift channel.
     */
    @Test
    fun chatAndGiftMessagesReachTheirChannels() {
        // The room's channel view pages these fragments; here one plain host holds both.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both fragments go into the same container in one `commitNow`, so both views exist once
        // the transaction returns.
        val all = AllChannelFragment()
        val gifts = GiftChannelFragment()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, all).add(android.R.id.content, gifts).commitNow()
        // The channels listen from 1.5 s after they are shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))

        val text = ChatRoomMessageBuilder.createChatRoomTextMessage("9", "Hello room").apply { fromAccount = "7" }
        // The attachment's receive info names sender 7 (Ana) giving two of gift 11 to 8 (Bo).
        val gift = ChatRoomMessageBuilder.createChatRoomCustomMessage("9", GiftAttachment(3, 31).apply {
            giftRecieveInfo = GiftReceiveInfo().apply { uid = 7; nick = "Ana"; giftId = 11; giftNum = 2; targetUid = 8; targetNick = "Bo" }
        }).apply { fromAccount = "7" }
        // The text goes in first, so the public screen's expected list is `[text, gift]` in that
        // arrival order.
        IMNetEaseManager.get().addMessages(text)
        IMNetEaseManager.get().addMessages(gift)
        // `idle` runs everything posted to the main looper so far, which is where delivery to the
        // views happens.
        shadowOf(Looper.getMainLooper()).idle()

        val allList = all.requireView().findViewById<AllMessageView>(com.pelridor.selnerex.R.id.all_message_channel_view)
        val giftList = gifts.requireView().findViewById<GiftMessageView>(com.pelridor.selnerex.R.id.gift_message_channel_view)
        assertEquals(listOf(text, gift), allList.mMessageAdapter.data)
        assertEquals("Hello room", allList.mMessageAdapter.data[0].content)
        // The gift channel holds only the gift, so the plain text sent beside it must have been
        // left out.
        assertEquals(listOf(gift), giftList.mMessageAdapter.data)
    }

    /**
     * Detaching a channel view and attaching it again must keep it receiving, with each message
     * arriving once.
     */
    @Test
    fun aChannelShownAgainStillGetsMessages() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val all = AllChannelFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, all).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // The public screen leaves the window and comes back, as when the room is minimised and opened again.
        val list = all.requireView().findViewById<AllMessageView>(com.pelridor.selnerex.R.id.all_message_channel_view)
        val parent = list.parent as android.view.ViewGroup
        // Removing the view and adding it back to the same parent makes it leave and rejoin the
        // window without the fragment being rebuilt.
        parent.removeView(list)
        parent.addView(list)
        // A second 1.6 s wait passes the 1.5 s start delay again, this time counted from the
        // re-attach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))

        val text = ChatRoomMessageBuilder.createChatRoomTextMessage("9", "Back again").apply { fromAccount = "7" }
        IMNetEaseManager.get().addMessages(text)
        shadowOf(Looper.getMainLooper()).idle()
        // The exact one-element list also fails if the message shows twice after re-attaching.
        assertEquals(listOf(text), list.mMessageAdapter.data)
    }
}
