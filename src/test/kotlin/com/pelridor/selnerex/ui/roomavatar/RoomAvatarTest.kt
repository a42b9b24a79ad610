package com.pelridor.selnerex.ui.roomavatar

import android.view.View
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.file.IFileCoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.qualerix.androidx.widget.AppToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The room avatar screen: the owner gets the upload button, and the picture the file core has uploaded
 * (its onUpload event) is sent to the server as the room's avatar, and the room shows the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomAvatarTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun theOwnersUploadedPictureBecomesTheRoomAvatar() {
        setup.answer("/room/update", """{"uid":42,"roomId":900,"avatar":"http://localhost/new.png"}""")
        setup.enter(room = """"avatar":"http://localhost/old.png"""")

        val activity = setup.open(RoomAvatarActivity::class.java) { RoomAvatarActivity.start(it) }
        assertEquals(View.VISIBLE, activity.findViewById<AppToolBar>(R.id.toolbar).ivRight.visibility)

        CoreManager.notifyClients(IFileCoreClient::class.java, "onUpload", "http://localhost/new.png")
        until { setup.posted("/room/update").isNotEmpty() && setup.room.roomCoverAvatar == "http://localhost/new.png" }
        assertEquals("http://localhost/new.png", setup.posted("/room/update").single()["avatar"])
        // The room's cover, as the room and its settings show it, is the server's answer.
        assertEquals("http://localhost/new.png", setup.room.roomCoverAvatar)
    }
}
