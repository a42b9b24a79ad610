/*
 * Drives the medal screens through Robolectric against a local HTTP server. startServer registers
 * canned replies for login, the medal lists, the rank and the wear call, each wrapped by answer in
 * a code-200 envelope, and then starts the server. openMedals logs in, waits for the ticket and
 * launches MedalAuthorityActivity the way the app does. The two screen tests read the screen's
 * fragments and wait with until for the server's data. The last test works on
 * WearingMedalGridListView alone and makes no request, and stopServer stops the server after every
 * test.
 */
package com.pelridor.selnerex.ui.medalauthority

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.medalauthority.fragment.MedalAuthorityFragment2
import com.pelridor.selnerex.ui.medalauthority.fragment.MedalRankFragment
import com.pelridor.selnerex.ui.medalauthority.view.WearMedalGridListViewUIModel
import com.pelridor.selnerex.ui.medalauthority.view.WearingMedalGridListItemUIModel
import com.pelridor.selnerex.ui.medalauthority.view.WearingMedalGridListView
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * My medals: in edit mode a medal I own, tapped in its tab, joins the worn ones, and saving sends the worn medals in slot order;
 * the rank page lists the ranked users as soon as the page is made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MedalAuthorityTest {
    private val server = LocalServer()
    /**
     * Holds the raw query strings the /medal/wear/v2 handler receives; the handler appends them
     * and the test reads them, so the list is a CopyOnWriteArrayList that can be read while it is
     * appended to.
     */
    private val wearQueries = CopyOnWriteArrayList<String>()

    /**
     * Builds the JSON for one owned medal with the given id and name and empty image URLs;
     * medal(5, "Star") gives {"id":5,"name":"Star",...}.
     */
    private fun medal(id: Int, name: String) = """{"id":$id,"name":"$name","have":true,"url":"","urlMin":""}"""

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token") { """{"uid":42,"access_token":"tok"}""" }
        answer("/oauth/ticket") { """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""" }
        // type 0 is the worn list; type 1 the first tab's medals.
        answer("/medal/list") { query ->
            when {
                // The worn list holds Moon (3) alone before any tap.
                query.contains("type=0") -> "[${medal(3, "Moon")}]"
                // The tab lists Moon (3) and Star (5), so Star sits at adapter position 1, the row
                // that aTappedMedalIsWornAndSaved taps.
                query.contains("type=1") -> "[${medal(3, "Moon")},${medal(5, "Star")}]"
                else -> "[]"
            }
        }
        // Two ranked rows, Bo and Ann, give the item count of 2 that
        // theRankListsItsRowsOnFirstShow waits for; uid 42 matches the uid in the /oauth/token
        // reply.
        answer("/medal/rank") { """{"uid":42,"nick":"Ann","rank":2,"myScore":1,"myWear":[],"list":[{"uid":7,"nick":"Bo","score":3,"wear":[]},{"uid":42,"nick":"Ann","score":1,"wear":[]}]}""" }
        // Records each wear query before replying, so the test can read the medalIds it was sent.
        answer("/medal/wear/v2") { query -> wearQueries += query; "[${medal(3, "Moon")},${medal(5, "Star")}]" }
        // Requests to the root path get success with null data.
        answer("/") { "null" }
        server.start()
    }

    /**
     * Wraps the text that data builds in a code-200 envelope; data gets the raw, still URL-encoded
     * query, or an empty string when the request has none.
     */
    private fun answer(path: String, data: (String) -> String) = server.answer(path) { exchange ->
        """{"code":200,"message":"ok","data":${data(exchange.requestURI.rawQuery ?: "")}}"""
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    private fun openMedals(): ActivityController<MedalAuthorityActivity> {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // Blocks until the ticket from the /oauth/ticket reply is in place, so the screen opens on
        // a finished login.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // What the Me tab's medal item calls.
        MedalAuthorityActivity.startActivity(host, 42, 0)
        // Builds the activity from the intent the host just started, so it gets the extras that
        // startActivity put there; setup runs it through create, start and resume.
        return Robolectric.buildActivity(MedalAuthorityActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    @Test
    fun theRankListsItsRowsOnFirstShow() {
        val controller = openMedals()
        // single() fails the test if the screen holds no rank fragment or holds more than one.
        val rank = controller.get().supportFragmentManager.fragments.filterIsInstance<MedalRankFragment>().single()
        val list = rank.requireView().findViewById<RecyclerView>(R.id.medal_rank_list)
        until { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        controller.pause().stop().destroy()
    }

    @Test
    fun aTappedMedalIsWornAndSaved() {
        val controller = openMedals()
        val activity = controller.get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MedalAuthorityFragment2>().single()
        // The first tab's fragment, whose grid shows the type=1 medals.
        val firstTab = page.data[0]
        // A lambda, so each use looks the grid up again in the tab's current view.
        val grid = { firstTab.requireView().findViewById<RecyclerView>(R.id.lv) }
        until { (grid().adapter?.itemCount ?: 0) == 2 }

        val button = page.requireView().findViewById<android.widget.TextView>(R.id.operation_medal_button)
        assertEquals(View.VISIBLE, button.visibility)
        // The first click switches to edit mode, which the save text on the button confirms.
        button.performClick()
        assertEquals(activity.getString(R.string.save), button.text.toString())
        // The grid is measured and laid out by hand so the row at position 1 has a view holder;
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, and the !!
        // would then fail.
        grid().measure(0, 0)
        grid().layout(0, 0, 1080, 1920)
        // Position 1 is Star (5); a tap on its root_layout adds it after the worn Moon.
        grid().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.root_layout).performClick()
        // The second click saves.
        button.performClick()

        until { wearQueries.isNotEmpty() }
        // The worn order is Moon and then the tapped Star, so medalIds decodes to "3,5"; decoding
        // first lets the check hold whether or not the comma arrives percent-encoded.
        assertEquals("3,5", java.net.URLDecoder.decode(wearQueries.first().substringAfter("medalIds=").substringBefore('&'), "UTF-8"))
        // After the save the button goes back to its up_medal text.
        until { button.text == activity.getString(R.string.up_medal) }
        assertEquals(activity.getString(R.string.up_medal), button.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun aMedalTakenOffFreesItsSlotForTheNextOne() {
        // Six medals with ids 1 to 6 and no other fields set.
        val medals = (1..6).map { Medal().apply { id = it } }
        val worn = WearingMedalGridListView(RuntimeEnvironment.getApplication(), null)
        // VIP 4 unlocks three slots; medals 4 and 5 were worn at a higher level and sit locked.
        worn.setUiModel(WearMedalGridListViewUIModel.create(medals.take(5), 4, true), true)
        // Slots 1 and 4 are passed to updateItem, and then medal 6, the only one not in the model,
        // is set; getItem() must then return null.
        worn.updateItem(1)
        worn.updateItem(4)
        worn.setItem(WearingMedalGridListItemUIModel.create(medals[5], false, true))
        assertNull(worn.getItem())
    }
}
