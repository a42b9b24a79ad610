package com.pelridor.selnerex.ui.roomchangepw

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

/** The room password screen opened by an admin of someone else's room: the password goes through the admin endpoint for that room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomChangePwTest {
    private val server = LocalServer()
    private val forms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun anAdminLocksTheRoomWithAPassword() {
        server.answer("/room/updateByAdmin") { exchange ->
            forms += exchange.text()
            """{"code":200,"message":"ok","data":{"uid":9,"roomId":900,"roomPwd":"2468"}}"""
        }
        server.start()
        val room = RoomInfo().apply { uid = 9; roomId = 900; title = "Jazz" }
        AvRoomDataManager.get().setCurrentLoggedUid(42)
        AvRoomDataManager.get().setCurrentRoomInfo(room)
        AvRoomDataManager.get().addAdminMember(42)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomChangePwActivity.start(host, 3, room)
        val activity = Robolectric.buildActivity(RoomChangePwActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        activity.findViewById<EditText>(R.id.et_input).setText("2468")
        val actions = activity.findViewById<TitleBar>(R.id.title_bar).actionLayout
        actions.getChildAt(actions.childCount - 1).performClick()
        until { activity.isFinishing }
        val form = formOf(forms.single())
        assertEquals("2468", form["roomPwd"])
        assertEquals("9", form["roomUid"])
        assertEquals("Jazz", form["title"])
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
