/*
 * Tests room search with its own local server instead of the room setup helper. It answers the
 * login, ticket and search endpoints, logs in as uid 42, and then starts the search screen from a
 * bare FragmentActivity, as the Home tab's icon does. Typing a word and sending the IME search
 * action must query the server with that word as key and list the found room by its title. A tap
 * on the row's container must then start the profile screen for the room owner's uid. After each
 * test the server is stopped and the app process ended.
 */
package com.pelridor.selnerex.ui.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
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
import java.util.concurrent.CopyOnWriteArrayList

/** The Home tab's search: the typed words go to the server, the rooms found are listed, and a tap on one opens its owner's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class SearchRoomsTest {
    private val server = LocalServer()
    /**
     * Raw query strings of every search request, recorded by the server handler and read by the
     * test.
     */
    private val queries = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        // Set before the login call below, so that it is in place when login runs.
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // uid 903 is the owner whose profile the tap must open; roomId 5903 differs from it, so
        // the final assertion can tell which id was passed.
        server.answer("/search/room") { exchange ->
            queries += exchange.requestURI.rawQuery
            """{"code":200,"message":"ok","data":[{"uid":903,"roomId":5903,"title":"Jazz night","nick":"Dee","valid":true,"selnerexNo":"9030"}]}"""
        }
        // Registered for the root path to answer the app's other calls with null data.
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    /**
     * Wraps data in the same code, message and data envelope that the other answers use.
     */
    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theTypedWordsFindRoomsAndATapOpensTheOwnersProfile() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // Login completes asynchronously, and the uid 42 from the token answer shows that it has
        // finished.
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // What the Home tab's search icon calls.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SearchActivity.start(home)
        // The intent that start() fired is handed to buildActivity, so the search screen gets
        // whatever extras start() put in it.
        val controller = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val search = controller.get()
        val edit = search.findViewById<EditText>(R.id.search_edit)
        edit.setText("jazz")
        // IME_ACTION_SEARCH stands for the keyboard's search key, which starts the query.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val list = search.findViewById<RecyclerView>(R.id.search_recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // formOf parses the raw query, so key holds the decoded typed word.
        assertEquals("jazz", formOf(queries.first())["key"])
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Jazz night", row.findViewById<TextView>(R.id.room_title_text_view).text.toString())

        // The tap target is the row's super_gift_container view.
        row.findViewById<android.view.View>(R.id.super_gift_container).performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, next.component!!.className)
        assertEquals(903L, next.getLongExtra("userId", 0L))
        // Drives the activity to destroyed so that none of its lifecycle work is left running
        // after the test.
        controller.pause().stop().destroy()
    }
}
