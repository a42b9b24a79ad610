package com.pelridor.selnerex.ui.roomtopic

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

/** The room topic screen: it shows the current notice and description; the owner's edit is saved and the room keeps the server's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomTopicTest {
    private val server = LocalServer()
    private val forms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun theOwnerEditsTheTopic() {
        server.answer("/room/update") { exchange ->
            forms += exchange.text()
            """{"code":200,"message":"ok","data":{"uid":42,"roomId":900,"roomNotice":"Rules","roomDesc":"Be kind"}}"""
        }
        server.start()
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
        until { activity.isFinishing }
        val form = formOf(forms.single())
        assertEquals("Rules", form["roomNotice"])
        assertEquals("Be kind", form["roomDesc"])
        assertEquals("42", form["roomUid"])
        assertEquals("Rules", AvRoomDataManager.get().currentRoomInfo?.roomNotice)
        assertEquals("Be kind", AvRoomDataManager.get().currentRoomInfo?.roomDesc)
    }
}
