/*
 * Drives RoomGiftPurchaseBottomSheetDialog in an entered room through RoomSetup, which holds the
 * local server, the room screen and the recorded posts. openSheet answers the catalogue, the
 * room's gift list, the profiles and a balance of 5. It then enters the room of owner 7, loads the
 * catalogue, waits for the blind box and the owner's profile, opens the sheet and waits out the
 * tap guard. Each test then checks the layout, sends to the whole room against an error reply, or
 * sends the blind box and reads its form, and stop closes the setup.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.graphics.Rect
import android.os.Looper
import android.view.View
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The room's own gift sheet: its gift pages, balance and send button lay out with room to be tapped; a gift sent
 * to the whole room goes out as one send to everyone inside, and coins that don't cover it bring the room's recharge
 * offer; a blind box for the owner on the mic is sent as a blind box.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomGiftSendsTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    private fun openSheet(): RoomGiftPurchaseBottomSheetDialog {
        // The catalogue holds Rose (11, type 2, price 10) and a type-10 blind box (21, price 100,
        // blindBoxLevel 1).
        setup.answer("/gift/all", """{"giftVersion":"5","gift":[{"giftId":11,"giftType":2,"giftName":"Rose","goldPrice":10},
            {"giftId":21,"giftType":10,"giftName":"Mystery box","goldPrice":100,"blindBoxLevel":1}]}""")
        // The room's list holds Rose alone, so getGift(2, 0) is Rose.
        setup.answer("/gift/listUsers", """{"gift":[{"giftId":11,"giftType":2,"seqNo":1}]}""")
        setup.server.answer("/user/v4/get") { exchange ->
            val uid = exchange.requestURI.query.substringAfter("uid=").substringBefore('&')
            """{"code":200,"message":"ok","data":{"uid":$uid,"nick":"User $uid","avatar":"","userRoles":[]}}"""
        }
        // A balance of 5 is below both prices.
        setup.answer("/purse/query", """{"uid":42,"goldNum":5}""")
        setup.enter(owner = 7)
        val gifts = CoreManager.getCore(IGiftCore::class.java)
        gifts.requestGiftInfos(false)
        // Waits until the catalogue has the blind box and the owner's profile is loaded.
        until { gifts.findGiftInfoById(21) != null && AvRoomDataManager.get().roomOwnerUserInfo != null }

        setup.screen.findViewById<View>(R.id.icon_room_send_gift).performClick()
        val sheet = ShadowDialog.getLatestDialog() as RoomGiftPurchaseBottomSheetDialog
        until { sheet.binding.purchasableView.getGift(2, 0) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // taps closer than half a second apart are dropped
        return sheet
    }

    @Test
    fun theSheetShowsItsGiftsBalanceAndSend() {
        val sheet = openSheet()
        // True only when the view has a height and some part of it is visible on screen.
        val shown = { id: Int -> sheet.window!!.decorView.findViewById<View>(id).let { it.height > 0 && it.getGlobalVisibleRect(Rect()) } }
        assertTrue(listOf(R.id.gift_purchasable_view, R.id.balance_text_view, R.id.send_text_view).all(shown))
    }

    @Test
    fun aWholeRoomGiftTooDearOffersARecharge() {
        // The whole-room send fails with a non-200 code, the reply this test expects to bring the
        // recharge offer.
        setup.server.answer("/gift/sendWholeMicroV10") { """{"code":10062,"message":"Not enough coins"}""" }
        val sheet = openSheet()
        // Rose is selected directly instead of by a tap.
        sheet.selectedGift = sheet.binding.purchasableView.getGift(2, 0)
        sheet.changeReceiverRange(1) // the receivers' popup: the whole room
        sheet.binding.tipText.performClick()

        // Finds the newest dialog that is showing and is not the sheet itself.
        val offer = { ShadowDialog.getLatestDialog()?.takeIf { it !== sheet && it.isShowing } }
        until { offer() != null }
        assertTrue(offer()!!.window!!.decorView.textsOf().contains(setup.screen.getString(R.string.no_money_tip)))
    }

    @Test
    fun aBlindBoxForTheOwnerIsSentAsOne() {
        // Reply to the blind-box send; the test reads only the posted form.
        setup.answer("/gift/sendLuckBox", """{"uid":42,"nick":"Me","avatar":"","targetNick":"Ada","targetAvatar":"","giftNum":1,"type":2,
            "comboId":1,"comboCount":1,"comboFrequencyCount":1,"useGiftPurseGold":0,"userGiftPurseNum":0,"vipId":0,
            "giftList":[{"giftId":11,"giftNum":1,"uid":7,"giftName":"Rose"}]}""")
        val sheet = openSheet()
        sheet.binding.purchasableView.scrollToTab(10, 0) // the blind boxes' page, its first box
        until { sheet.selectedGift?.giftId == 21 }
        sheet.binding.tipText.performClick()
        until { setup.posted("/gift/sendLuckBox").isNotEmpty() }
        // single() requires exactly one blind-box post.
        val form = setup.posted("/gift/sendLuckBox").single()
        // Expects box 21 for owner 7 in room 7, one of it, with type 1.
        assertEquals(listOf("21", "7", "7", "1", "1"), listOf(form["giftId"], form["targetUid"], form["roomUid"], form["giftNum"], form["type"]))
    }
}
