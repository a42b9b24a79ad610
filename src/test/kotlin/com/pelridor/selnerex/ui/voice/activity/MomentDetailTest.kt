/*
 * Checks two flows on another user's moment opened from the feed. In the first, its text and its
 * one comment come from the server, and a typed comment is posted with the moment id. In the
 * second, the toolbar's report path posts the chosen reason. startServer answers the moment info
 * and records comment and report bodies in two lists. Each test logs in, builds the detail screen
 * from the intent that VoiceGroupDetailActivity.start records, and reads those lists once they
 * fill. tapInSheet clicks through the dialogs the report flow opens.
 */
package com.pelridor.selnerex.ui.voice.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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

/** A moment opened from the feed: the moment and its comments from the server, and a new comment sent to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MomentDetailTest {
    private val server = LocalServer()
    private val commentForms = CopyOnWriteArrayList<String>()
    /**
     * Like commentForms, a server handler appends to this and the test thread reads it.
     */
    private val reportForms = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // The author uid 77 differs from the logged-in uid 42, and playerList holds one comment,
        // so the list is expected to show the moment and then one comment row.
        answer("/user/moment/info", """{"id":11,"uid":77,"nick":"Bo","context":"Hello from the sea","likeNum":3,"playerNum":1,
            "playerList":[{"id":5,"uid":78,"nick":"Cy","context":"Nice view","momentId":11,"type":1}]}""")
        server.answer("/user/moment/player/push") { commentForms += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answer("/user/moment/report") { reportForms += it.text(); """{"code":200,"message":"ok","data":null}""" }
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theMomentAndItsCommentsShowAndANewCommentReachesTheServer() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // What a tap on a moment of the feed starts.
        val feed = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VoiceGroupDetailActivity.start(feed, VoiceGroupInfo().apply { id = 11; uid = 77; context = "Hello from the sea" }, 0)
        val controller = Robolectric.buildActivity(VoiceGroupDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup()
        val detail = controller.get()
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter as? com.pelridor.selnerex.ui.voice.adapter.VoiceGroupDetailAdapter)?.data?.isNotEmpty() == true }
        // Measuring and laying the list out at 1080 by 1920 binds rows for the positions looked up
        // next; findViewHolderForAdapterPosition returns null for a position with no bound row.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("Hello from the sea", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("Nice view", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_content).text.toString())

        detail.findViewById<EditText>(R.id.et_content).setText("What a great trip")
        detail.findViewById<TextView>(R.id.dt_publish_comment).performClick()
        until { commentForms.isNotEmpty() }
        val form = formOf(commentForms.first())
        assertEquals("What a great trip", form["content"])
        assertEquals("11", form["momentId"])
        // The form must carry tuid with an empty value; an absent key would give null and fail
        // this check.
        assertEquals("", form["tuid"])
        // Once sent, the box is emptied for the next comment.
        until { detail.findViewById<EditText>(R.id.et_content).text.isEmpty() }
        controller.pause().stop().destroy()
    }

    /** Taps the row of the sheet in front that shows [text]. */
    private fun tapInSheet(text: String) {
        // Depth-first search for a TextView whose text equals text exactly; returns null if no
        // view in the tree matches.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Walks up from the matching label to the first view with a click listener, so a listener
        // set on a parent of the label is reached. If nothing matched, the sequence is empty and
        // first throws, as it also does when no ancestor has a listener.
        generateSequence(find(ShadowDialog.getLatestDialog().window!!.decorView)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun anotherUsersMomentIsReportedWithTheChosenReason() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        val feed = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VoiceGroupDetailActivity.start(feed, VoiceGroupInfo().apply { id = 11; uid = 77; context = "Hello from the sea" }, 0)
        val controller = Robolectric.buildActivity(VoiceGroupDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup()
        val detail = controller.get()
        until { (detail.findViewById<RecyclerView>(R.id.recycler_view).adapter as? com.pelridor.selnerex.ui.voice.adapter.VoiceGroupDetailAdapter)?.data?.isNotEmpty() == true }

        (detail.findViewById<ViewGroup>(R.id.app_tool_bar)).getChildAt(2).performClick()
        // Each tapInSheet searches whichever dialog is latest, so the reason tapped next is found
        // in the dialog the report choice opens.
        tapInSheet(detail.getString(R.string.dialog_user_info_report_text))
        tapInSheet(detail.getString(R.string.report_rule_vulgar))
        until { reportForms.isNotEmpty() }
        // single fails unless exactly one report was posted.
        val form = formOf(reportForms.single())
        // momentId 11 is the moment's id and playerId 77 is its author's uid; reason is sent as
        // the shown text of the chosen rule.
        assertEquals(listOf("11", "77", detail.getString(R.string.report_rule_vulgar)), listOf(form["momentId"], form["playerId"], form["reason"]))
        controller.pause().stop().destroy()
    }
}
