/*
 * Runs the wallet records screen against a LocalServer that answers the type-list and record
 * endpoints and logs each record query. Each test opens BillDetailsItemListPagerActivity from the
 * intent a host activity starts and waits until its list is bound. It then lays the list out so
 * that rows exist and checks the rows and the logged queries: the category and filter a query
 * carries, or which pages are asked for after a failure. stop shuts the server down and ends the
 * app process.
 */
package com.pelridor.selnerex.ui.bills.fragmemt

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dalnetec.ConsumeStrategyBottomSheetDialog
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The wallet's records: one tab a category from the server, its records by day; a picked filter asks the server again with that sub-type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class BillDetailsTest {
    private val server = LocalServer()
    /**
     * Filled by the server's handler and read by the test; it is a concurrent list because the two
     * need not run on one thread.
     */
    private val recordQueries = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * A RecyclerView creates view holders only when it is laid out; measuring with 0 specs and
     * laying out at 1080 by 1920 lets findViewHolderForAdapterPosition find rows.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun theRecordsOfACategoryShowAndAPickedFilterReloadsThem() {
        // One category, type 3, with sub-types 0 and 1; the first query below uses sub 0.
        server.answer("/billrecord/getTypeListV2") {
            """{"code":200,"message":"ok","data":[{"icon":"","name":"Coins","type":3,"sub":[{"name":"All","type":0},{"name":"Recharge","type":1}]}]}"""
        }
        server.answer("/billrecord/getV2") {
            recordQueries += it.requestURI.rawQuery
            """{"code":200,"message":"ok","data":{"pageCount":1,"billList":[{"2026-12-16 10:00:00":[{"id":7,"type":1,"name":"Recharge","goldNum":100.0,"remainGold":250.0,"recordTime":1781604000000}]}]}}"""
        }
        // Any other request gets a success with no data.
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        CommonParamUtil.getDefaultParam()

        // What the wallet's records button starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The pager activity is built from the intent the host started, so it gets the extras that
        // createIntent puts in.
        host.startActivity(BillDetailsItemListPagerActivity.createIntent(host))
        val controller = Robolectric.buildActivity(BillDetailsItemListPagerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = controller.get()
        var list: RecyclerView? = null
        // The fragment and its list appear asynchronously, so both are looked up again on each
        // pass.
        until {
            list = activity.findViewById<View>(R.id.fragment_container).findViewById(R.id.recyclerView)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        val row = laidOut(list!!).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Recharge", row.findViewById<TextView>(R.id.first_text_view).text.toString())
        // The record's goldNum of 100.0 is shown as a double.
        assertEquals("100.0", row.findViewById<TextView>(R.id.end_first_text_view).text.toString())
        val first = recordQueries.first()
        // The first query asks for category 3, sub 0, page 1 and 50 rows a page.
        assertEquals(true, first.contains("type=3") && first.contains("sub=0") && first.contains("pageNo=1") && first.contains("pageSize=50"))

        // The filter button lies outside the list, so it is found from the root view.
        val filter = (list!!.parent as View).rootView.findViewById<TextView>(R.id.consume_strategy_text_view)
        assertEquals(View.VISIBLE, filter.visibility)
        filter.performClick()
        val sheet = ShadowDialog.getLatestDialog() as ConsumeStrategyBottomSheetDialog
        val options = laidOut(sheet.findViewById<RecyclerView>(R.id.recycler_view)!!)
        // Option 1 is the Recharge sub-type, type 1.
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        until {
            // Advances the main looper by 500 ms on each pass so that a delayed reload can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            recordQueries.any { it.contains("sub=1") }
        }
        // After the pick, the filter shows the name of the chosen sub-type.
        assertEquals("Recharge", filter.text.toString())
        assertEquals(true, recordQueries.any { it.contains("sub=1") && it.contains("type=3") })
        controller.pause().stop().destroy()
    }

    @Test
    fun aLaterPageThatFailedIsAskedForAgainOnRetry() {
        server.answer("/billrecord/getTypeListV2") { """{"code":200,"message":"ok","data":[{"icon":"","name":"Coins","type":3,"sub":[]}]}""" }
        // A full first page (50 rows) keeps loading more on; the first ask for page 2 fails, the
        // next answers with no more rows.
        val row = """{"id":7,"type":1,"name":"Recharge","goldNum":100.0,"remainGold":250.0,"recordTime":1781604000000}"""
        // Holds 50 rows, the page size seen in the first query, so the screen takes further pages
        // to exist.
        val fullPage = """{"code":200,"message":"ok","data":{"pageCount":3,"billList":[{"2026-12-16 10:00:00":[${List(50) { row }.joinToString(",")}]}]}}"""
        server.answer("/billrecord/getV2") {
            val query = it.requestURI.rawQuery
            recordQueries += query
            when {
                query.contains("pageNo=1") -> fullPage
                // The query is logged before this count, so a count of 1 means the first ask for
                // page 2, which fails with code 500; any later ask gets an empty page.
                recordQueries.count { q -> q.contains("pageNo=2") } == 1 -> """{"code":500,"message":"busy","data":null}"""
                else -> """{"code":200,"message":"ok","data":{"pageCount":3,"billList":[]}}"""
            }
        }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        CommonParamUtil.getDefaultParam()

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivity(BillDetailsItemListPagerActivity.createIntent(host))
        val controller = Robolectric.buildActivity(BillDetailsItemListPagerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        var list: RecyclerView? = null
        // Past 50 items, the list holds page 1 and at least one more item, the last of which
        // footer() reads.
        until {
            list = controller.get().findViewById<View>(R.id.fragment_container).findViewById(R.id.recyclerView)
            (list?.adapter?.itemCount ?: 0) > 50
        }
        // Scrolled to the end: the footer asks for page 2, which fails.
        fun footer(): TextView {
            // Scrolls to the last item and lays out again so that its view holder exists; the
            // holder is looked up anew on each call.
            list!!.scrollToPosition(list!!.adapter!!.itemCount - 1)
            laidOut(list!!)
            return list!!.findViewHolderForAdapterPosition(list!!.adapter!!.itemCount - 1)!!.itemView as TextView
        }
        footer()
        // Each call scrolls and lays out again, which lets the list ask for page 2 and then show
        // the failure.
        until { footer().text.toString() == "Load failed, tap to retry" }
        footer().performClick()
        // The pages asked for after the first (which the screen may ask for more than once).
        val later = { recordQueries.map { Regex("pageNo=\\d+").find(it)!!.value }.filter { it != "pageNo=1" } }
        until { laidOut(list!!); later().size >= 2 }
        // Traced through the handler: the first pageNo=2 gets the 500, and the retry's pageNo=2
        // gets an empty page, so no page 3 is asked for.
        assertEquals(listOf("pageNo=2", "pageNo=2"), later())
        controller.pause().stop().destroy()
    }
}
