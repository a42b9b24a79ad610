/*
 * Exercises the headwear tab of PurchasedGoodsListActivity against a local server. openWith
 * answers login, a purchase list with one Crown (worn or not) and the wear call, then logs in. It
 * starts the activity and finds the headwear list by walking the window's views with headwearList.
 * Both tests tap the wear icon on row 0 and check the form sent to /headwear/use and the row's
 * in-use marker afterwards, and stop stops the server and calls endAppProcess.
 */
package com.pelridor.selnerex.ui.purchasedgoodslist

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.purchasedgoodslist.reusablelist.PurchasedGoodsOfReusableListAdapter
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** "My dress-up", opened from the shop's "mine": the bought headwear is listed, a tap on one wears it on the server and a tap on the one worn takes it off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class PurchasedGoodsListTest {
    private val server = LocalServer()
    /**
     * Holds the raw bodies posted to /headwear/use; the handler appends them and the tests read
     * them.
     */
    private val wears = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView whose adapter is the
     * headwear one and already has rows, or null; lists that are still empty are passed over, so
     * until keeps waiting.
     */
    private fun headwearList(view: View): RecyclerView? = when {
        view is RecyclerView && (view.adapter as? PurchasedGoodsOfReusableListAdapter)?.type == "headwear" && view.adapter!!.itemCount > 0 -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { headwearList(it) }
        else -> null
    }

    /** Logs in and opens "my dress-up" (what the shop's "mine" button starts) on one Crown, [worn] or not; its headwear list. */
    private fun openWith(worn: Boolean): Pair<ActivityController<PurchasedGoodsListActivity>, RecyclerView> {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        // isPurse is 2 for a worn Crown and 1 otherwise; headwearId 11 is the id a wear request
        // sends.
        server.answerData("/my/purchase", """{"head":[{"headwearId":11,"headwearName":"Crown","isPurse":${if (worn) 2 else 1},"headwearStatus":1,"hornType":1,"daysRemaining":"5","goldPrice":"300","picUrl":"","vggUrl":""}],"giftCar":[]}""")
        // Records the posted body and answers success with no data.
        server.answer("/headwear/use") { wears += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answerData("/", "null")
        server.start()
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // Waits until the auth core holds ticket tk1 before the screen is opened.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivity(Intent(host, PurchasedGoodsListActivity::class.java))
        // Built from the intent that the host started for PurchasedGoodsListActivity.
        val controller = Robolectric.buildActivity(PurchasedGoodsListActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        var list: RecyclerView? = null
        // Searches again on every try until the list appears.
        until { list = headwearList(controller.get().window.decorView); list != null }
        return controller to list!!
    }

    @Test
    fun aTappedHeadwearIsWorn() {
        val (controller, list) = openWith(worn = false)
        val row = list.laidOutRow(0)
        assertEquals("Crown", row.findViewById<TextView>(R.id.tv_car_name).text.toString())
        // When the Crown is not worn, the in-use marker is hidden but still takes its space.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.tv_car_use).visibility)

        row.findViewById<View>(R.id.iv_wear_svg).performClick()
        until { wears.isNotEmpty() }
        val form = formOf(wears.first())
        assertEquals("11", form["headwearId"])
        assertEquals("42", form["uid"])
        // The row is laid out again so the marker is read as it was rebound after the reply.
        assertEquals(View.VISIBLE, list.laidOutRow(0).findViewById<View>(R.id.tv_car_use).visibility)
        controller.pause().stop().destroy()
    }

    /** A tap on the headwear in use takes it off on the server ("-1": none worn). */
    @Test
    fun aTapOnTheWornHeadwearTakesItOff() {
        val (controller, list) = openWith(worn = true)
        assertEquals(View.VISIBLE, list.laidOutRow(0).findViewById<View>(R.id.tv_car_use).visibility)

        list.laidOutRow(0).findViewById<View>(R.id.iv_wear_svg).performClick()
        until { wears.isNotEmpty() }
        // -1 is sent in place of the Crown's id, 11.
        assertEquals("-1", formOf(wears.first())["headwearId"])
        assertEquals(View.INVISIBLE, list.laidOutRow(0).findViewById<View>(R.id.tv_car_use).visibility)
        controller.pause().stop().destroy()
    }
}
