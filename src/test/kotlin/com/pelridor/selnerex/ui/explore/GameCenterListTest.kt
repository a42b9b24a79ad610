/*
 * Logs in through the auth core against a local server, adds the games list fragment to a bare
 * activity, and checks the request and the rows. The request must ask for category 1, and each row
 * must show its game's title and hot count. The token, ticket and user endpoints are answered for
 * the login, and the games endpoint records every query string. The list is measured and laid out
 * by hand so that its view holders exist before their texts are read.
 */
package com.pelridor.selnerex.ui.explore

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The Square tab's room games list ("more" on the games row): the games the server offers, each with its title and player count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class GameCenterListTest {
    private val server = LocalServer()
    /**
     * Holds the raw query string of each games request in arrival order. Only the first one is
     * checked.
     */
    private val gameQueries = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        // Token, ticket and user info are answered so that the login can reach uid 42 and a cached
        // user, which the wait below needs.
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        answer("/user/v4/get", """{"uid":42,"erbanNo":4242,"nick":"Ada","avatar":"","country":"SA","gender":1,"userRoles":[]}""")
        server.answer("/game/V2/listV2") { exchange ->
            gameQueries += exchange.requestURI.rawQuery
            """{"code":200,"message":"ok","data":{"roomId":5001,"gameList":[
              {"gameId":1,"name":"ludo","title":"Ludo","titleAr":"Ludo","event":"","icon":"","prodUrl":"","testUrl":"","show":true,"sort":1,"hot":120},
              {"gameId":2,"name":"fruit","title":"Fruit party","titleAr":"Fruit party","event":"","icon":"","prodUrl":"","testUrl":"","show":true,"sort":2,"hot":35}]}}"""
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
    fun theServersGamesAreListedWithTheirPlayers() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // The fragment is made only after the login has set both the uid and the cached user.
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L && CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo != null }
        // The main screen adds the list over its pages when the games row's "more" is tapped.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val games = GameCenterListFragment()
        // commitNow attaches the fragment at once, so its binding is ready on the next line.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, games).commitNow()
        val list = games.binding.recyclerView
        until { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("1", formOf(gameQueries.first())["cate"])
        // Measuring with 0, 0 (unspecified) and then laying out at 1080x1920 binds the rows.
        // Without this, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.textsOf()
        // The hot value 120 must appear as plain text somewhere in the row beside the title. The
        // row's texts form the failure message.
        assertTrue(first.toString(), first.containsAll(listOf("Ludo", "120")))
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView.textsOf()
        assertTrue(second.toString(), second.containsAll(listOf("Fruit party", "35")))
        controller.pause().stop().destroy()
    }

    /**
     * Collects the text of every TextView under a view, depth-first. Other leaf views add nothing.
     */
    private fun android.view.View.textsOf(): List<String> = when (this) {
        is android.widget.TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textsOf() }
        else -> emptyList()
    }
}
