package com.pelridor.selnerex.ui.level

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The game rank of the day: the server's top players (ranks from 100 on left out) and the user's own place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class GameLevelRankTest {
    private val server = LocalServer()
    /** The pageNum of each request, in order. */
    private val pages = CopyOnWriteArrayList<String?>()
    /** The answer to the n-th request (from 1). */
    private var answerRanks: (Int) -> String = {
        val ranks = listOf(1, 2, 3, 4, 150).joinToString(",") { user(it, "P$it") }
        """{"code":200,"message":"ok","data":{"me":${user(150, "Me")},"ranks":[$ranks]}}"""
    }

    @Before
    fun startServer() {
        server.answer("/game/V2/rank/day") { exchange ->
            pages += formOf(listOfNotNull(exchange.requestURI.rawQuery, exchange.text().ifEmpty { null }).joinToString("&"))["pageNum"]
            answerRanks(pages.size)
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    private fun user(rank: Int, nick: String) =
        """{"uid":$rank,"nick":"$nick","avatar":"","selnerexNo":"${1000 + rank}","rank":$rank,"score":${5000 - rank}}"""

    @Test
    fun theTopPlayersAndMyPlaceAreShown() {
        // As the room's game centre starts it.
        val intent = Intent(ApplicationProvider.getApplicationContext<android.content.Context>(), GameLevelRankActivity::class.java)
        val activity = Robolectric.buildActivity(GameLevelRankActivity::class.java, intent).setup().get()
        until { (activity.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // A header row with the first three, then rank 4; rank 150 is not listed.
        assertEquals(2, activity.binding.recyclerView.adapter!!.itemCount)
        assertEquals("Me", activity.binding.userName.text.toString())
        assertEquals("99+", activity.binding.myRank.text.toString())
        assertEquals("ID:1150", activity.binding.userId.text.toString())
    }

    @Test
    fun aLoadMoreAfterAFailedRefreshAsksForTheNextPage() {
        answerRanks = { n ->
            if (n == 2) """{"code":500,"message":"busy"}"""
            else """{"code":200,"message":"ok","data":{"ranks":[${(1..10).joinToString(",") { user(it, "P$it") }}]}}"""
        }
        val model = GameLevelRankViewModel()
        model.loadGameRank(false)
        until { model.rankList.value.size == 10 }
        model.loadGameRank(false)
        until { model.events.replayCache.lastOrNull() is GameLevelRankViewModel.LoadState.Failure }
        model.loadGameRank(true)
        until { model.rankList.value.size == 20 }
        // The failed refresh leaves the first page shown, so the next page is 2, not 1 again.
        assertEquals(listOf("1", "1", "2"), pages.toList())
    }
}
