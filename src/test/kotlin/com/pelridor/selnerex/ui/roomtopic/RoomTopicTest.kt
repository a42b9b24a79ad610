package com.pelridor.selnerex.ui.roomtopic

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

/** The room topic screen: it shows the current notice and description; the owner's edit is saved and the room keeps the server's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomTopicTest {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val forms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop(0)
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun theOwnerEditsTheTopic() {
        server.createContext("/room/update") { exchange ->
            forms += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = """{"code":200,"message":"ok","data":{"uid":42,"roomId":900,"roomNotice":"Rules","roomDesc":"Be kind"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        UriProvider.JAVA_WEB_URL = "http://localhost:${server.address.port}"
        AvRoomDataManager.get().setCurrentLoggedUid(42)
        AvRoomDataManager.get().setCurrentRoomInfo(RoomInfo().apply { uid = 42; roomId = 900; roomNotice = "Old"; roomDesc = "Hi" })

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomTopicActivity.start(host)
        val activity = Robolectric.buildActivity(RoomTopicActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fields = listOf(R.id.topic_title_edit_text, R.id.topic_content_edit_text).map { activity.findViewById<EditText>(it) }
        val notice = fields.single { it.text.toString() == "Old" }
        val desc = fields.single { it.text.toString() == "Hi" }

        notice.setText("Rules")
        desc.setText("Be kind")
        val actions = activity.findViewById<TitleBar>(R.id.title_bar).actionLayout
        actions.getChildAt(actions.childCount - 1).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val form = forms.single().split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        assertEquals("Rules", form["roomNotice"])
        assertEquals("Be kind", form["roomDesc"])
        assertEquals("42", form["roomUid"])
        assertEquals("Rules", AvRoomDataManager.get().currentRoomInfo?.roomNotice)
        assertEquals("Be kind", AvRoomDataManager.get().currentRoomInfo?.roomDesc)
    }
}
