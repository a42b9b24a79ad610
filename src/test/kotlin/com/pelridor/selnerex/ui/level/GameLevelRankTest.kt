package com.pelridor.selnerex.ui.level

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.xchat_core.UriProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The game rank of the day: the server's top players (ranks from 100 on left out) and the user's own place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class GameLevelRankTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // utilcode's own manifest provider does this at process start on a phone (the kept manifest lacks it).
        com.blankj.utilcode.util.Utils.init(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/game/V2/rank/day") { exchange ->
            val ranks = listOf(1, 2, 3, 4, 150).joinToString(",") { user(it, "P$it") }
            val bytes = """{"code":200,"message":"ok","data":{"me":${user(150, "Me")},"ranks":[$ranks]}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val base = "http://localhost:${server.address.port}"
        UriProvider.JAVA_WEB_URL = base
        XChatApplication.initRxNet(base)
    }

    @After
    fun stopServer() {
        server.stop(0)
        endAppProcess()
    }

    private fun user(rank: Int, nick: String) =
        """{"uid":$rank,"nick":"$nick","avatar":"","selnerexNo":"${1000 + rank}","rank":$rank,"score":${5000 - rank}}"""

    @Test
    fun theTopPlayersAndMyPlaceAreShown() {
        // As the room's game centre starts it.
        val intent = Intent(ApplicationProvider.getApplicationContext<android.content.Context>(), GameLevelRankActivity::class.java)
        val activity = Robolectric.buildActivity(GameLevelRankActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while ((activity.binding.recyclerView.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A header row with the first three, then rank 4; rank 150 is not listed.
        assertEquals(2, activity.binding.recyclerView.adapter!!.itemCount)
        assertEquals("Me", activity.binding.userName.text.toString())
        assertEquals("99+", activity.binding.myRank.text.toString())
        assertEquals("ID:1150", activity.binding.userId.text.toString())
    }
}
