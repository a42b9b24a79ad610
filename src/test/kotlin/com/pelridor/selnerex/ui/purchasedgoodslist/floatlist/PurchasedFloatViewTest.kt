/*
 * Checks the float-view tab of PurchasedGoodsListActivity against a local server. The test answers
 * login, a purchase list with one float view (id 8) and the /floating/use call, then logs in and
 * starts the screen. It turns the pager to the float-view tab, finds the list with floatList, taps
 * row 0 and checks the posted id and the row's in-use marker. stop stops the server and calls
 * endAppProcess.
 */
package com.pelridor.selnerex.ui.purchasedgoodslist.floatlist

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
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
import com.pelridor.selnerex.ui.purchasedgoodslist.PurchasedGoodsListActivity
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
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** "My dress-up"'s float-view tab: the bought float views are listed and a tapped one is put in use on the server and marked so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class PurchasedFloatViewTest {
    private val server = LocalServer()
    /**
     * Holds the raw bodies posted to /floating/use; the handler appends them and the test reads
     * them.
     */
    private val uses = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Searches depth-first in child order for the first float-view list that has rows and returns
     * null if there is none, so until retries until the rows arrive.
     */
    private fun floatList(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is PurchasedGoodsOfFloatListAdapter && view.adapter!!.itemCount > 0 -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { floatList(it) }
        else -> null
    }

    @Test
    fun aTappedFloatViewIsPutInUse() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        // Only floatingList has an entry; with isPurse 1, the assertions below show it starts out
        // not in use.
        server.answerData("/my/purchase", """{"head":[],"giftCar":[],"floatingList":[{"id":8,"name":"Stars","isPurse":1,"hornType":1,"daysRemaining":5,"picUrl":"","vggUrl":""}]}""")
        server.answer("/floating/use") { uses += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answerData("/", "null")
        server.start()
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // Waits until the auth core holds ticket tk1 before the screen is opened.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivity(Intent(host, PurchasedGoodsListActivity::class.java))
        val controller = Robolectric.buildActivity(PurchasedGoodsListActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val screen = controller.get()
        // The float-view tab, after headwear, car and room background.
        screen.findViewById<ViewPager>(R.id.vp_shop).currentItem = 3
        var list: RecyclerView? = null
        until { list = floatList(screen.window.decorView); list != null }
        // Lays row 0 out again on each call, so each read sees the row as it is currently bound.
        val row = { list!!.laidOutRow(0) }
        assertEquals("Stars", row().findViewById<TextView>(R.id.tv_car_name).text.toString())
        // Before the tap the marker is gone and takes no space.
        assertEquals(View.GONE, row().findViewById<View>(R.id.tv_car_use).visibility)

        // The tap goes to the row itself, not to one of its children.
        row().performClick()
        // Waits for the request and the marker together, as the row may be rebound only after the
        // reply.
        until { uses.isNotEmpty() && row().findViewById<View>(R.id.tv_car_use).visibility == View.VISIBLE }
        // The posted form names the float view by its id, 8.
        assertEquals("8", formOf(uses.first())["id"])
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.tv_car_use).visibility)
        controller.pause().stop().destroy()
    }
}
