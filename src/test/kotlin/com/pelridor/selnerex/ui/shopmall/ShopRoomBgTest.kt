/*
 * Buys a room background through ShopMallActivity, opened with the give_type extra set to roomBg,
 * and then checks that the background is put on the room. The LocalServer answers login, user,
 * purse and the background list. It records the bodies of the purchase and use requests into buys
 * and uses, and it also answers "/" with null data. After the wallet and the list have loaded, the
 * test taps the first row's purchase button and confirms the dialog. It then waits for the success
 * notice, whose OK sends the use request; both requests are checked for the background's rbId.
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
import com.pelridor.selnerex.avroom.adapter.ShopRoomBackgroundAdapter
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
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

/** The shop's room-background tab, as the room's background screen opens it: a background is bought on the server and then put on the room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class ShopRoomBgTest {
    /**
     * A fresh instance for each test, so the server and recorded bodies start empty.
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
     * Depth-first search for the first RecyclerView backed by a ShopRoomBackgroundAdapter with at
     * least one item, so the wait ends only after the list has loaded.
     */
    private fun backgrounds(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is ShopRoomBackgroundAdapter && view.adapter!!.itemCount > 0 -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { backgrounds(it) }
        else -> null
    }

    /**
     * The decor view of the last dialog shown. It throws if there is none or it has no window.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun aBoughtBackgroundIsPutOnTheRoom() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/user/v4/get", """{"uid":42,"nick":"Me","userRoles":[]}""")
        server.answerData("/purse/query", """{"uid":42,"goldNum":1000.0}""")
        // The single background has id 5 and a gold price of 200. Both request forms are checked
        // for id 5, and the row is checked for 200.
        server.answerData("/room/bg/purchase/list", """[{"id":5,"name":"Sea","url":"http://localhost/sea.png","price":200,"goldPrice":200,"day":30,"hornType":1}]""")
        server.answer("/room/bg/purchase") { buys += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answer("/room/bg/use") { uses += it.text(); """{"code":200,"message":"ok","data":{"id":5,"url":"http://localhost/sea.png"}}""" }
        server.answerData("/", "null")
        server.start()
        val users = CoreManager.getCore(IUserCore::class.java)
        logInAs(42)
        users.requestUserInfo(42)
        until { users.getCacheUserInfoByUid(42) != null }

        // The give_type extra of roomBg is how the room's background screen opens the shop. It
        // leads to the background list the search below looks for.
        val intent = Intent(ApplicationProvider.getApplicationContext<Application>(), ShopMallActivity::class.java).putExtra("give_type", "roomBg")
        val controller = Robolectric.buildActivity(ShopMallActivity::class.java, intent).setup()
        val shop = controller.get()
        // Waits for the 1000 gold from the purse answer to reach the pay core before the purchase.
        until { CoreManager.getCore(IPayCore::class.java).currentWalletInfo?.goldNum == 1000.0 }
        var list: RecyclerView? = null
        // The search result is kept in list, and the loop ends once a loaded list is found.
        until { list = backgrounds(shop.window.decorView); list != null }
        val row = list!!.laidOutRow(0)
        // The row shows the price as plain text, so 200 must appear exactly as "200".
        assertEquals("200", row.findViewById<TextView>(R.id.tv_gold).text.toString())

        row.findViewById<View>(R.id.purchase_button).performClick()
        // Unlike the other shop tabs, no choice list is waited on here: the first dialog shown is
        // the one confirmed.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        latestDialog().findViewById<View>(R.id.btn_ok).performClick()
        until { buys.isNotEmpty() }
        // The purchase is sent as a form whose rbId is the listed background's id.
        assertEquals("5", formOf(buys.first())["rbId"])

        // Waits until the dialog message is the room-background success text; that dialog's OK
        // sends the use request.
        until { latestDialog().findViewById<TextView>(R.id.message)?.text == shop.getString(R.string.room_background_buy_success) }
        latestDialog().findViewById<View>(R.id.btn_ok).performClick()
        until { uses.isNotEmpty() }
        // The use request names the same background that was bought.
        assertEquals("5", formOf(uses.first())["rbId"])
        controller.pause().stop().destroy()
    }
}
