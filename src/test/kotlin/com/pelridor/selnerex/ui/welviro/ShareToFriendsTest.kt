/*
 * Drives the share flow end to end under Robolectric against a LocalServer stub. The share sheet's
 * friends entry starts the friend picker, which loads recent share targets from the stub; picking
 * the one friend and pressing send must post a report naming that uid. The test then logs the IM
 * client in as the friend, opens the 1:1 chat with the sharer and checks that the first message's
 * first TextView shows the event title. setUp registers every route before starting the server,
 * and stop ends the server and the app process after the test.
 */
package com.pelridor.selnerex.ui.welviro

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.widget.ShareDialog2
import com.pelridor.selnerex.ui.widget.SharePreloadModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** An event page shared with a recent friend: the share is reported to the server and the friend finds the event as a card in the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class ShareToFriendsTest {
    private val server = LocalServer()
    /**
     * A thread-safe list, so appends from the request handler and reads by the polling test thread
     * do not race.
     */
    private val reports = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // A single recent friend, uid 81, so the picker's list should hold exactly one row.
        server.answer("/user/last/share/user") {
            """{"code":200,"message":"ok","data":[{"uid":81,"nick":"Cy","selnerexNo":"8181","avatar":null}]}"""
        }
        // Keeps each report's query string so the test can check which uid was reported.
        server.answer("/user/share/report") { exchange ->
            reports += exchange.requestURI.query
            """{"code":200,"message":"ok","data":"ok"}"""
        }
        // Generic success with null data for any other request the screens make.
        server.answer("/") { """{"code":200,"data":null}""" }
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    /**
     * Depth-first search of a view tree, this view included, that returns the first instance of
     * type, or null if there is none; children are visited in index order.
     */
    private fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    /**
     * Measures and lays out the list at a fixed 1080x1920 so it binds its view holders, then
     * returns the row at position; the !! fails the test if that row was not bound.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun anEventSharedWithAFriendReachesTheirChatAsACard() {
        // The sharer, uid 83, is the IM account that sends the card.
        val auth = NIMClient.getService(AuthService::class.java)
        auth.login(LoginInfo("83", "t83"))
        // The event page's share sheet (type 1: an event), its "friends" entry.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val event = SharePreloadModel("Win coins", "http://localhost/p.png", "Spring party", "http://localhost/share", "http://localhost/party")
        ShareDialog2(host, event).apply { setFromType(1) }.also { it.show() }.findViewById<View>(R.id.tv_share_friends)!!.performClick()
        // Builds the picker from the intent the share sheet asked the host to start.
        val controller = Robolectric.buildActivity(WelviRoActivity2::class.java, shadowOf(host).nextStartedActivity).setup()
        val share = controller.get()
        val recent = share.findViewById<RecyclerView>(R.id.last_share_users_recycler_view)
        // Waits for the recent-targets answer to fill the list with its one row.
        until { recent.adapter?.itemCount == 1 }

        recent.row(0).performClick()
        share.findViewById<Button>(R.id.share_to_firend_button).performClick()
        // Waits until the report has been received and the picker has finished.
        until { reports.isNotEmpty() && share.isFinishing }
        // The report's whole query is the chosen target uid.
        assertEquals("targetUid=81", reports.first())

        // Friend 81 opens the chat with the sharer.
        auth.login(LoginInfo("81", "t81"))
        // Starts the chat from the host; the intent it records is then built into the chat
        // activity.
        NimUIKit.startP2PSession(host, "83")
        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val list = chat.get().window.decorView.first(RecyclerView::class.java)!!
        // One message is expected: the shared event card.
        until { list.adapter?.itemCount == 1 }
        assertEquals("Spring party", list.row(0).first(TextView::class.java)!!.text.toString())
        chat.pause().stop().destroy()
        controller.pause().stop().destroy()
    }
}
