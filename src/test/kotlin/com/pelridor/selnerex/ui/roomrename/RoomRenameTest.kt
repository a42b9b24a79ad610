package com.pelridor.selnerex.ui.roomrename

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.TitleBar
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder

/** The room name screen, opened by the room settings with the room: the owner's new name goes to the server and back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomRenameTest {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val forms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop(0)
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun theOwnersNewNameIsSavedAndReturned() {
        server.createContext("/room/update") { exchange ->
            forms += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = """{"code":200,"message":"ok","data":{"uid":42,"roomId":900,"title":"Night Owls"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        UriProvider.JAVA_WEB_URL = "http://localhost:${server.address.port}"
        val room = RoomInfo().apply { uid = 42; roomId = 900; title = "Old name" }
        AvRoomDataManager.get().setCurrentLoggedUid(42)
        AvRoomDataManager.get().setCurrentRoomInfo(room)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomRenameActivity.launch(host, 7, room)
        val started = shadowOf(host).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(RoomRenameActivity::class.java, started.intent).setup().get()
        val input = activity.findViewById<EditText>(R.id.et_input)
        assertEquals("Old name", input.text.toString())

        input.setText("Night Owls")
        val actions = activity.findViewById<TitleBar>(R.id.title_bar).actionLayout
        actions.getChildAt(actions.childCount - 1).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Night Owls", forms.single().split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }["title"])
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Night Owls", shadowOf(activity).resultIntent.getStringExtra("key"))
    }
}
