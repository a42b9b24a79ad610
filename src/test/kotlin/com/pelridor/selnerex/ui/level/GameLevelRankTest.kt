package com.pelridor.selnerex.ui.level

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The game rank of the day: the server's top players (ranks from 100 on left out) and the user's own place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class GameLevelRankTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        server.answer("/game/V2/rank/day") {
            val ranks = listOf(1, 2, 3, 4, 150).joinToString(",") { user(it, "P$it") }
            """{"code":200,"message":"ok","data":{"me":${user(150, "Me")},"ranks":[$ranks]}}"""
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
}
