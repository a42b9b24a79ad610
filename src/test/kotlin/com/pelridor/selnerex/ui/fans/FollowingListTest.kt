package com.pelridor.selnerex.ui.fans

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.NetworkErrorFragment
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.xchat_core.UriProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The following screen: a page of the users followed, as the server lists them, and a failed answer shown as a network error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class FollowingListTest {
    private var server: HttpServer? = null

    private fun serve(status: Int, body: String) {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/fans/following") { exchange ->
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        UriProvider.JAVA_WEB_URL = "http://localhost:${server!!.address.port}"
    }

    @After
    fun stop() {
        server?.stop(0)
        endAppProcess()
    }

    private fun screenUntil(done: (AttentionListActivity) -> Boolean): AttentionListActivity {
        val activity = Robolectric.buildActivity(AttentionListActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(activity) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    private fun statusOf(activity: AttentionListActivity): Fragment? = activity.supportFragmentManager.findFragmentByTag("STATUS_TAG")

    @Test
    fun theFollowedUsersAreListed() {
        serve(200, """{"code":200,"message":"ok","data":[{"uid":11,"nick":"Ana","avatar":""},{"uid":12,"nick":"Bo","avatar":""}]}""")
        val activity = screenUntil { (it.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Ana", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_userName).text.toString())
    }

    @Test
    fun aFailedFirstPageShowsTheNetworkError() {
        serve(500, "")
        val activity = screenUntil { statusOf(it) != null }
        assertTrue(statusOf(activity) is NetworkErrorFragment)
    }
}
