/*
 * Shows the activity banner list page inside a bare FragmentActivity after a login against a local
 * server, waits for the list's adapter to fill from the server's one-banner answer, and checks
 * that the first laid-out row shows that banner's theme.
 */
package com.pelridor.selnerex.ui.activitybanner

import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.hostPage
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Explore → activity banners: the running banners are listed on the page's first show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class ActivityBannerListTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theBannersAreListedOnFirstShow() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/banner/act/list", """[{"id":1,"uid":7,"nick":"Ada","bannerUrl":"","theme":"Quiz night","desc":"","start":1700000000000,
            "end":4102444800000,"countdown":86400000,"status":1}]""")
        server.answerData("/", "null")
        server.start()
        logInAs(42)

        // hostPage commits the page with commitNow, so its view exists when requireView() is
        // called.
        val page = ActivityBannerFragment.newInstance()
        val controller = hostPage(page)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_base_list)
        // The list fills only after the request returns; the ?: 0 covers an adapter not yet set.
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // The row's holder exists only once laidOutRow has laid the list out; "in" lets the theme
        // sit inside a longer text.
        assertTrue(list.laidOutRow(0).textsOf().any { "Quiz night" in it })
        controller.pause().stop().destroy()
    }
}
