package com.pelridor.xchat_core.gift

import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** The gift list: fetched from the server into the local gift table, then asked for by version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class GiftListTest {
    private lateinit var server: HttpServer
    private val askedVersions = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/gift/all") { exchange ->
            askedVersions += exchange.requestURI.query.substringAfter("giftVersion=").substringBefore('&')
            val body = """{"code":200,"message":"ok","data":{"giftVersion":"7","gift":[
                {"giftId":11,"giftType":2,"giftName":"Rose"},{"giftId":12,"giftType":3,"giftName":"Lucky box"}]}}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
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

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun theListIsKeptByTypeAndItsVersionAskedForNextTime() {
        val giftCore = CoreManager.getCore(IGiftCore::class.java)
        giftCore.requestGiftInfos(false)
        waitFor { giftCore.getGiftInfosByType(2).isNotEmpty() }
        assertEquals(listOf("Rose"), giftCore.getGiftInfosByType(2).map { it.giftName })
        assertEquals(listOf(12), giftCore.getGiftInfosByType(3).map { it.giftId })

        giftCore.requestGiftInfos(false)
        waitFor { askedVersions.size == 2 }
        assertEquals(listOf("0", "7"), askedVersions)
    }
}
