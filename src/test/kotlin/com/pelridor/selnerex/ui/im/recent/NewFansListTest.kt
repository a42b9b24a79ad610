/*
 * Opens MyFansActivity against a local server whose /fans/new/fans handler reads pageNum from the
 * query string, records it and answers with at most one fan. Page 1 returns uid 11, page 2 returns
 * uid 12, and any other page returns an empty list. Laying out row index 1, one past the single
 * loaded fan, acts as scrolling to the end and makes the list ask for the next page. The recorded
 * page numbers show the order of requests, and the adapter's data shows what was appended.
 */
package com.pelridor.selnerex.ui.im.recent

import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.im.recent.adapter.NewFansAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The new fans list: the first page, then the next page that scrolling to its end asks for, appended. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class NewFansListTest {
    private val server = LocalServer()
    /**
     * pageNum of each request in arrival order. The list is copy-on-write because the handler
     * appends while the test reads.
     */
    private val pages = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun scrollingToTheEndAppendsTheNextPage() {
        server.answer("/fans/new/fans") { exchange ->
            val page = Regex("pageNum=(\\d+)").find(exchange.requestURI.rawQuery ?: "")?.groupValues?.get(1) ?: "1"
            pages.add(page)
            // A page other than "1" or "2" gets an empty data array.
            val fans = mapOf("1" to """{"uid":11,"nick":"Ana","avatar":"","time":1,"valid":true,"isFriend":false}""", "2" to """{"uid":12,"nick":"Bo","avatar":"","time":1,"valid":true,"isFriend":false}""")
            """{"code":200,"message":"ok","data":[${fans[page] ?: ""}]}"""
        }
        server.start()
        val activity = Robolectric.buildActivity(MyFansActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as NewFansAdapter
        // After the first page, the adapter holds exactly one fan.
        until { adapter.data.size == 1 }
        // Index 1 lies past the last loaded fan, and laying it out is what triggers the page 2
        // request.
        list.laidOutRow(1)
        until { adapter.data.size == 2 }
        // take(2) ignores any later request, such as a page 3 that would be answered with an empty
        // list.
        assertEquals(listOf("1", "2"), pages.take(2))
        // Page 2's fan is appended after page 1's, not put in its place.
        assertEquals(listOf(11L, 12L), adapter.data.map { it.uid })
    }

    @Test
    fun aFailedPageIsAskedForAgain() {
        server.answer("/fans/new/fans") { exchange ->
            val page = Regex("pageNum=(\\d+)").find(exchange.requestURI.rawQuery ?: "")?.groupValues?.get(1) ?: "1"
            pages.add(page)
            // pages already holds the current request, so it equals ["1", "2"] only while the
            // second request is handled. Every later request makes the list longer and succeeds.
            val fans = mapOf("1" to """{"uid":11,"nick":"Ana","avatar":"","time":1,"valid":true,"isFriend":false}""", "2" to """{"uid":12,"nick":"Bo","avatar":"","time":1,"valid":true,"isFriend":false}""")
            // The first ask for page 2 fails.
            if (pages == listOf("1", "2")) """{"code":500,"message":"busy"}"""
            else """{"code":200,"message":"ok","data":[${fans[page] ?: ""}]}"""
        }
        server.start()
        val activity = Robolectric.buildActivity(MyFansActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as NewFansAdapter
        // The first page loads normally before the failing page 2 is asked for.
        until { adapter.data.size == 1 }
        // Scrolling to the end again once the failure has come back asks for the next page.
        until { list.laidOutRow(1); pages.size == 3 }
        // The retried page 2 succeeds and appends uid 12.
        until { adapter.data.size == 2 }
        // Exactly three requests lead here: page 1, the failed page 2 and its repeat. If the
        // failure had moved the page counter on, the third entry would read "3".
        assertEquals(listOf("1", "2", "2"), pages.take(3))
        assertEquals(listOf(11L, 12L), adapter.data.map { it.uid })
    }
}
