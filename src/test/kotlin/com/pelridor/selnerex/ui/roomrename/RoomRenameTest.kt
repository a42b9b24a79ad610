package com.pelridor.selnerex.ui.roomrename

import android.app.Activity
import android.widget.EditText
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.TitleBar
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The room name screen, opened by the room settings with the room: the owner's new name goes to the server and back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomRenameTest {
    private val server = LocalServer()
    private val forms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun theOwnersNewNameIsSavedAndReturned() {
        server.answer("/room/update") { exchange ->
            forms += exchange.text()
            """{"code":200,"message":"ok","data":{"uid":42,"roomId":900,"title":"Night Owls"}}"""
        }
        server.start()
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
        until { activity.isFinishing }
        assertEquals("Night Owls", formOf(forms.single())["title"])
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Night Owls", shadowOf(activity).resultIntent.getStringExtra("key"))
    }
}
