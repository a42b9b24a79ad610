/*
 * Drives the Messages tab's notice header and recommendation list against a local HTTP server that
 * answers with canned JSON. setUp registers answers for login, the configure call that supplies
 * the two service accounts, the fan count, the special-friend applications, the recommended rooms
 * and follow calls. It then starts the server. The test logs in, loads the config, hosts the
 * fragment and waits for all three data sources before clicking. Started activities are read one
 * at a time from the host's shadow, so each read must follow the click it checks. Follow requests
 * are collected in a list that the request handler writes and the test reads.
 */
package com.pelridor.selnerex.ui.im.recent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.hostPage
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.specialfriends.SpecialApplyListActivity
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The Messages tab's notice rows and recommended rooms: the system notice opens the official account's chat and the
 * activity notice the activity account's,
 * the new fans and the latest special-friend application show and open their lists, and a recommended owner
 * is followed with a tap, then their room opens with the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MessageNoticesTest {
    private val server = LocalServer()
    /**
     * Bodies of /fans/like requests. The list is copy-on-write so that appends from the request
     * handler and reads in the test can overlap.
     */
    private val follows = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        // The system notice's chat opens with customerService and the activity notice's with
        // activityService, which is why the test expects "900" and "901" as account extras.
        server.answerData("/client/configure", """{"customerService":"900","activityService":"901"}""")
        // The fans notice must show this count of 2 before any click is made.
        server.answerData("/fans/fans/msg", """{"count":2}""")
        // fUid equals the uid the test logs in as, 42.
        server.answerData("/bestfriend/bestFriendApplyList", """[{"id":5,"uid":71,"fUid":42,"nick":"Cy","createTime":1700000000000}]""")
        // followFlag false leaves the row not followed, so the first tap follows the owner instead
        // of entering the room.
        server.answerData("/room/friends/recommend", """[{"roomUid":72,"nick":"Dee","avatar":"","followFlag":false}]""")
        // Records each follow body, then answers success with null data.
        server.answer("/fans/like") { follows += it.text(); """{"code":200,"message":"ok","data":null}""" }
        // Any other path gets a success envelope with null data.
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        // The server starts only after every answer is registered.
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theNoticeRowsOpenTheirPagesAndARecommendedOwnerIsFollowedThenVisited() {
        // Login comes before the config load and before the fragment is hosted.
        logInAs(42)
        // Loads the configure answer; the notice clicks later pass its accounts as the chat's
        // account extra.
        CoreManager.getCore(VersionsCore::class.java).getConfig()
        val page = RecentMsgListFragment.newInstance(null)
        val controller = hostPage(page)
        val view = page.requireView()
        val fans = view.findViewById<View>(R.id.new_fans_notice_view)
        val invitation = view.findViewById<View>(R.id.invitation_notice_view)
        val rooms = view.findViewById<RecyclerView>(R.id.rv_recommend)
        // Waits on all three sources at once: fans text containing 2, an invitation text with the
        // application's nick, and at least one recommended room. Clicking earlier would act on
        // rows that are still empty.
        until { "2" in fans.textsOf() && invitation.textsOf().any { "Cy" in it } && (rooms.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, rooms.visibility)
        // Each call takes the next activity started from the hosting activity, in start order, so
        // reads pair one-for-one with clicks.
        val started = { shadowOf(controller.get()).nextStartedActivity }

        view.findViewById<View>(R.id.system_notice_view).performClick()
        val chat = started()
        assertEquals(P2PMessageActivity::class.java.name, chat.component!!.className)
        assertEquals("900", chat.getStringExtra("account"))
        // For the activity notice, only the account extra is asserted, not the started screen.
        view.findViewById<View>(R.id.activity_notice_view).performClick()
        assertEquals("901", started().getStringExtra("account"))
        fans.performClick()
        assertEquals(MyFansActivity::class.java.name, started().component!!.className)
        invitation.performClick()
        assertEquals(SpecialApplyListActivity::class.java.name, started().component!!.className)

        // The first tap on the not-followed room sends a follow and starts no activity, so nothing
        // is read here.
        rooms.laidOutRow(0).performClick()
        until { follows.isNotEmpty() }
        // single() also requires exactly one follow request. Its form field likedUid must be the
        // roomUid, 72.
        assertEquals("72", formOf(follows.single())["likedUid"])
        // dynamic_live_view turning visible marks the followed state; only after that does a tap
        // open the room.
        until { rooms.laidOutRow(0).findViewById<View>(R.id.dynamic_live_view).visibility == View.VISIBLE }
        rooms.laidOutRow(0).performClick()
        val room = started()
        assertEquals(AVRoomActivity::class.java.name, room.component!!.className)
        // ROOM_UID is read as a Long. A missing extra would return the default 0.
        assertEquals(72L, room.getLongExtra("ROOM_UID", 0))
        controller.pause().stop().destroy()
    }
}
