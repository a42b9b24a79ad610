package com.pelridor.selnerex.ui.newrooms

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The Home tab's country rooms: opening it lists the rooms of the user's country, and a tap on one opens that room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class CountryRoomsTest {
    private val server = LocalServer()
    private val queries = CopyOnWriteArrayList<Map<String, String>>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        answer("/user/v4/get", """{"uid":42,"erbanNo":4242,"nick":"Ada","avatar":"","country":"SA","gender":1}""")
        server.answer("/home/v3/new/room") { exchange ->
            queries += formOf(exchange.requestURI.rawQuery)
            """{"code":200,"message":"ok","data":{"roomList":[
              {"uid":906,"roomId":5906,"title":"Riyadh nights","type":3,"onlineNum":7,"country":"SA","valid":true},
              {"uid":907,"roomId":5907,"title":"Desert songs","type":3,"onlineNum":3,"country":"SA","valid":true}]}}"""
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
    fun theCountrysRoomsShowAndATapOpensTheRoom() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).currentUid == 42L }
        // Earlier tests in this process may have left another user 42 in the cache: fetch this one.
        CoreManager.getCore(IUserCore::class.java).requestUserInfo(42)
        until { CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.country == "SA" }
        // The home page holds the country list as one of its pages.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val page = NewRoomsFragment.create()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.common_id_recycler_view)
        until { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("SA", queries.first()["country"])
        assertEquals("1", queries.first()["pageNum"])
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(second.textsOf().toString(), second.textsOf().contains("Desert songs"))

        second.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(AVRoomActivity::class.java.name, next.component!!.className)
        assertEquals(907L, next.getLongExtra("ROOM_UID", 0L))
        controller.pause().stop().destroy()
    }

    private fun android.view.View.textsOf(): List<String> = when (this) {
        is android.widget.TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textsOf() }
        else -> emptyList()
    }
}
