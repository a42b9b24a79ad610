/*
 * Runs one gift send end to end in AVRoomActivity against a local server. The server answers room
 * entry, the gift catalogue, profiles, the room's gift list, the balance and the send, and it
 * records each send's form. The test logs the IM client in as 42, loads the gift catalogue, opens
 * the room of owner 7 and waits for the room fragment, the room info and the owner's profile. It
 * then opens the gift sheet, checks the balance and the preselected receiver, taps the second gift
 * on the pager's page, sends it and reads the posted form. stop stops the server, releases
 * AvRoomDataManager and then calls endAppProcess.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.homepartyroom.PriteRixRoomFragment
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.coremanager.CoreManager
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The room's gift panel: it shows the balance and the owner on the mic as receiver; the user picks a gift and sends it to the owner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomGiftPanelTest {
    private val server = LocalServer()
    /**
     * Holds the forms parsed from each /gift/sendV10 body; the handler appends them and the test
     * reads them.
     */
    private val sends = CopyOnWriteArrayList<Map<String, String>>()

    @After
    fun stop() {
        server.stop()
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun aGiftPickedForTheOwnerOnTheMicIsSent() {
        // Room of owner 7; that uid later appears as both targetUid and roomUid in the send form.
        server.answer("/room/enterWithOpenRoom") {
            """{"code":200,"message":"ok","data":{"key":"ticket","appId":"app","liveStatus":1,
                "roomInfo":{"uid":7,"roomId":900,"title":"Ada's room","type":3}}}"""
        }
        server.answer("/gift/all") {
            """{"code":200,"message":"ok","data":{"giftVersion":"3","gift":[
                {"giftId":11,"giftType":2,"giftName":"Rose","goldPrice":10},{"giftId":12,"giftType":2,"giftName":"Crown","goldPrice":100}]}}"""
        }
        // Echoes the uid that was asked for, so each profile, the owner's too, comes back under
        // its own uid.
        server.answer("/user/v4/get") { exchange ->
            val uid = exchange.requestURI.query.substringAfter("uid=").substringBefore('&')
            """{"code":200,"message":"ok","data":{"uid":$uid,"nick":"User $uid","avatar":"http://localhost/a.png","country":"SA","userRoles":[]}}"""
        }
        // The room's sheet offers the room's own gift list.
        server.answer("/gift/listUsers") { """{"code":200,"message":"ok","data":{"gift":[{"giftId":11,"giftType":2,"seqNo":1},{"giftId":12,"giftType":2,"seqNo":2}]}}""" }
        // goldNum 1234.5 is shown with two decimals, as 1234.50.
        server.answer("/purse/query") { """{"code":200,"message":"ok","data":{"uid":42,"goldNum":1234.5}}""" }
        // Records the posted form, then answers as one Crown (12) sent to 7.
        server.answer("/gift/sendV10") { sends += formOf(it.text()); """{"code":200,"message":"ok","data":{"uid":42,"giftId":12,"giftNum":1,"targetUid":7}}""" }
        server.answer("/") { """{"code":200,"data":null}""" }
        server.start()
        // The IM client is logged in as 42, and AvRoomDataManager is given the same uid before the
        // room opens.
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "t42"))
        AvRoomDataManager.get().setCurrentLoggedUid(42)
        MmkvPrefs.put("key_show_room_swipe_guide", false)
        // The gift list that the splash loads at start.
        val gifts = CoreManager.getCore(IGiftCore::class.java)
        gifts.requestGiftInfos(false)
        // Waits for the two type-2 gifts, Rose (11) and Crown (12).
        until { gifts.getGiftInfosByType(2).size == 2 }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AVRoomActivity.start(host, 7L)
        // Built from the intent that AVRoomActivity.start handed to the host.
        val controller = Robolectric.buildActivity(AVRoomActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = controller.get()
        // The fragment is looked up anew on each call, since it may not be added yet.
        val room = { activity.supportFragmentManager.findFragmentByTag(PriteRixRoomFragment.TAG) as PriteRixRoomFragment? }
        until { room()?.view != null && AvRoomDataManager.get().currentRoomInfo != null }
        // The owner's seat reads the owner's profile, which the user core then keeps.
        until { AvRoomDataManager.get().roomOwnerUserInfo != null }

        activity.findViewById<View>(R.id.icon_room_send_gift).performClick()
        val panel = ShadowDialog.getLatestDialog() as GiftPurchaseBottomSheetDialog
        // Waits for the second type-2 gift and the balance together, since each comes from its own
        // request.
        until { panel.binding.purchasableView.getGift(2, 1) != null && panel.binding.coinAmountText.text.contains("1234.50") }
        assertTrue(panel.binding.coinAmountText.text.contains("1234.50"))
        // Only the owner, uid 7, is selected as receiver when the sheet opens.
        assertEquals(listOf(7L), panel.memberAdapter!!.data.filter { it.isSelect }.map { it.uid })

        val pager = panel.binding.purchasableView.getChildAt(0) as ViewPager
        // Runs the main looper for 100 ms before the pager's children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Picks the page whose adapter holds both gifts.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<RecyclerView>().first { it.adapter!!.itemCount == 2 }
        // Exact 1080×600 specs give the rows a real size, so position 1 gets a view holder.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 600)
        // Position 1 is Crown, the gift with seqNo 2 in the room's list.
        page.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        until { panel.selectedGift?.giftId == 12 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // taps closer than half a second apart are dropped
        // A click on tipText sends the selected gift.
        panel.binding.tipText.performClick()
        until { sends.isNotEmpty() }
        val form = sends.first()
        // Expects one Crown (12) sent to owner 7 in room 7.
        assertEquals(listOf("12", "7", "1", "7"), listOf(form["giftId"], form["targetUid"], form["giftNum"], form["roomUid"]))

        panel.dismiss()
        controller.pause().stop().destroy()
    }
}
