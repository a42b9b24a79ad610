/*
 * Runs the banner review screen against a local server whose answers share one list of waiting
 * banner ids. The audit-list answer renders that list afresh on each request and the audit answer
 * removes the posted id, so the server's state follows the review done on screen. The test clicks
 * the first row's button and waits until the list is empty and the screen has added its status
 * fragment.
 */
package com.pelridor.selnerex.ui.activitybannerreview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.NoDataFragment
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The banner review page: once the last banner waiting is reviewed, the list is empty and the page shows its empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class ActivityBannerReviewTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theLastReviewLeavesTheEmptyState() {
        System.setProperty("xchat.des.key", "test-key")
        // One banner, id 3, is waiting at the start.
        val waiting = mutableListOf(3)
        server.answerLogin()
        server.answer("/banner/act/auditList") {
            """{"code":200,"message":"ok","data":[${waiting.joinToString(",") { """{"id":$it,"uid":7,"nick":"Ada","bannerUrl":"","theme":"Banner $it","desc":"","start":1700000000000,"end":4102444800000,"status":0}""" }}]}"""
        }
        // remove on a MutableList<Int> removes the value, not an index: a posted form with id=3
        // takes the list from [3] to [], so the next audit-list answer's data is [].
        server.answer("/banner/act/audit") { waiting.remove(formOf(it.text())["id"]!!.toInt()); """{"code":200,"message":"ok","data":null}""" }
        server.answerData("/", "null")
        server.start()
        logInAs(42)

        val activity = Robolectric.buildActivity(ActivityBannerReviewActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_base_list)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        list.laidOutRow(0).findViewById<View>(R.id.btn_create_no_pass).performClick()
        // Both conditions are awaited together: the audit reaching the server, and the fragment
        // under "STATUS_TAG" being added.
        until { waiting.isEmpty() && activity.supportFragmentManager.findFragmentByTag("STATUS_TAG") != null }

        assertEquals(0, list.adapter!!.itemCount)
        val status = activity.supportFragmentManager.findFragmentByTag("STATUS_TAG")
        assertTrue(status is NoDataFragment)
        // The empty-state fragment's view is placed directly inside status_layout.
        assertEquals(R.id.status_layout, (status!!.requireView().parent as View).id)
    }
}
