/*
 * Logs into the auth core against a local server, opens InvitationActivity with the intent its
 * start helper fires for an invitation code, and checks the first page of
 * /invitation/invitation/list. The list handler records each raw query so the test can check the
 * paging parameters. It answers every time with one invited user, uid 77, and totals 1 and 4.
 * Tapping the row's root view must start UserInfoActivity with that uid as a Long userId extra.
 */
package com.pelridor.selnerex.ui.invitation.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** Invite & earn's invitation records: the invited users and the totals from the server; a tapped user's profile opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class InvitationTest {
    private val server = LocalServer()
    /**
     * Raw query of each list request, in arrival order. The handler writes it and the test reads
     * it.
     */
    private val queries = CopyOnWriteArrayList<String>()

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
    fun theInvitedUsersShowAndATappedOneOpensTheirProfile() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        server.answer("/invitation/invitation/list") {
            // rawQuery is null for a request without a query string. The paging assertion below
            // expects one to be present.
            queries += it.requestURI.rawQuery
            """{"code":200,"message":"ok","data":{"invitationNew":1,"invitationTotal":4,"recordList":[{"uid":77,"nick":"Bea","avatar":"","registerTime":1781604000000}]}}"""
        }
        // Any other path gets null data.
        answer("/", "null")
        server.start()
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // The list request runs only after the ticket shows the login has finished.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }

        // What invite & earn's "invitation records" starts, with the user's code.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The code goes into the intent that start fires; nothing below checks where the screen
        // shows it.
        InvitationActivity.start(host, "AB12CD")
        // The screen is built from the exact intent start fired, taken from the host's shadow.
        val controller = Robolectric.buildActivity(InvitationActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // The first request must ask for page 1 with 10 per page.
        assertTrue(queries.first().contains("pageNum=1") && queries.first().contains("pageSize=10"))
        // invite_num_total shows invitationTotal, 4, not invitationNew.
        assertEquals("4", screen.findViewById<TextView>(R.id.invite_num_total).text.toString())
        // The screen lays the list out itself, below the counts.
        until { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows the nick from the one record.
        assertEquals("Bea", row.findViewById<TextView>(R.id.tv_nickname).text.toString())

        // The click goes to ly_root inside the row, not to the row's item view.
        row.findViewById<View>(R.id.ly_root).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, next.component!!.className)
        // userId is read as a Long. A missing extra would return the default 0.
        assertEquals(77L, next.getLongExtra("userId", 0L))
        controller.pause().stop().destroy()
    }
}
