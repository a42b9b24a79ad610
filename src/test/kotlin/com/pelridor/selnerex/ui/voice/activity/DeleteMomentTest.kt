/*
 * Checks that the logged-in user's own moment offers delete in its toolbar menu, that delete posts
 * the moment id to a local server, and that the detail screen then finishes. startServer registers
 * canned answers before each test, the test logs in and drives the screen, and the delete handler
 * passes request bodies to the test through deleteForms.
 */
package com.pelridor.selnerex.ui.voice.activity

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.voice.VoiceGroupInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.qualerix.androidx.widget.AppToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** The user's own moment: its menu offers delete, the delete reaches the server, and the moment's screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class DeleteMomentTest {
    private val server = LocalServer()
    /**
     * The server handler appends to this and the test reads it; a CopyOnWriteArrayList allows both
     * without locking.
     */
    private val deleteForms = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        // The token answer's uid 42 is the uid login waits for and also the uid of the moment
        // opened below, which makes the moment the user's own.
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        answer("/user/moment/info", """{"id":14,"uid":42,"nick":"Ada","context":"My first moment","playerList":[]}""")
        // Records each delete request's body, then answers success with null data.
        server.answer("/user/moment/delMoment") { deleteForms += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    /**
     * Splices data raw into the success envelope, so data must be valid JSON; the token answer
     * becomes {"code":200,"message":"ok","data":{"uid":42,"access_token":"tok"}}.
     */
    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theOwnMomentsMenuDeletesItAndTheScreenCloses() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // What a tap on the user's own moment in the feed starts.
        val feed = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VoiceGroupDetailActivity.start(feed, VoiceGroupInfo().apply { id = 14; uid = 42 }, 2)
        // nextStartedActivity takes the intent that start recorded on the feed's shadow, so the
        // detail screen gets the extras start put in.
        val controller = Robolectric.buildActivity(VoiceGroupDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup()
        val detail = controller.get()
        // The moment and its (empty) comments have loaded.
        until { detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter?.let { (it as com.pelridor.selnerex.ui.voice.adapter.VoiceGroupDetailAdapter).headerLayoutCount == 1 } == true }

        detail.findViewById<AppToolBar>(R.id.app_tool_bar).ivRight.performClick()
        val menu = ShadowDialog.getLatestDialog()
        // Searches the dialog's whole view tree for the entry labelled R.string.black_delete;
        // first throws if there is no such entry.
        val delete = menu.window!!.decorView.textViews().first { it.text.toString() == detail.getString(R.string.black_delete) }
        delete.performClick()
        until { deleteForms.isNotEmpty() && detail.isFinishing }
        // "14" is both the id passed to start and the id in the moment info answer.
        assertEquals("14", formOf(deleteForms.first())["momentId"])
        assertTrue(detail.isFinishing)
        controller.pause().stop().destroy()
    }

    /**
     * Collects text views depth-first in child order: a TextView yields itself, a ViewGroup yields
     * its children's text views, and any other view yields nothing.
     */
    private fun android.view.View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }
}
