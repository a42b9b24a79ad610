/*
 * Drives the give-goods screen against a LocalServer that answers the login, ticket, followed-list
 * and give requests with canned JSON. Each test first logs in through the auth core and waits for
 * the ticket from the ticket answer. It then starts GiveGoodsActivity from a host activity the way
 * a shop page would, and builds the screen from the intent that Robolectric captured. The followed
 * list is found by walking the window's view tree. Request data recorded on the server's thread
 * goes into thread-safe lists that the test thread polls.
 */
package com.pelridor.selnerex.ui.user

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
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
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

/** The shop's "send to TA": a followed user is picked, and after the confirmation the headwear is given to them on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class GiveGoodsTest {
    private val server = LocalServer()
    /**
     * Filled by the /headwear/give handler on the server's thread and read on the test thread,
     * hence the copy-on-write list.
     */
    private val gives = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Wraps data in the success envelope, so answer("/oauth/token", "{...}") makes the server
     * return {"code":200,"message":"ok","data":{...}}.
     */
    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    /**
     * Depth-first search for the first RecyclerView whose GiveGoodsAdapter holds at least one row.
     * An empty adapter, another adapter type or a leaf view yields null, which keeps the caller's
     * until loop polling until the followed list has loaded.
     */
    private fun followedList(view: View): RecyclerView? = when {
        view is RecyclerView && (view.adapter as? GiveGoodsAdapter)?.data?.isNotEmpty() == true -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { followedList(it) }
        else -> null
    }

    @Test
    fun aHeadwearIsGivenToAFollowedUser() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // A single followed user, uid 77, so adapter position 0 is that user.
        answer("/fans/following", """[{"uid":77,"nick":"Bea","avatar":"","experLevel":3}]""")
        // Records the raw request body so the give form can be checked after the confirmation, and
        // answers with null data.
        server.answer("/headwear/give") { gives += it.text(); """{"code":200,"message":"ok","data":null}""" }
        answer("/", "null")
        server.start()
        // The token answer gives uid 42 and the ticket answer gives tk1, so the screen is opened
        // only once the auth core holds that ticket.
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }

        // As the shop's headwear page starts it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // carName feeds the confirmation text checked below, and goodsId comes back as the
        // headwearId field of the give form.
        host.startActivity(Intent(host, GiveGoodsActivity::class.java).putExtra("carName", "Crown").putExtra("goodsId", "11").putExtra("type", 1))
        // Robolectric records started activities instead of launching them, so the captured
        // intent, with its extras, is used to build the real GiveGoodsActivity.
        val controller = Robolectric.buildActivity(GiveGoodsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val screen = controller.get()
        var list: RecyclerView? = null
        until { list = followedList(screen.window.decorView); list != null }
        // Measuring and laying out at 1080 by 1920 makes the list create its view holders; before
        // that, findViewHolderForAdapterPosition returns null.
        list!!.measure(0, 0)
        list!!.layout(0, 0, 1080, 1920)
        val row = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bea", row.findViewById<TextView>(R.id.tv_item_name).text.toString())

        // The row's invite button opens a confirmation dialog, read through ShadowDialog as the
        // latest dialog shown.
        row.findViewById<View>(R.id.bu_invite).performClick()
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(confirm.findViewById<TextView>(R.id.message).text.contains("Crown"))
        confirm.findViewById<View>(R.id.btn_ok).performClick()
        // Waits for both the recorded give request and the screen finishing, so the finishing
        // assertion below does not race the request.
        until { gives.isNotEmpty() && screen.isFinishing }
        // formOf splits the recorded body into fields: targetUid comes from the picked row,
        // headwearId from the goodsId extra, and uid from the logged-in account.
        val form = formOf(gives.first())
        assertEquals("77", form["targetUid"])
        assertEquals("11", form["headwearId"])
        assertEquals("42", form["uid"])
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun aLaterPageThatFailsIsAskedForAgainFromItsLoadMoreRow() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":8520,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":8520,"tickets":[{"type":"multi","ticket":"tk2"}]}""")
        val pages = CopyOnWriteArrayList<String>()
        // Reads pageNo from the query and answers by call order. Page 1 gives ten users, 8521 to
        // 8530. The first request for page 2 fails with code 500, and any later one gives the
        // single user 8531. Because the page is appended before counting, pages.count { it == "2"
        // } is 1 on the first page-2 call and 2 on the retry.
        server.answer("/fans/following") { exchange ->
            val page = exchange.requestURI.query.split('&').first { it.startsWith("pageNo=") }.substringAfter('=')
            pages += page
            when {
                page == "1" -> """{"code":200,"message":"ok","data":[${(8521..8530).joinToString(",") { """{"uid":$it,"nick":"F$it","avatar":"","experLevel":1}""" }}]}"""
                pages.count { it == "2" } == 1 -> """{"code":500,"message":"busy","data":null}"""
                else -> """{"code":200,"message":"ok","data":[{"uid":8531,"nick":"F8531","avatar":"","experLevel":1}]}"""
            }
        }
        answer("/", "null")
        server.start()
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk2" }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivity(Intent(host, GiveGoodsActivity::class.java).putExtra("carName", "Crown").putExtra("goodsId", "11").putExtra("type", 1))
        val controller = Robolectric.buildActivity(GiveGoodsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        var list: RecyclerView? = null
        until { list = followedList(controller.get().window.decorView); list != null }
        // Laid out at its full height, the list binds its load-more row below the ten rows, which asks for page 2.
        fun layOut(): RecyclerView = list!!.apply { measure(0, 0); layout(0, 0, 1080, measuredHeight) }
        // Position 10 is just after page 1's ten users, where the load-more row sits. The result
        // is null while that holder is unbound or is not a TextView.
        fun loadMoreRow(): TextView? = layOut().findViewHolderForAdapterPosition(10)?.itemView as? TextView
        // The failed page-2 answer turns the load-more row into its retry text.
        until { loadMoreRow()?.text == "Load failed, tap to retry" }
        // Tapping the retry row asks for page 2 again, and this time the request succeeds.
        loadMoreRow()!!.performClick()
        // Eleven rows means the retried page 2's single user was appended after page 1's ten.
        until { layOut().let { (it.adapter as GiveGoodsAdapter).data.size == 11 } }
        // Exactly one page-1 request, then the failed page 2 and its retry, with no further
        // requests.
        assertEquals(listOf("1", "2", "2"), pages)
        assertEquals("F8531", (list!!.adapter as GiveGoodsAdapter).data[10].getStringSafe("nick"))
        controller.pause().stop().destroy()
    }
}
