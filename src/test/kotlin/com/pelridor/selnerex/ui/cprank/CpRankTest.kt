package com.pelridor.selnerex.ui.cprank

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.result.CpRankInfo
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The CP rank: the server's couples listed on the first tab, and the user's own couple shown with its sweetness. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class CpRankTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // utilcode's own manifest provider does this at process start on a phone (the kept manifest lacks it).
        com.blankj.utilcode.util.Utils.init(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/activity/cp/list") { exchange ->
            val body = """{"code":200,"message":"ok","data":{"data":[${cp("Ana", "Bo", "900", "1")},${cp("Cy", "Di", "800", "2")}],""" +
                """"my":[${cp("Me", "You", "1234", "7")}],"gift":["Rose"]}}"""
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        UriProvider.JAVA_WEB_URL = "http://localhost:${server.address.port}"
    }

    @After
    fun stopServer() {
        server.stop(0)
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
        val deadline = System.currentTimeMillis() + 10_000
        while ((myNick.text.isEmpty() || (list()?.adapter?.itemCount ?: 0) == 0) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Me", myNick.text.toString())
        assertEquals("You", shown(R.id.tv_ta_nick).text.toString())
        assertEquals("1.2k", shown(R.id.tv_cp_num).text.toString())
        assertEquals(listOf("Ana", "Cy"), list()!!.adapter!!.data().map { (it as CpRankInfo).nick1 })
    }

    private fun RecyclerView.Adapter<*>.data() = (this as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
}
