/*
 * Checks a topic's page. It shows the title of the topic it was started with, lists that topic's
 * moments from the server, and its join button starts the publish screen with the topic id. The
 * list handler records each raw query so the test can check the type and topicId sent. The page
 * itself is built from the intent that VoiceGroupWithTopicActivity.start records on a bare feed
 * activity.
 */
package com.pelridor.selnerex.ui.voice.activity

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.voice.adapter.RecommendAdapter
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.voice.VoiceGroupTopic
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
import java.util.concurrent.CopyOnWriteArrayList

/** A topic's page: the topic's moments from the server, and "join" opens the post screen under that topic. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class TopicPageTest {
    private val server = LocalServer()
    private val listQueries = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // Records the query string of every list request and answers one moment under topic 7.
        server.answer("/user/moment/list") { exchange ->
            listQueries += exchange.requestURI.rawQuery
            """{"code":200,"message":"ok","data":[{"id":12,"uid":77,"nick":"Bo","context":"Sunset at the pier","topicId":7,"title":"Travel","itemType":0}]}"""
        }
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
    fun theTopicsMomentsShowAndJoinOpensThePostScreenUnderTheTopic() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // What a tap on a topic of the feed starts.
        val feed = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VoiceGroupWithTopicActivity.start(feed, VoiceGroupTopic(7L, "Travel", "Trips", ""))
        val controller = Robolectric.buildActivity(VoiceGroupWithTopicActivity::class.java, shadowOf(feed).nextStartedActivity).setup()
        val page = controller.get()
        // The title is checked right after setup, before any wait on the server.
        assertEquals("Travel", page.findViewById<TextView>(R.id.voice_group_topic).text.toString())

        // Looked up inside voice_group_content, so only the list in that container is taken.
        val list = page.findViewById<android.view.ViewGroup>(R.id.voice_group_content).findViewById<RecyclerView>(R.id.recycler_view)
        // A hard cast: it throws unless the adapter is already a RecommendAdapter when setup
        // returns.
        until { (list.adapter as RecommendAdapter).data.isNotEmpty() }
        val query = formOf(listQueries.first())
        // The list request must send type "5" and the topic's id, 7.
        assertEquals("5", query["type"])
        assertEquals("7", query["topicId"])
        // Lays the list out so row 0 is bound and its text can be read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sunset at the pier", row.findViewById<TextView>(R.id.tv_content).text.toString())

        page.findViewById<android.view.View>(R.id.voice_group_join_topic).performClick()
        // Read without waiting, so the join click must record the start before it returns.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(PublishVoiceGroupActivity::class.java.name, next.component!!.className)
        // The default of -1 means a missing topicId extra fails the check.
        assertEquals(7L, next.getLongExtra("topicId", -1))
        controller.pause().stop().destroy()
    }
}
