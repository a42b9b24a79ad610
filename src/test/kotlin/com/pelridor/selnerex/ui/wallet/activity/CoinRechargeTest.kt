/*
 * Checks the coin top-up panel, a dialog fragment, against a local server. The test registers
 * answers for the product list and the order endpoint and records each request. It shows the panel
 * in a bare FragmentActivity and waits for one product row. It then taps the row and expects the
 * missing-Google-Play toast, a list that is still enabled, and no order request.
 */
package com.pelridor.selnerex.ui.wallet.activity

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The room's coin top-up, shown when a gift finds the balance short: the products of the server; without Google Play a tapped one orders nothing and the panel takes taps again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class CoinRechargeTest {
    private val server = LocalServer()
    /**
     * Raw query string of each product-list request, checked for channelType=1.
     */
    private val listQueries = CopyOnWriteArrayList<String>()
    /**
     * Every order request the server sees; a tap without Google Play must add none.
     */
    private val orders = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aTappedProductWithoutGooglePlayOrdersNothing() {
        server.answer("/chargeprod/list") {
            listQueries += it.requestURI.rawQuery
            """{"code":200,"message":"ok","data":[{"chargeProdId":"coin_5","money":4.99,"prodNameNew":"520 coins","specialDesc":"+10%"}]}"""
        }
        server.answer("/generate/orderV3") { orders += it.requestURI.toString(); """{"code":200,"message":"ok","data":null}""" }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        // Called once the server is up and before the panel shows, as in the other wallet tests
        // here.
        CommonParamUtil.getDefaultParam()

        // As the room screen shows it.
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val panel = CoinRechargeFragment()
        panel.show(room.supportFragmentManager, "CoinRechargeFragment")
        // isAdded together with one adapter item means the product answer has been bound.
        until { panel.isAdded && panel.binding.rechargeAdapter.itemCount == 1 }
        assertTrue(listQueries.first().contains("channelType=1"))
        val list = panel.binding.rechargeRecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView as com.pelridor.selnerex.pay.RechargeItemView
        // The item shows "520" although prodNameNew is "520 coins", and money 4.99 as "$4.99".
        assertEquals("520", item.goldNumber.text.toString())
        assertEquals("$4.99", item.priceButton.text.toString())

        item.performClick()
        // Each try idles the main looper for 200 ms, so work posted after the tap can run and show
        // the toast.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); ShadowToast.getTextOfLatestToast() != null }
        assertEquals(room.getString(R.string.google_play_service_not_available), ShadowToast.getTextOfLatestToast())
        // The list is enabled again after the failed purchase, so the panel takes further taps.
        assertTrue(list.isEnabled)
        assertTrue(orders.isEmpty())
        // dismissAllowingStateLoss does not throw if the host has already saved its state.
        panel.dismissAllowingStateLoss()
    }
}
