package com.pelridor.selnerex.ui.roomavatar

import android.app.Activity
import android.view.View
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.qualerix.androidx.widget.AppToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The room avatar screen: the owner gets the upload button, and the picture the file core has uploaded
 * (its onUpload event) is sent to the server as the room's avatar, and the room shows the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomAvatarTest {
    private val server = LocalServer()
    private val forms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun theOwnersUploadedPictureBecomesTheRoomAvatar() {
        server.answer("/room/update") { exchange ->
            forms += exchange.text()
            """{"code":200,"message":"ok","data":{"uid":42,"roomId":900,"avatar":"http://localhost/new.png"}}"""
        }
        server.start()
        AvRoomDataManager.get().setCurrentLoggedUid(42)
        AvRoomDataManager.get().setCurrentRoomInfo(RoomInfo().apply { uid = 42; roomId = 900; avatar = "http://localhost/old.png" })

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomAvatarActivity.start(host)
        val activity = Robolectric.buildActivity(RoomAvatarActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<AppToolBar>(R.id.toolbar).ivRight.visibility)

        CoreManager.notifyClients(IFileCoreClient::class.java, "onUpload", "http://localhost/new.png")
        val cover = { AvRoomDataManager.get().currentRoomInfo?.roomCoverAvatar }
        until { forms.isNotEmpty() && cover() == "http://localhost/new.png" }
        val form = formOf(forms.single())
        assertEquals("http://localhost/new.png", form["avatar"])
        // The room's cover, as the room and its settings show it, is the server's answer.
        assertEquals("http://localhost/new.png", cover())
    }
}
