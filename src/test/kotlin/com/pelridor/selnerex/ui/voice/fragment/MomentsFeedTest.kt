/*
 * Drives the Moments tab against a local server under Robolectric. startServer registers canned
 * answers per path before each test. The moment-list handler records every request for a later
 * page of the newest feed in nextPages and fails the first such request, while the like handler
 * records request bodies in likeForms. The first test logs in and hosts the tab in a bare
 * FragmentActivity. It waits for the NewestFragment child and its adapter, then checks the row,
 * the badge, the like round trip and the topic click. The second test calls the presenter's
 * loadNextPage twice and expects page 2 both times.
 */
package com.pelridor.selnerex.ui.voice.fragment

import android.widget.RadioButton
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
import com.pelridor.selnerex.ui.voice.activity.VoiceGroupWithTopicActivity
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

/** The Moments tab: the newest moments and the topics from the server, the unread badge, a like sent to the server, a topic that opens its page, and a next page asked for again after it failed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MomentsFeedTest {
    private val server = LocalServer()
    /**
     * Written inside server handlers and read by the test's waits, so a copy-on-write list keeps
     * both sides seeing whole entries.
     */
    private val likeForms = CopyOnWriteArrayList<String>()
    /**
     * Page numbers of each newest-feed request after page 1, in arrival order; its contents also
     * decide which answer the moment-list handler gives.
     */
    private val nextPages = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        // Both tests log in, so the property is set before the server starts and before any login
        // call.
        System.setProperty("xchat.des.key", "test-key")
        // The token answer carries uid 42, which the tests wait for as currentUid after login.
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // Only the newest page (type 1) has a moment; the other pages are empty.
        server.answer("/user/moment/list") { exchange ->
            val query = exchange.requestURI.query.split('&')
            // Takes the text after the first '=', so pageNum=2 gives "2"; first throws if a
            // request carries no pageNum.
            val page = query.first { it.startsWith("pageNum=") }.substringAfter('=')
            // Only newest-feed pages after the first are recorded, so the initial page-1 load and
            // the other feed types never count.
            if (query.contains("type=1") && page != "1") nextPages += page
            // Page 1 of type 1 returns the single moment with id 11 and 3 likes; every other page
            // and type gets an empty array.
            val moments = if (query.contains("type=1") && page == "1")
                """[{"id":11,"uid":77,"nick":"Bo","context":"Hello from the sea","likeNum":3,"isLike":false,"playerNum":0,"itemType":0,"picList":[{"url":"http://localhost/p.png"}]}]""" else "[]"
            // The first ask for the newest page 2 meets a busy server.
            if (nextPages == listOf("2")) """{"code":500,"message":"busy","data":null}""" else """{"code":200,"message":"ok","data":$moments}"""
        }
        // One topic, id 7; it becomes the header row and is what the click later opens.
        answer("/user/moment/listMomenTopic", """[{"id":7,"title":"Travel","description":"Trips","picUrl":""}]""")
        // The unread count; the first test expects msg_number to read "2".
        answer("/user/moment/newMsg", "2")
        // Keeps the raw request body so the test can read momentId from it with formOf.
        server.answer("/user/moment/like") { likeForms += it.text(); """{"code":200,"message":"ok","data":null}""" }
        // Any other path the app calls gets a success answer with null data.
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    /**
     * Wraps data in the code-200 envelope, so each caller passes only the data part.
     */
    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        // Run after the server stops, so the next test starts without this test's app process
        // state.
        endAppProcess()
    }

    @Test
    fun theNewestMomentsShowAndALikeReachesTheServer() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // Login finishes asynchronously; uid 42 from the token answer marks it done.
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // The main screen holds the tab as one of its pages.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val tab = FindVoiceGroupFragment()
        // commitNow attaches the tab at once, so its child fragments can be searched right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        until { tab.childFragmentManager.fragments.any { it is NewestFragment && it.view != null } }
        val newest = tab.childFragmentManager.fragments.first { it is NewestFragment }
        val list = newest.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as RecommendAdapter
        // The topic header comes first, then the moment.
        until { adapter.data.isNotEmpty() && adapter.headerLayoutCount == 1 }
        val row = rowAt(list, 1)!!
        assertEquals("Hello from the sea", row.findViewById<TextView>(R.id.tv_content).text.toString())
        until { tab.requireView().findViewById<TextView>(R.id.msg_number).text.toString() == "2" }

        // The click should send momentId 11 and raise the shown count from 3 to 4.
        row.findViewById<RadioButton>(R.id.rb_like).performClick()
        // The row is looked up again on each try because the adapter may rebind it after the like.
        until { likeForms.isNotEmpty() && rowAt(list, 1)?.findViewById<RadioButton>(R.id.rb_like)?.text?.toString() == "4" }
        assertEquals("11", formOf(likeForms.first())["momentId"])
        assertEquals("4", rowAt(list, 1)!!.findViewById<RadioButton>(R.id.rb_like).text.toString())

        val topics = rowAt(list, 0)!!.findViewById<RecyclerView>(R.id.topic_recycler_view)
        // The first topic row is topic 7; clicking it starts the topic page with that topic as a
        // serializable extra.
        rowAt(topics, 0)!!.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(VoiceGroupWithTopicActivity::class.java.name, next.component!!.className)
        assertEquals(7L, (next.getSerializableExtra("VoiceGroupTopic") as VoiceGroupTopic).id)
        // Moves the host through the end of its life before the server stops.
        controller.pause().stop().destroy()
    }

    @Test
    fun aNextPageThatFailedIsAskedForAgain() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val tab = FindVoiceGroupFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        until { tab.childFragmentManager.fragments.any { it is NewestFragment && it.view != null } }
        val newest = tab.childFragmentManager.fragments.first { it is NewestFragment } as NewestFragment
        until { (newest.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as RecommendAdapter).data.isNotEmpty() }
        // Loading more twice, as the list does when the first try fails: the second asks for page 2 again.
        newest.mvpPresenter.loadNextPage("1", "")
        // One recorded entry means the first request was answered 500, because nextPages then
        // equalled ["2"].
        until { nextPages.size == 1 }
        // Waits one more second after that request is recorded, so the failed answer has time to
        // come back before the second call.
        val answered = System.currentTimeMillis() + 1000
        until { System.currentTimeMillis() > answered }
        newest.mvpPresenter.loadNextPage("1", "")
        until { nextPages.size == 2 }
        // Both calls asked for page 2, so the failure did not advance the page number; the second
        // request was answered 200 because nextPages already held two entries.
        assertEquals(listOf("2", "2"), nextPages.toList())
        controller.pause().stop().destroy()
    }

    private fun rowAt(list: RecyclerView, position: Int): android.view.View? {
        // Measuring and laying out at 1080x1920 creates the view holders; without it,
        // findViewHolderForAdapterPosition finds nothing in a test that never draws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Null when no holder is bound at that position after layout.
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }
}
