/*
 * Tests the first-recharge discount offer that appears when leaving the wallet.
 * leaveTheWalletWithTheOffer registers the answers and asks PurchaseService to refresh the status.
 * Once the shared relay shows the popover flag and the offer config is loaded, it opens the
 * wallet, waits for both products and presses back. It returns the controller, the product list
 * and the dialog that back raised. One test takes the offer and checks the selected product and
 * the toast; the other closes the offer, confirms, and checks the behavior report and that the
 * wallet finishes. PurchaseService.shared outlives each test, so the first test withdraws the
 * offer at its end.
 */
package com.pelridor.selnerex.ui.wallet.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.pay.ChargeAdapter
import com.pelridor.selnerex.ui.pay.purchasegiftlist.FirstRechargeDiscountDialog
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.room.bean.ChargeActV2FirstChargeStatusResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/** Leaving the wallet while the server offers the first-recharge discount: the offer and its rewards show; taking it starts paying for the offered product, closing it and confirming gives it up on the server and leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class FirstRechargeDiscountTest {
    private val server = LocalServer()
    /**
     * Read by the status handler on each request, from a thread other than the test's, hence
     * Volatile; the first test sets it false so a later refresh reports no offer.
     */
    @Volatile private var offered = true

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    /**
     * Raw query string of each behavior report; giving up the offer should send type=1001.
     */
    private val behaviors = CopyOnWriteArrayList<String>()
    /**
     * Reads the status the shared relay last holds: its popover flag, or null when the relay holds
     * anything else.
     */
    private val offerShown = { (PurchaseService.shared.rechargeEventRelay.getValue() as? ChargeActV2FirstChargeStatusResponse)?.isSuperDiscountPopover }

    /** The wallet with the offer of the server, left by back: the offer shows. */
    private fun leaveTheWalletWithTheOffer(): Triple<ActivityController<MyWalletNewActivity>, RecyclerView, FirstRechargeDiscountDialog> {
        // The status carries superDiscountPopover from offered at answer time, which is what
        // offerShown reads back.
        server.answer("/charge/act/v2/first/charge/status") { """{"code":200,"data":{"superDiscountPopover":$offered,"benefits24HPopover":false,"firstChargeStatus":0}}""" }
        // The offered product is coin_5, the second entry of the product list below, with
        // originalGold 520 and two rewards.
        answer("/charge/act/first/charge/config", """{"googleChargeProdId":"coin_5","price":"4.99","originalGold":"520","extraGold":"520","redLabel":"",""" +
            """"rewards":[{"name":"Rose","gold":"10","giftPic":"","bottomFrame":""},{"name":"Crown","gold":"300","giftPic":"","bottomFrame":""}]}""")
        answer("/chargeprod/list", """[{"chargeProdId":"coin_1","money":0.99,"prodNameNew":"100"},{"chargeProdId":"coin_5","money":4.99,"prodNameNew":"520"}]""")
        server.answer("/client/user/behavior") { behaviors += it.requestURI.rawQuery; """{"code":200,"data":null}""" }
        // Any other path gets a success answer with null data.
        answer("/", "null")
        server.start()
        CommonParamUtil.getDefaultParam()
        // What the main screen asks at start.
        PurchaseService.shared.refreshRechargeStatus()
        // Both must hold before the wallet opens; the tests expect back to raise the offer dialog.
        until { offerShown() == true && PurchaseService.shared.chargeActFirstChargeConfigResponse != null }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyWalletNewActivity.start(host)
        // The wallet is built from the intent that start sent from host, so it sees the extras
        // that start put in.
        val controller = Robolectric.buildActivity(MyWalletNewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val products = controller.get().findViewById<RecyclerView>(R.id.purchase_list_recycler_view)
        until { (products.adapter?.itemCount ?: 0) == 2 }
        // With the offer active, back shows the dialog and the wallet stays open; the first test
        // checks that isFinishing is false.
        controller.get().onBackPressed()
        // The cast fails if back raised any other dialog.
        return Triple(controller, products, ShadowDialog.getLatestDialog() as FirstRechargeDiscountDialog)
    }

    @Test
    fun takingTheOfferOnLeavingStartsPayingForTheOfferedProduct() {
        val (controller, products, offer) = leaveTheWalletWithTheOffer()
        val wallet = controller.get()
        assertFalse(wallet.isFinishing)
        // The coin text joins originalGold 520 and the coins string with a newline.
        assertEquals("520\n" + wallet.getString(R.string.coins), offer.findViewById<TextView>(R.id.golden_coins_text_view)!!.text.toString())
        val rewards = offer.findViewById<RecyclerView>(R.id.reward_others_recycler_view)!!
        rewards.measure(0, 0)
        rewards.layout(0, 0, 1080, 1920)
        // Crown, the second of the two rewards, is the first row of the other-rewards list.
        assertEquals("Crown", rewards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.reward_other_small_title_text_view).text.toString())

        offer.findViewById<View>(R.id.confirm_button)!!.performClick()
        until { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(offer.isShowing)
        // Index 1 is coin_5, the offer's googleChargeProdId, so taking the offer selects it in the
        // wallet's list.
        assertTrue((products.adapter as ChargeAdapter).data[1].isSelected)
        // Without Google Play the payment stops at this toast.
        assertEquals(wallet.getString(R.string.google_play_service_not_available), ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
        // The status outlives this test: the server withdraws the offer again.
        offered = false
        PurchaseService.shared.refreshRechargeStatus()
        // Waits until the refreshed status with the flag false has reached the relay.
        until { offerShown() == false }
    }

    @Test
    fun closingTheOfferAndConfirmingGivesItUpAndLeaves() {
        val (controller, _, offer) = leaveTheWalletWithTheOffer()
        val wallet = controller.get()
        offer.findViewById<View>(R.id.dismiss_image_view)!!.performClick()
        // Closing the offer raises a second dialog, so getLatestDialog now returns that one, not
        // the offer.
        val onlyOnce = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(wallet.getString(R.string.s_1950_this_offer_is_only_available_once), onlyOnce.findViewById<TextView>(R.id.message).text.toString())
        onlyOnce.findViewById<View>(R.id.btn_ok).performClick()
        until { behaviors.isNotEmpty() }
        // The query is exactly type=1001, the report sent when the offer is given up.
        assertEquals("type=1001", behaviors.first())
        assertTrue(wallet.isFinishing)
        // Giving up also sets the popover flag in the shared status to false, although the test
        // makes no further refresh.
        assertEquals(false, offerShown())
        controller.pause().stop().destroy()
    }
}
