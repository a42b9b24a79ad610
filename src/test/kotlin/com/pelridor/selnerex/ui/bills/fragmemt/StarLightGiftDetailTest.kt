/*
 * Opens the wallet records with one gift category whose one record is a star-light gift, taps it,
 * and reads the StarLightGiftDetailFragment that IncomeBillDetailsFragment shows under that tag.
 * It checks the gift's name, its total and the first multiplier row.
 */
package com.pelridor.selnerex.ui.bills.fragmemt

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

/** A star-light gift of the received-gifts records, tapped: its income by multiplier is worked out and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class StarLightGiftDetailTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aTappedStarLightGiftShowsItsIncomeByMultiplier() {
        server.answer("/billrecord/getTypeListV2") { """{"code":200,"message":"ok","data":[{"icon":"","name":"Gifts","type":2,"sub":[]}]}""" }
        // The record has giftGold 10, times5 3 and goldNum 150.0; the expected row total of 150
        // equals 5 × 3 × 10, which is also goldNum.
        server.answer("/billrecord/getV2") {
            """{"code":200,"message":"ok","data":{"pageCount":1,"billList":[{"2026-12-16 10:00:00":[{"id":9,"type":3,"name":"Star","giftName":"Star","giftGold":10,"goldNum":150.0,"isStarLight":true,"times5":3,"recordTime":1781604000000}]}]}}"""
        }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
        CommonParamUtil.getDefaultParam()

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivity(BillDetailsItemListPagerActivity.createIntent(host))
        val controller = Robolectric.buildActivity(BillDetailsItemListPagerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = controller.get()
        var list: RecyclerView? = null
        until {
            list = activity.findViewById<View>(R.id.fragment_container).findViewById(R.id.recyclerView)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // Laid out so that the view holder for row 0 exists.
        list!!.measure(0, 0)
        list!!.layout(0, 0, 1080, 1920)
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The detail fragment is a child of the records fragment, so it is looked up in that
        // fragment's childFragmentManager.
        val records = activity.supportFragmentManager.fragments.filterIsInstance<IncomeBillDetailsFragment>().first()
        var detail: StarLightGiftDetailFragment? = null
        // Waits until the fragment is found by its tag and has created its view.
        until { detail = records.childFragmentManager.findFragmentByTag("StarLightGiftDetailFragment") as? StarLightGiftDetailFragment; detail?.view != null }
        assertEquals("Star", detail!!.binding.giftName.text.toString())
        // The total shows goldNum 150.0 as a double.
        assertEquals("150.0", detail!!.binding.totalNumber.text.toString())
        val rows = detail!!.binding.recyclerView
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView as StarLightGiftDetailFragment.GiftTimesItemView
        // The row pairs the multiplier 5 with the count 3 from times5.
        assertEquals("5 times * 3", first.times.text.toString())
        assertEquals("150", first.total.text.toString())
        // Dismissed with state loss allowed before the activity is torn down.
        detail!!.dismissAllowingStateLoss()
        controller.pause().stop().destroy()
    }
}
