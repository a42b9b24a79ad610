/*
 * Opens the wallet records with a single spending category whose one record, id 7 and type 6, is
 * tapped. The details endpoint logs the query it receives and answers. The test waits for the
 * BillDetailsInfoDialog's list to bind, then checks that the query named the record's id and type
 * and that the rows show the label, the name and the coins.
 */
package com.pelridor.selnerex.ui.bills.fragmemt

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dalnetec.BillDetailsInfoDialog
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** A spending record of the wallet's records, tapped: its details are asked of the server by id and type and listed in a dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class BillRecordDetailsTest {
    private val server = LocalServer()
    /**
     * Filled by the details handler and read by the test; it is a concurrent list because the two
     * need not share a thread.
     */
    private val detailQueries = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Measures and lays out the list so that the RecyclerView creates view holders to look up.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun aTappedSpendingRecordShowsItsDetails() {
        server.answer("/billrecord/getTypeListV2") { """{"code":200,"message":"ok","data":[{"icon":"","name":"Spent","type":4,"sub":[]}]}""" }
        server.answer("/billrecord/getV2") {
            """{"code":200,"message":"ok","data":{"pageCount":1,"billList":[{"2026-12-16 10:00:00":[{"id":7,"type":6,"name":"Crown headwear","goldNum":300.0,"recordTime":1781604000000}]}]}}"""
        }
        // Logs the query so the test can check which record was asked about.
        server.answer("/billrecord/consumption/details") {
            detailQueries += it.requestURI.rawQuery
            """{"code":200,"message":"ok","data":{"id":7,"name":"Crown headwear","goldNum":300,"type":6,"typeName":"Shop","createTime":1781604000000,"targetName":"Me"}}"""
        }
        // Any other request gets a success with no data.
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        CommonParamUtil.getDefaultParam()

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivity(BillDetailsItemListPagerActivity.createIntent(host))
        // Built from the intent the host started, so the activity gets the extras from
        // createIntent.
        val controller = Robolectric.buildActivity(BillDetailsItemListPagerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        var list: RecyclerView? = null
        until {
            list = controller.get().findViewById<View>(R.id.fragment_container).findViewById(R.id.recyclerView)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // The tap goes to the row's root_container view.
        laidOut(list!!).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.root_container).performClick()

        // Read right after the tap; its rows come from the details answer, so they are waited for.
        val dialog = ShadowDialog.getLatestDialog() as BillDetailsInfoDialog
        var rows: RecyclerView? = null
        until { rows = dialog.findViewById(R.id.recycler_view); (rows?.adapter?.itemCount ?: 0) > 0 }
        // The record's id 7 and type 6 go into the details query.
        assertTrue(detailQueries.first().contains("id=7") && detailQueries.first().contains("type=6"))
        val first = laidOut(rows!!).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        // In row 0, the first child is the label string and the second is the record's name.
        assertEquals(host.getString(R.string.s_1840_content), (first.getChildAt(0) as TextView).text.toString())
        assertEquals("Crown headwear", (first.getChildAt(1) as TextView).text.toString())
        val coin = laidOut(rows!!).findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        // The second child of row 1 shows the 300 coins.
        assertEquals("300", (coin.getChildAt(1) as TextView).text.toString())
        dialog.dismiss()
        controller.pause().stop().destroy()
    }
}
