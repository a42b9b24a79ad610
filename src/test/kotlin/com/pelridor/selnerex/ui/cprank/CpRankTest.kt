package com.pelridor.selnerex.ui.cprank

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
import com.pelridor.xchat_core.result.CpRankInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The CP rank: the server's couples listed on the first tab, and the user's own couple shown with its sweetness. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class CpRankTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        server.answer("/activity/cp/list") { exchange ->
            // The couples fill page 1; the pages after it are empty, as the list's load-more asks for them.
            val page = formOf(exchange.requestURI.rawQuery ?: exchange.text())["pageNum"]
            val couples = if (page == "1") "${cp("Ana", "Bo", "900", "1")},${cp("Cy", "Di", "800", "2")}" else ""
            """{"code":200,"message":"ok","data":{"data":[$couples],""" +
                """"my":[${cp("Me", "You", "1234", "7")}],"gift":["Rose"]}}"""
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    private fun cp(nick1: String, nick2: String, sweet: String, rank: String) =
        """{"head1":"","nick1":"$nick1","uid1":"11","head2":"","nick2":"$nick2","uid2":"12","sweet":"$sweet","rank":"$rank","gender1":1,"gender2":2}"""

    @Test
    fun theCouplesAndMyCoupleAreShown() {
        val activity = Robolectric.buildActivity(CpRankActivity::class.java).setup().get()
        // The summary's own views (the pages' rows reuse their ids).
        val summary = activity.findViewById<View>(R.id.view_pager_cp).parent as ViewGroup
        fun shown(id: Int) = summary.children.first { it.id == id } as TextView
        val myNick = shown(R.id.tv_my_nick)
        // The first tab's page, once the pager has made it.
        val list = { (activity.supportFragmentManager.fragments.firstOrNull { it is CpRankFragment }?.view)?.findViewById<RecyclerView>(R.id.recycler_view) }
        until { myNick.text.isNotEmpty() && (list()?.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Me", myNick.text.toString())
        assertEquals("You", shown(R.id.tv_ta_nick).text.toString())
        assertEquals("1.2k", shown(R.id.tv_cp_num).text.toString())
        assertEquals(listOf("Ana", "Cy"), list()!!.adapter!!.data().map { (it as CpRankInfo).nick1 })
    }

    private fun RecyclerView.Adapter<*>.data() = (this as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
}
