/*
 * Drives AttentionListActivity under Robolectric against a LocalServer whose answer to the
 * following list's path takes a status and body chosen by each test. Each test sets that answer
 * first and then builds the screen. It polls with until for the list to fill or for a status
 * fragment to appear, and then checks the result. stop shuts the server and the app process after
 * every test.
 */
package com.pelridor.selnerex.ui.fans

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.NetworkErrorFragment
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The following screen: a page of the users followed, as the server lists them, and a failed answer shown as a network error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class FollowingListTest {
    private val server = LocalServer()

    /**
     * Registers the one answer and starts the server, so each test calls it before screenUntil
     * builds the activity.
     */
    private fun serve(status: Int, body: String) {
        server.answer("/fans/following", status) { body }
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Builds and sets up the activity, then polls done through until, and returns the activity
     * once done holds.
     */
    private fun screenUntil(done: (AttentionListActivity) -> Boolean): AttentionListActivity {
        val activity = Robolectric.buildActivity(AttentionListActivity::class.java).setup().get()
        until { done(activity) }
        return activity
    }

    /**
     * The fragment the screen placed under the STATUS_TAG tag, or null while none is shown.
     */
    private fun statusOf(activity: AttentionListActivity): Fragment? = activity.supportFragmentManager.findFragmentByTag("STATUS_TAG")

    @Test
    fun theFollowedUsersAreListed() {
        serve(200, """{"code":200,"message":"ok","data":[{"uid":11,"nick":"Ana","avatar":""},{"uid":12,"nick":"Bo","avatar":""}]}""")
        val activity = screenUntil { (it.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying the list out at 1080 by 1920 binds its rows, so
        // findViewHolderForAdapterPosition(0) returns a holder instead of null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Ana", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_userName).text.toString())
    }

    @Test
    fun aFailedFirstPageShowsTheNetworkError() {
        // A 500 status with an empty body makes the first page fail.
        serve(500, "")
        val activity = screenUntil { statusOf(it) != null }
        assertTrue(statusOf(activity) is NetworkErrorFragment)
    }
}
