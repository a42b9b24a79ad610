/*
 * Logs into the auth core against a local server, opens BonusActivity with the intent its start
 * helper fires, and checks the list built from /invitation/bonus/list. The answer holds totals and
 * one day, keyed by a millisecond timestamp, with one record. The list shows that day as a date
 * header at position 0 and the record at position 1. The header is compared with
 * DateTimeUtils.formatDate on the same timestamp, so the expected text does not depend on the time
 * zone the test runs in.
 */
package com.pelridor.selnerex.ui.invitation.activity

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Invite & earn's bonus records: a day's header and under it each invited user's recharge and the bonus it brought. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class BonusTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Wraps data in a success envelope with code 200.
     */
    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @Test
    fun theBonusesShowUnderTheirDay() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // bonusList is a list of maps from a day timestamp to that day's records. One day with one
        // record gives two adapter items.
        answer("/invitation/bonus/list", """{"bonusNew":"2.5","bonusTotal":"40","bonusList":[{"1781604000000":[{"nick":"Bea","bonusNum":"2.5","goldNum":"500"}]}]}""")
        // Any other path gets null data.
        answer("/", "null")
        server.start()
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // The bonus request is made only after the ticket shows the login has finished.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }

        // What invite & earn's "bonus" starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start only fires an intent from the host. Building the screen from that intent gives it
        // exactly the extras start sets.
        BonusActivity.start(host)
        val controller = Robolectric.buildActivity(BonusActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The two items are the day header and its record.
        until { (list.adapter?.itemCount ?: 0) >= 2 }
        // bonus_num_total shows bonusTotal, 40, not bonusNew.
        assertEquals("40", screen.findViewById<TextView>(R.id.bonus_num_total).text.toString())
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Position 0's view is a bare TextView holding the formatted day.
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals(DateTimeUtils.formatDate(1781604000000L, "yyyy-MM-dd"), header.text.toString())
        // Scrolls to position 1 and lays out again so that position has a view holder.
        list.scrollToPosition(1)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Bea", row.findViewById<TextView>(R.id.user_name_text_view).text.toString())
        // The record's bonusNum 2.5 gets a leading plus; goldNum is not checked.
        assertEquals("+2.5", row.findViewById<TextView>(R.id.tv_income).text.toString())
        controller.pause().stop().destroy()
    }
}
