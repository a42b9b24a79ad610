/*
 * Runs the recommend page against AppServer, which is started for each test and has no per-test
 * routes, so the users come from its seed. Setup starts the app process first, then the server,
 * and points UriProvider and the Rx network at the server's base before any page is built. Each
 * test logs in, waits for uid 1001, hosts the page and reads rows once the list holds the header
 * plus users.
 */
package com.pelridor.selnerex.ui.explore

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.hostPage
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.startAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional.FilterOptionalPreloadModel
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.Period

/** The Square tab's recommend page, answered by the server stand-in: a user's row shows his age, from his birth date, and his signature; a chosen country lists its users alone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RecommendAgeSignatureTest {
    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        startAppProcess()
        val base = AppServer.start()
        // The web URL and the Rx client get the same base before any request in the tests is made.
        UriProvider.JAVA_WEB_URL = base
        XChatApplication.initRxNet(base)
    }

    @After
    fun stop() = endAppProcess()

    @Test
    fun omarsRowShowsHisAgeAndSignature() {
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.login("5550101", "pass1234", AccountInfo.TYPE_LOGIN)
        until { auth.currentUid == 1001L }
        val page = RecommendFragment()
        val controller = hostPage(page)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // More than one item means the header plus at least one user, so row 1 is the first user.
        until { (list.adapter?.itemCount ?: 0) > 1 }

        // The seed's Omar was born on 1999-01-01 and signs "Music and rooms".
        val omar = list.laidOutRow(1)
        assertEquals("Omar", omar.findViewById<TextView>(R.id.nick_text_view).text.toString())
        // The expected age is counted at run time as whole years since the birth date, so it stays
        // right as time passes. A run made the day before the birthday counts one year less than a
        // run made on the birthday.
        assertEquals("${Period.between(LocalDate.of(1999, 1, 1), LocalDate.now()).years}", omar.findViewById<TextView>(R.id.tv_age_bg).text.toString())
        assertEquals("Music and rooms", omar.findViewById<TextView>(R.id.tips_text_view).text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun choosingIndiaListsSamAlone() {
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.login("5550101", "pass1234", AccountInfo.TYPE_LOGIN)
        until { auth.currentUid == 1001L }
        val page = RecommendFragment()
        val controller = hostPage(page)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting for more than two items (the header and at least two users) makes the later drop
        // to two a real change.
        until { (list.adapter?.itemCount ?: 0) > 2 }

        // What the filter dialog hands back when India's tile is tapped; the seed's Sam alone is from India.
        page.onPreloadModel(FilterOptionalPreloadModel.factory.create(countryAbbr = "IN", countryName = "India", launchType = FilterOptionalPreloadModel.LaunchType.Session))
        // The page gets the filter result directly through onPreloadModel, without the dialog. Two
        // items then means the header and Sam.
        until { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("Sam", list.laidOutRow(1).findViewById<TextView>(R.id.nick_text_view).text.toString())
        controller.pause().stop().destroy()
    }
}
