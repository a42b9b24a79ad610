/*
 * Buys a float view for oneself through ShopMallActivity and checks the two server calls the
 * purchase leads to. The LocalServer answers login, user, purse and list calls, plus an answer for
 * "/" with null data. It records the body text of the purchase and use requests into buys and
 * uses. The flow passes through three dialogs. The purchase button opens a list of choices. Buying
 * for oneself leads to a confirmation, whose OK sends the purchase. The success notice's OK then
 * sends the use request.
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
import com.pelridor.selnerex.ui.user.adapter.FloatViewAdapter
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** The shop's float-view tab: a float view bought for oneself is paid on the server and then put in use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class ShopFloatViewTest {
    /**
     * JUnit makes a new instance for each test, so the server and the recorded bodies start empty.
     */
    private val server = LocalServer()
    private val buys = CopyOnWriteArrayList<String>()
    private val uses = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Searches the view tree depth first and returns the first RecyclerView backed by a
     * FloatViewAdapter that holds at least one item. Requiring an item makes the wait in the test
     * last until the list has loaded, not just until an empty list exists.
     */
    private fun floatViews(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is FloatViewAdapter && view.adapter!!.itemCount > 0 -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { floatViews(it) }
        else -> null
    }

    /**
     * The decor view of the most recently shown dialog. It throws if no dialog was shown or the
     * dialog has no window.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun aFloatViewBoughtForOneselfIsPutInUse() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/user/v4/get", """{"uid":42,"nick":"Me","userRoles":[]}""")
        server.answerData("/purse/query", """{"uid":42,"goldNum":1000.0}""")
        // The single float view has id 8, and both the purchase and use requests are checked for
        // that id. Its price is 150, against the 1000 gold answered for the purse.
        server.answerData("/floating/list", """[{"id":8,"name":"Stars","picUrl":"","vggUrl":"","goldPrice":150,"effectiveTime":7,"hornType":1}]""")
        server.answer("/floating/purse") { buys += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answer("/floating/use") { uses += it.text(); """{"code":200,"message":"ok","data":{"id":8,"name":"Stars"}}""" }
        server.answerData("/", "null")
        server.start()
        val users = CoreManager.getCore(IUserCore::class.java)
        logInAs(42)
        users.requestUserInfo(42)
        until { users.getCacheUserInfoByUid(42) != null }

        val intent = Intent(ApplicationProvider.getApplicationContext<Application>(), ShopMallActivity::class.java)
        val controller = Robolectric.buildActivity(ShopMallActivity::class.java, intent).setup()
        val shop = controller.get()
        // Waits for the purse answer to reach the pay core, so the shop knows the balance before
        // the purchase.
        until { CoreManager.getCore(IPayCore::class.java).currentWalletInfo?.goldNum == 1000.0 }
        var list: RecyclerView? = null
        // The search result is kept in list, and the loop ends once a loaded list is found.
        until { list = floatViews(shop.window.decorView); list != null }
        val row = list!!.laidOutRow(0)
        assertEquals("Stars", row.findViewById<TextView>(R.id.tv_car_name).text.toString())

        row.findViewById<View>(R.id.purchase_button).performClick()
        // Waits for the dialog that holds the choice list. Then the TextView whose text equals the
        // buy-for-myself string is tapped; first throws if no choice has that text.
        until { ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(R.id.ll_more) != null }
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.ll_more).children.filterIsInstance<TextView>()
            .first { it.text == shop.getString(R.string.buy_for_myself) }.performClick()
        // The confirmation that follows the choice; its OK sends the purchase.
        latestDialog().findViewById<View>(R.id.btn_ok).performClick()
        until { buys.isNotEmpty() }
        // The purchase body is read as a form, and its id must be the listed float view's.
        assertEquals("8", formOf(buys.first())["id"])

        // The success notice must show the float-view message before its OK is tapped. That OK
        // sends the use request.
        until { latestDialog().findViewById<TextView>(R.id.message)?.text == shop.getString(R.string.room_float_view_buy_success) }
        latestDialog().findViewById<View>(R.id.btn_ok).performClick()
        until { uses.isNotEmpty() }
        // The use request names the same float view that was bought.
        assertEquals("8", formOf(uses.first())["id"])
        controller.pause().stop().destroy()
    }
}
