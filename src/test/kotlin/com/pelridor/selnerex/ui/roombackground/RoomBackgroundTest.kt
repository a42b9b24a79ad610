package com.pelridor.selnerex.ui.roombackground

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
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

/** The room background screen, opened from the room menu: the backgrounds the server offers; a tap puts one on the room and marks it in use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomBackgroundTest {
    private val server = LocalServer()
    private val forms = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    private fun answer(path: String, body: String) = server.answer(path) { exchange ->
        if (exchange.requestMethod == "POST") forms += exchange.text()
        body
    }

    @Test
    fun aTappedBackgroundIsPutOnTheRoom() {
        answer("/room/bg/list", """{"code":200,"message":"ok","data":[{"id":5,"name":"Sea","url":"http://localhost/sea.png","backgroundType":0,"isUse":false}]}""")
        answer("/room/bg/use", """{"code":200,"message":"ok","data":{"id":5,"name":"Sea","url":"http://localhost/sea.png","backgroundType":0}}""")
        server.start()
        CommonParamUtil.getDefaultParam() // the app builds its common request params on the main thread at start-up
        AvRoomDataManager.get().setCurrentLoggedUid(42)
        AvRoomDataManager.get().setCurrentRoomInfo(RoomInfo().apply { uid = 42; roomId = 900 })

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivity(android.content.Intent(host, RoomBackgroundActivity::class.java))
        val activity = Robolectric.buildActivity(RoomBackgroundActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.GONE, row.findViewById<View>(R.id.iv_bg_select_icon).visibility)

        row.performClick()
        val tick = {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_bg_select_icon)?.visibility
        }
        until { forms.isNotEmpty() && tick() == View.VISIBLE }
        val form = formOf(forms.single())
        assertEquals("5", form["rbId"])
        assertEquals("http://localhost/sea.png", AvRoomDataManager.get().currentRoomInfo?.background)
        assertEquals(View.VISIBLE, tick())
    }
}
