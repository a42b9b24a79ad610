/*
 * Checks two paths through ShopMallActivity as the Me tab opens it. In the first, a headwear is
 * bought for oneself: the LocalServer records purchase and wear bodies into buys and wears, and
 * the test follows the choice dialog, the confirmation and the success notice, checking the form
 * each request sends. The second test needs only the answer for "/" and no login. It finds the
 * "mine" button by its text and checks that it opens PurchasedGoodsListActivity. shopList finds
 * the headwear list by walking the decor view, and okOfLatestDialog gives the OK button of
 * whichever dialog was shown last.
 */
package com.pelridor.selnerex.ui.shopmall

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.purchasedgoodslist.PurchasedGoodsListActivity
import com.pelridor.selnerex.ui.user.adapter.MallShopAdapter
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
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
import java.util.concurrent.CopyOnWriteArrayList

/** The shop of the Me tab: a headwear bought for oneself is paid on the server, and after the "bought" notice it is worn; its "mine" button shows and opens the purchased goods. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class ShopMallTest {
    /**
     * A fresh instance for each test, so each test starts with its own server and empty lists.
     */
    private val server = LocalServer()
    private val buys = CopyOnWriteArrayList<String>()
    private val wears = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Depth-first search for the first RecyclerView backed by a MallShopAdapter with at least one
     * item. The item count makes the wait in the test hold until the headwear list has loaded.
     */
    private fun shopList(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is MallShopAdapter && view.adapter!!.itemCount > 0 -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { shopList(it) }
        else -> null
    }

    /**
     * Throws if no dialog was shown or it has no window. It looks up btn_ok in the dialog shown
     * last, so the result depends on the order in which dialogs open.
     */
    private fun okOfLatestDialog() = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.btn_ok)

    @Test
    fun aHeadwearBoughtForOneselfIsPaidAndThenWorn() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/user/v4/get", """{"uid":42,"nick":"Me","userRoles":[]}""")
        server.answerData("/purse/query", """{"uid":42,"goldNum":1000.0}""")
        // The single headwear has id 11 and is not yet bought (isPurse 0). The purchase and wear
        // forms are both checked for id 11.
        server.answerData("/headwear/list", """[{"headwearId":11,"headwearName":"Crown","goldPrice":300,"effectiveTime":7,"hornType":1,"isPurse":0,"picUrl":"","vggUrl":""}]""")
        server.answer("/headwear/purse") { buys += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answer("/headwear/use") { wears += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answerData("/", "null")
        server.start()
        val users = CoreManager.getCore(IUserCore::class.java)
        logInAs(42)
        users.requestUserInfo(42)
        until { users.getCacheUserInfoByUid(42) != null }

        // As the Me tab's shop item opens it.
        val intent = Intent(ApplicationProvider.getApplicationContext<Application>(), ShopMallActivity::class.java)
        val controller = Robolectric.buildActivity(ShopMallActivity::class.java, intent).setup()
        val shop = controller.get()
        // Waits for the 1000 gold from the purse answer to reach the pay core before the list is
        // used.
        until { CoreManager.getCore(IPayCore::class.java).currentWalletInfo?.goldNum == 1000.0 }
        var list: RecyclerView? = null
        // The search result is kept in list, and the loop ends once a loaded list is found.
        until { list = shopList(shop.window.decorView); list != null }
        val row = list!!.laidOutRow(0)
        assertEquals("Crown", row.findViewById<TextView>(R.id.tv_car_name).text.toString())

        // The purchase button first opens a dialog with a list of choices in ll_more. The wait
        // ends once that list exists.
        row.findViewById<View>(R.id.purchase_button).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(R.id.ll_more) != null }
        val choices = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.ll_more).children.filterIsInstance<TextView>()
        // first throws if no choice matches the buy-for-myself string.
        choices.first { it.text == shop.getString(R.string.buy_for_myself) }.performClick()
        // The confirmation that follows the choice; its OK sends the purchase.
        okOfLatestDialog().performClick()
        until { buys.isNotEmpty() }
        // The purchase body is read as a form and checked for the headwear id, type 1 and the
        // ticket tk1.
        val form = formOf(buys.first())
        assertEquals("11", form["headwearId"])
        assertEquals("1", form["type"])
        assertEquals("tk1", form["ticket"])

        // The "bought" notice offers to wear it.
        until { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<TextView>(R.id.message)?.text == shop.getString(R.string.my_goods_buy_success) }
        // Tapped only once the notice shows the goods-bought message. Its OK sends the wear
        // request.
        okOfLatestDialog().performClick()
        until { wears.isNotEmpty() }
        // The wear request names the same headwear that was bought.
        assertEquals("11", formOf(wears.first())["headwearId"])
        controller.pause().stop().destroy()
    }

    @Test
    fun theMineButtonShowsAndOpensThePurchasedGoods() {
        // No login and no list answers: the answer for "/" is enough for the button to show.
        server.answerData("/", "null")
        server.start()
        val intent = Intent(ApplicationProvider.getApplicationContext<Application>(), ShopMallActivity::class.java)
        val controller = Robolectric.buildActivity(ShopMallActivity::class.java, intent).setup()
        val shop = controller.get()
        val found = ArrayList<View>()
        // Matches views by their text against the shop_mine string. single then fails if no view,
        // or more than one, carries it.
        shop.window.decorView.findViewsWithText(found, shop.getString(R.string.shop_mine), View.FIND_VIEWS_WITH_TEXT)
        val mine = found.single()
        // isShown also requires every parent to be visible, not just the button.
        assertTrue(mine.isShown)
        mine.performClick()
        // Only the intent the shop asked to start is checked. The purchased-goods screen itself is
        // not built.
        assertEquals(PurchasedGoodsListActivity::class.java.name, shadowOf(shop).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }
}
