/*
 * Checks that IGiftCore.requestGiftInfos stores the server's list so that getGiftInfosByType
 * splits it by giftType, and that the next request sends the version the server returned. The stub
 * records each call's giftVersion query value. It always answers version 7, with a type-2 Rose and
 * a type-3 Lucky box.
 */
package com.pelridor.xchat_core.gift

import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The gift list: fetched from the server into the local gift table, then asked for by version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class GiftListTest {
    private val server = LocalServer()
    private val askedVersions = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        server.answer("/gift/all") { exchange ->
            askedVersions += exchange.requestURI.query.substringAfter("giftVersion=").substringBefore('&')
            """{"code":200,"message":"ok","data":{"giftVersion":"7","gift":[
                {"giftId":11,"giftType":2,"giftName":"Rose"},{"giftId":12,"giftType":3,"giftName":"Lucky box"}]}}"""
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theListIsKeptByTypeAndItsVersionAskedForNextTime() {
        val giftCore = CoreManager.getCore(IGiftCore::class.java)
        giftCore.requestGiftInfos(false)
        // Waits until the list has been stored.
        until { giftCore.getGiftInfosByType(2).isNotEmpty() }
        assertEquals(listOf("Rose"), giftCore.getGiftInfosByType(2).map { it.giftName })
        assertEquals(listOf(12), giftCore.getGiftInfosByType(3).map { it.giftId })

        giftCore.requestGiftInfos(false)
        until { askedVersions.size == 2 }
        // Expected: 0 on the first request, with no list stored, then 7, the version of the stored
        // answer.
        assertEquals(listOf("0", "7"), askedVersions)
    }
}
