/*
 * Checks the room-background tab of PurchasedGoodsListActivity against a local server. It answers
 * login, a purchase list with one unused background, Sea (id 5, 3 days left), and the /room/bg/use
 * call, which replies with that background. After logging in and starting the screen, the test
 * turns the pager to tab 2, finds the list with bgList and checks the days-left text and the
 * hidden select icon. It then taps the row and checks the posted rbId and the icon, and stop stops
 * the server and calls endAppProcess.
 */
package com.pelridor.selnerex.ui.purchasedgoodslist.roombglist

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

/** "My dress-up"'s room-background tab: the bought backgrounds are listed with their days left and a tapped one is put on the user's room on the server and marked so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class PurchasedRoomBgTest {
    private val server = LocalServer()
    /**
     * Holds the raw bodies posted to /room/bg/use; the handler appends them and the test reads
     * them.
     */
    private val uses = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Returns the first background list in depth-first child order that already has rows, or null
     * otherwise.
     */
    private fun bgList(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is PurchasedGoodsOfRoomBgListAdapter && view.adapter!!.itemCount > 0 -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { bgList(it) }
        else -> null
    }

    @Test
    fun aTappedBackgroundIsPutOnTheRoom() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        // With isUse false and remainingDay 3, the row starts unselected and shows 3 days.
        server.answerData("/my/purchase", """{"head":[],"giftCar":[],"background":[{"id":5,"name":"Sea","url":"","isUse":false,"hornType":1,"remainingDay":3}]}""")
        // Records the body and answers with the same background.
        server.answer("/room/bg/use") { uses += it.text(); """{"code":200,"message":"ok","data":{"id":5,"name":"Sea","url":""}}""" }
        server.answerData("/", "null")
        server.start()
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // Waits until the auth core holds ticket tk1 before the screen is opened.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivity(Intent(host, PurchasedGoodsListActivity::class.java))
        val controller = Robolectric.buildActivity(PurchasedGoodsListActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val screen = controller.get()
        // The room-background tab, after headwear and car.
        screen.findViewById<ViewPager>(R.id.vp_shop).currentItem = 2
        var list: RecyclerView? = null
        until { list = bgList(screen.window.decorView); list != null }
        // Lays row 0 out again on each call.
        val row = { list!!.laidOutRow(0) }
        // The background is not in use yet, so its select icon is gone.
        assertEquals(View.GONE, row().findViewById<View>(R.id.iv_bg_select_icon).visibility)
        // The days left of it, as the server counts them (remainingDay).
        assertEquals(screen.getString(R.string.room_background_d, "3"), row().findViewById<TextView>(R.id.tv_time).text.toString())

        row().performClick()
        // Waits for the post and the icon together.
        until { uses.isNotEmpty() && row().findViewById<View>(R.id.iv_bg_select_icon).visibility == View.VISIBLE }
        // The form names the background as rbId 5.
        assertEquals("5", formOf(uses.first())["rbId"])
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.iv_bg_select_icon).visibility)
        controller.pause().stop().destroy()
    }
}
