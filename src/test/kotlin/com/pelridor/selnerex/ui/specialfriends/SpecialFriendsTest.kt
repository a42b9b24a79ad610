/*
 * Checks the two lists of special friends against a LocalServer. setUp answers login, the friend
 * list and the end-friendship call. It records the bodies of list and end requests into listForms
 * and endForms, and it also answers "/" with null data. The first test opens
 * SpecialFriendsActivity through its start method from a host activity, checks the list request
 * and the shown name, and taps the lock to end the friendship. The second test adds answers for
 * the application list and for agreeApply. It then accepts one application with its button and
 * ignores the other with a long press and OK, each through agreeApply with a different type.
 */
package com.pelridor.selnerex.ui.specialfriends

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** My special friends, opened from my profile: each friend is shown by name, and the lock ends the friendship at the server and takes the friend off the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SpecialFriendsTest {
    /**
     * JUnit makes a new instance for each test, so these start empty each time.
     */
    private val server = LocalServer()
    private val listForms = CopyOnWriteArrayList<String>()
    private val endForms = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        System.setProperty("xchat.des.key", "test-key")
        server.answer("/oauth/token") { """{"code":200,"message":"ok","data":{"uid":42,"access_token":"tok"}}""" }
        server.answer("/oauth/ticket") { """{"code":200,"message":"ok","data":{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}}""" }
        // The list holds one friend, Dee, whose fUid is 91. The end request is checked for that
        // fUid.
        server.answer("/bestfriend/bestFriendList") { exchange ->
            listForms += exchange.text()
            """{"code":200,"message":"ok","data":[{"id":3,"uid":42,"fUid":91,"nick":"Dee","day":2,"level":1,"createTime":1700000000000}]}"""
        }
        server.answer("/bestfriend/relieveBestFriend") { exchange ->
            endForms += exchange.text()
            """{"code":200,"message":"ok","data":null}"""
        }
        // Every answer here gives code 200 with null data.
        server.answer("/") { """{"code":200,"data":null}""" }
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun aSpecialFriendIsListedAndTheLockEndsTheFriendship() {
        // Login has finished once the auth core's ticket reads tk1, the ticket answered in setUp.
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        // What my profile's special-friends row calls.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // start only asks the host to start the screen. The intent is read back from the host's
        // shadow and built on the next line.
        SpecialFriendsActivity.start(host, 42L)
        val controller = Robolectric.buildActivity(SpecialFriendsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_base_list)
        until { list.adapter?.itemCount == 1 }
        // The list request carries the uid passed to start as queryUid.
        assertEquals("42", formOf(listForms.first())["queryUid"])
        // The list is measured and laid out by hand at 1080 by 1920, so a view holder exists for
        // position 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Dee", row.findViewById<VipExclusiveTextView>(R.id.nick_text_view).text.toString())

        // Tapping the lock must both send the end request and drop the row, which leaves the list
        // empty.
        row.findViewById<View>(R.id.tv_lock).performClick()
        until { list.adapter?.itemCount == 0 }
        // The end request names the friend by fUid 91 from the list answer, not by the entry id 3.
        assertEquals("91", formOf(endForms.first())["fUid"])
        controller.pause().stop().destroy()
    }

    /** The applications to me, from the Messages tab's notice: Agree accepts one at the server, a long press and OK ignore one; each leaves the list. */
    @Test
    fun anApplicationIsAgreedByItsButtonAndIgnoredByALongPress() {
        val handled = CopyOnWriteArrayList<String>()
        // Registered after the server has started. The screen only asks for this list once it is
        // built below.
        server.answer("/bestfriend/bestFriendApplyList") {
            """{"code":200,"message":"ok","data":[{"id":5,"uid":91,"fUid":42,"nick":"Dee","message":"Hi","status":0},{"id":6,"uid":92,"fUid":42,"nick":"Eve","message":"Hey","status":0}]}"""
        }
        // Both agreeing and ignoring reach this path. They differ by the type field in the form.
        server.answer("/bestfriend/agreeApply") { handled += it.text(); """{"code":200,"message":"ok","data":null}""" }
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        val controller = Robolectric.buildActivity(SpecialApplyListActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_base_list)
        // Both applications must be loaded before either is handled.
        until { list.adapter?.itemCount == 2 }

        // Agreeing with the first row must send applyId 5 with type 1 and the applicant's fUid 91,
        // then drop the row.
        list.laidOutRow(0).findViewById<View>(R.id.bt_attention).performClick()
        until { list.adapter?.itemCount == 1 }
        // Only applyId, type and fUid are compared, so other fields in the form do not affect the
        // check.
        assertEquals(mapOf("applyId" to "5", "type" to "1", "fUid" to "91"), formOf(handled[0]).filterKeys { it in setOf("applyId", "type", "fUid") })

        // The long press opens a dialog, and its OK ignores the application. The remaining row is
        // now Eve's, so the form must carry applyId 6, type 2 and fUid 92.
        list.laidOutRow(0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        until { list.adapter?.itemCount == 0 }
        assertEquals(mapOf("applyId" to "6", "type" to "2", "fUid" to "92"), formOf(handled[1]).filterKeys { it in setOf("applyId", "type", "fUid") })
        controller.pause().stop().destroy()
    }
}
