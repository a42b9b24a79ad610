package com.pelridor.selnerex.ui.roomavatar

import android.app.Activity
import android.os.Looper
import android.view.View
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.qualerix.androidx.widget.AppToolBar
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

/**
 * The room avatar screen: the owner gets the upload button, and the picture the file core has uploaded
 * (its onUpload event) is sent to the server as the room's avatar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomAvatarTest {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val forms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop(0)
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun theOwnersUploadedPictureBecomesTheRoomAvatar() {
        server.createContext("/room/update") { exchange ->
            forms += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = """{"code":200,"message":"ok","data":{"uid":42,"roomId":900,"avatar":"http://localhost/new.png"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        UriProvider.JAVA_WEB_URL = "http://localhost:${server.address.port}"
        AvRoomDataManager.get().setCurrentLoggedUid(42)
        AvRoomDataManager.get().setCurrentRoomInfo(RoomInfo().apply { uid = 42; roomId = 900; avatar = "http://localhost/old.png" })

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomAvatarActivity.start(host)
        val activity = Robolectric.buildActivity(RoomAvatarActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<AppToolBar>(R.id.toolbar).ivRight.visibility)

        CoreManager.notifyClients(IFileCoreClient::class.java, "onUpload", "http://localhost/new.png")
        val deadline = System.currentTimeMillis() + 10_000
        while (forms.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val form = forms.single().split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        assertEquals("http://localhost/new.png", form["avatar"])
    }
}
