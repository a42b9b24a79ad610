/*
 * Checks the country room list with Robolectric and a local server. startServer answers login, the
 * user's profile with country SA and a page of two rooms, and it records each room request's query
 * as a map. The test logs in, waits until the cached profile has that country, hosts
 * NewRoomsFragment and waits for both rows. It then checks the request and the second row, taps
 * that row and reads the activity the tap started, and stopServer stops the server afterwards.
 */
package com.pelridor.selnerex.ui.newrooms

import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.hostPage
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The Home tab's country rooms: opening it lists the rooms of the user's country, and a tap on one opens that room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class CountryRoomsTest {
    private val server = LocalServer()
    /**
     * Holds one parsed query per /home/v3/new/room request; the handler appends them and the test
     * reads them.
     */
    private val queries = CopyOnWriteArrayList<Map<String, String>>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        server.answerLogin()
        server.answerData("/user/v4/get", """{"uid":42,"erbanNo":4242,"nick":"Ada","avatar":"","country":"SA","gender":1,"userRoles":[]}""")
        // Both rooms are in SA; the second one, with uid 907 and room id 5907, is the one the test
        // taps.
        server.answer("/home/v3/new/room") { exchange ->
            queries += formOf(exchange.requestURI.rawQuery)
            """{"code":200,"message":"ok","data":{"roomList":[
              {"uid":906,"roomId":5906,"title":"Riyadh nights","type":3,"onlineNum":7,"country":"SA","valid":true},
              {"uid":907,"roomId":5907,"title":"Desert songs","type":3,"onlineNum":3,"country":"SA","valid":true}]}}"""
        }
        // Root path: success with null data.
        server.answer("/") { """{"code":200,"message":"ok","data":null}""" }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun theCountrysRoomsShowAndATapOpensTheRoom() {
        logInAs(42)
        // Earlier tests in this process may have left another user 42 in the cache: fetch this one.
        CoreManager.getCore(IUserCore::class.java).requestUserInfo(42)
        // Waits for the fresh profile, so the list's first request can carry SA as its country.
        until { CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.country == "SA" }
        // The home page holds the country list as one of its pages.
        val page = NewRoomsFragment.create()
        val controller = hostPage(page)
        val host = controller.get()
        val list = page.requireView().findViewById<RecyclerView>(R.id.common_id_recycler_view)
        until { (list.adapter?.itemCount ?: 0) == 2 }
        // The first request asks for page 1 of the rooms of the profile's country.
        assertEquals("SA", queries.first()["country"])
        assertEquals("1", queries.first()["pageNum"])
        val second = list.laidOutRow(1)
        // On failure the message lists every text in the row.
        assertTrue(second.textsOf().toString(), second.textsOf().contains("Desert songs"))

        second.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        // ROOM_UID carries the room's uid, 907, and not its roomId, 5907.
        assertEquals(907L, next.getLongExtra("ROOM_UID", 0L))
        controller.pause().stop().destroy()
    }
}
