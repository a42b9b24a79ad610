package com.pelridor.selnerex.ui.roomsetting

import android.app.Activity
import android.os.Looper
import android.view.View
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomModeDialogFragment
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The room settings, opened from the room's menu by the owner: the room mode row shows the server's modes, the room's own one (crown) in use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomSettingTest {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val modeForms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop(0)
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun theOwnersRoomModeRowShowsTheServersModes() {
        server.createContext("/room/list/roomMode") { exchange ->
            modeForms += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = """{"code":200,"message":"ok","data":[{"modeType":1,"free":true},
                {"modeType":6,"free":true}]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.createContext("/") { exchange ->
            val bytes = """{"code":200,"message":"ok"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val base = "http://localhost:${server.address.port}"
        UriProvider.JAVA_WEB_URL = base
        XChatApplication.initRxNet(base)
        CommonParamUtil.getDefaultParam() // the app builds its common request params on the main thread at start-up
        AvRoomDataManager.get().setCurrentLoggedUid(42)
        AvRoomDataManager.get().setCurrentRoomInfo(RoomInfo().apply { uid = 42; roomId = 900; title = "Night Owls"; roomMode = 6 })

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomSettingActivity.start(host) // as the room menu's settings item does
        val activity = Robolectric.buildActivity(RoomSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        activity.findViewById<View>(R.id.room_set_seats_cell_container).performClick()

        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<RoomModeDialogFragment>().singleOrNull() }
        val deadline = System.currentTimeMillis() + 10_000
        // The list comes first; the room's own mode is then selected and bound.
        while ((dialog()?.view == null || dialog()!!.binding.modeName.text.isNullOrEmpty()) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val binding = dialog()!!.binding
        assertTrue(modeForms.single().contains("roomId=900"))
        assertEquals(2, binding.recyclerViewRoomMode.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.room_mode_crown), binding.modeName.text.toString())
        assertEquals(activity.getString(R.string.room_mode_using), binding.use.text.toString())
    }
}
