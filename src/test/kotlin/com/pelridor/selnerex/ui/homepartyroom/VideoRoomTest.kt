/*
 * Opens a video room of host 7 through RoomSetup, with an enterWithOpenRoom answer whose
 * liveStatus picks the case: 1 for a live room, 0 for an ended one. The first test checks the
 * title and view sizes, then chat, share through the com.whatsapp package, and close with its exit
 * dialog. The second reads the follow state in the FinishVideoLiveAudience header and checks the
 * like form its button sends. The third tracks which profiles are requested and checks that the
 * gift sheet selects only the host.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.pay.purchasegiftlist.GiftPurchaseBottomSheetDialog
import com.pelridor.selnerex.ui.widget.ShareDialog2
import com.pelridor.xchat_core.manager.AvRoomDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The video room's controls: entered, it shows the host's seat, the room's title and its buttons; chat opens the input,
 * share the share sheet whose WhatsApp gets the room, close asks and leaves; the gift sheet offers the host. An ended
 * live shows whether the user follows its host, and its follow button turns that over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class VideoRoomTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun theVideoRoomsControlsWork() {
        // liveStatus 1 with type 6 enters the live video room, and the roomId is RoomSetup's.
        setup.answer("/room/enterWithOpenRoom", """{"key":"t","appId":"app","liveStatus":1,
            "roomInfo":{"uid":7,"roomId":${RoomSetup.ROOM_ID},"type":6,"title":"Guitar live"}}""")
        setup.open(7, video = true)
        val page = { setup.screen.supportFragmentManager.fragments.filterIsInstance<VideoRoomFragment>().firstOrNull() }
        // Polls until the fragment exists and its title shows the answer's title.
        until { page()?.viewBinding?.roomTitle?.text?.toString() == "Guitar live" }
        val views = page()!!.viewBinding!!
        assertEquals("Guitar live", views.roomTitle.text.toString())
        // Heights above zero show that the seat, gift and close views were laid out, not merely
        // present.
        assertTrue(views.seatLayout.seat1.height > 0 && views.gift.height > 0 && views.close.height > 0)

        views.chat.performClick()
        // The chat tap makes the input visible at once, with no wait.
        assertEquals(View.VISIBLE, views.input.visibility)
        views.share.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_whatsapp).performClick()
        val sent = shadowOf(setup.screen).nextStartedActivity
        assertEquals("com.whatsapp", sent.`package`)
        // The shared text starts with the room title followed by a newline.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Guitar live\n"))

        views.close.performClick()
        val exit = { page()!!.childFragmentManager.findFragmentByTag("ExitVideoRoomDialogFragment") as ExitVideoRoomDialogFragment? }
        until { exit()?.view != null }
        // Clicking the exit dialog's root view confirms the exit, after which the screen finishes.
        exit()!!.requireView().performClick()
        until { setup.screen.isFinishing }
        assertTrue(setup.screen.isFinishing)
    }

    @Test
    fun anEndedLivesHeaderShowsTheFollowAndItsButtonUnfollowsTheHost() {
        // liveStatus 0 with an empty key is the ended case, which the test reads through the
        // FinishVideoLiveAudience fragment.
        setup.answer("/room/enterWithOpenRoom", """{"key":"","appId":"","liveStatus":0,
            "roomInfo":{"uid":7,"roomId":${RoomSetup.ROOM_ID},"type":6,"title":"Guitar live"}}""")
        setup.answer("/fans/islike", "true") // the user follows the host
        setup.answer("/fans/like", "null")
        setup.open(7, video = true)
        // Null until the finish fragment exists and has a view.
        val list = { (setup.screen.supportFragmentManager.findFragmentByTag("FinishVideoLiveAudience") as FinishVideoLiveAudienceFragment?)?.takeIf { it.view != null }?.binding?.recyclerView }
        // Row 0's holder is the header; the cast fails if another holder type sits there.
        val header = { (list()!!.let { it.getChildViewHolder(it.laidOutRow(0)) } as FinishVideoLiveAudienceFragment.HeaderViewHolder).binding }
        val following = setup.screen.getString(R.string.has_attention)
        // Waits for followText to read has_attention, following the islike answer of true.
        until { list() != null && header().followText.text.toString() == following }
        assertEquals(following, header().followText.text.toString())

        header().followButtonBackground.performClick()
        until { setup.posted("/fans/like").isNotEmpty() }
        // The one like form must carry type 2 and likedUid 7, the host.
        assertEquals(listOf("2", "7"), setup.posted("/fans/like").single().let { listOf(it["type"], it["likedUid"]) })
    }

    @Test
    fun theGiftSheetOffersTheHostAtItsFirstOpening() {
        setup.answer("/room/enterWithOpenRoom", """{"key":"t","appId":"app","liveStatus":1,
            "roomInfo":{"uid":7,"roomId":${RoomSetup.ROOM_ID},"type":6,"title":"Guitar live"}}""")
        val asked = CopyOnWriteArrayList<String>()
        // Records the uid from each profile request's query, so for example "uid=7&x=1" gives "7",
        // and the answer echoes that uid.
        setup.server.answer("/user/v4/get") { exchange ->
            val uid = exchange.requestURI.query.substringAfter("uid=").substringBefore('&').also { asked += it }
            """{"code":200,"message":"ok","data":{"uid":$uid,"nick":"User $uid","avatar":"http://localhost/a.png","country":"SA"}}"""
        }
        setup.open(7, video = true)
        val page = { setup.screen.supportFragmentManager.fragments.filterIsInstance<VideoRoomFragment>().firstOrNull() }
        // Entered, the room asks for the host's profile before any sheet does.
        until { "7" in asked }
        assertTrue("7" in asked)
        // The gift sheet is opened only once the owner's info is in AvRoomDataManager.
        until { AvRoomDataManager.get().roomOwnerUserInfo != null }

        page()!!.viewBinding!!.gift.performClick()
        val sheet = ShadowDialog.getLatestDialog() as GiftPurchaseBottomSheetDialog
        // Among the sheet's members, only the host, uid 7, is selected.
        assertEquals(listOf(7L), sheet.memberAdapter!!.data.filter { it.isSelect }.map { it.uid })
        sheet.dismiss()
    }
}
