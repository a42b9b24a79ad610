/*
 * Tests the wallet screen against a local server. Each test registers its answers and starts the
 * server, builds a bare host Activity, lets MyWalletNewActivity.start send its intent, and builds
 * the wallet from that intent. The first test checks the first product row and waits for the
 * balance to count up to 1234.50. It then taps the row and expects the missing-Google-Play toast
 * and no order request. The second test taps contact us and checks both the chat intent and the
 * customer-message request.
 */
package com.pelridor.selnerex.ui.wallet.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import rankinglayout.AppConfig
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

/** The wallet: the balance and the coin products come from the server; without Google Play on the device a tapped product orders nothing; "contact us" opens the chat with customer service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MyWalletTest {
    private val server = LocalServer()
    /**
     * Order requests the server sees; they must stay empty.
     */
    private val orders = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theWalletShowsTheBalanceAndProductsAndATapWithoutGooglePlayBuysNothing() {
        // goldNum 1234.5 must show with two decimals, as "1234.50".
        server.answer("/purse/query") { """{"code":200,"message":"ok","data":{"uid":42,"goldNum":1234.5}}""" }
        server.answer("/chargeprod/list") {
            """{"code":200,"message":"ok","data":[{"chargeProdId":"coin_5","money":4.99,"prodNameNew":"520","specialDesc":"Hot"},""" +
                """{"chargeProdId":"coin_1","money":0.99,"prodNameNew":"100","specialDesc":""}]}"""
        }
        // A full order answer is registered so that any request sent would succeed; the test
        // checks that none is sent.
        server.answer("/generate/orderV3") { orders += it.requestURI.toString(); """{"code":200,"message":"ok","data":{"chargeRecordId":"r1","idToken":"t1"}}""" }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        CommonParamUtil.getDefaultParam()

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyWalletNewActivity.start(host)
        // nextStartedActivity takes the intent that start sent, so it can be read only once.
        val controller = Robolectric.buildActivity(MyWalletNewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val wallet = controller.get()
        val list = wallet.findViewById<RecyclerView>(R.id.purchase_list_recycler_view)
        // Two items means the product list has been bound; the first is coin_5, in the server's
        // order.
        until { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("520", first.findViewById<TextView>(R.id.item_charge_gold).text.toString())
        assertEquals("$4.99", first.findViewById<TextView>(R.id.item_charge_money).text.toString())
        assertEquals("Hot", first.findViewById<TextView>(R.id.tv_special_notice).text.toString())
        // The balance is counted up to the server's amount.
        val balance = wallet.findViewById<TextView>(R.id.balance_text_view)
        // Each try idles the main looper for one second so the count-up can reach the server's
        // amount.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); balance.text.toString() == "1234.50" }
        assertEquals("1234.50", balance.text.toString())

        first.performClick()
        // The toast follows the tap itself; orders stays empty, so it does not come from an order
        // answer.
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(wallet.getString(R.string.google_play_service_not_available), ShadowToast.getTextOfLatestToast())
        assertTrue(orders.isEmpty())
        controller.pause().stop().destroy()
    }

    @Test
    fun contactUsOpensTheChatWithCustomerService() {
        // Paths of customer-message requests; opening the chat should send one.
        val contacts = CopyOnWriteArrayList<String>()
        server.answer("/user/customer/msg") { contacts += it.requestURI.path; """{"code":200,"message":"ok","data":[]}""" }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        CommonParamUtil.getDefaultParam()

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyWalletNewActivity.start(host)
        val controller = Robolectric.buildActivity(MyWalletNewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val wallet = controller.get()
        wallet.findViewById<View>(R.id.contact_us_text_view).performClick()
        // Read without waiting: the click starts the chat at once, while the request below has to
        // be waited for.
        val chat = shadowOf(wallet).nextStartedActivity
        assertEquals(P2PMessageActivity::class.java.name, chat.component!!.className)
        // The account extra must be the default customer-service account from AppConfig.
        assertEquals(AppConfig.defaultCustomerServiceAccount(), chat.getStringExtra("account"))
        until { contacts.isNotEmpty() }
        assertEquals("/user/customer/msg", contacts.first())
        controller.pause().stop().destroy()
    }
}
