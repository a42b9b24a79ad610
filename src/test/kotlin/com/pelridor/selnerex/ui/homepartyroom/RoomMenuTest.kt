package com.pelridor.selnerex.ui.homepartyroom

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomMenuBottomSheetDialog
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomModeDialogFragment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The room's more sheet: the owner taps its room mode item and the room mode dialog opens over the room, and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomMenuTest {
    private val server = LocalServer()

    @After
    fun stop() {
        server.stop()
        AvRoomDataManager.get().release()
        endAppProcess()
    }

    @Test
    fun theMenusRoomModeItemOpensTheRoomModeDialog() {
        server.answer("/room/enterWithOpenRoom") {
            """{"code":200,"message":"ok","data":{"key":"ticket","appId":"app","liveStatus":1,
                "roomInfo":{"uid":7,"roomId":900,"title":"Ada's room","type":3}}}"""
        }
        server.answer("/room/list/roomMode") { """{"code":200,"message":"ok","data":[{"modeType":1,"free":true},{"modeType":6,"free":true}]}""" }
        server.start()
        NIMClient.getService(AuthService::class.java).login(LoginInfo("7", "t7"))
        AvRoomDataManager.get().setCurrentLoggedUid(7) // the room's owner
        MmkvPrefs.put("key_show_room_swipe_guide", false)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AVRoomActivity.start(host, 7L)
        val controller = Robolectric.buildActivity(AVRoomActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = controller.get()
        val room = { activity.supportFragmentManager.findFragmentByTag(PriteRixRoomFragment.TAG) as PriteRixRoomFragment? }
        until { room()?.view != null && AvRoomDataManager.get().currentRoomInfo != null }

        activity.findViewById<View>(R.id.iconRoomMenu).performClick()
        val sheet = ShadowDialog.getLatestDialog() as RoomMenuBottomSheetDialog
        val modeItem = { findText(sheet.window!!.decorView, activity.getString(R.string.room_mode)) }
        until { modeItem() != null }
        generateSequence(modeItem()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<RoomModeDialogFragment>().singleOrNull() }
        // The dialog's own list is RoomSettingTest's job.
        until { dialog()?.view != null }
        assertNotNull(dialog()?.view)
        assertFalse(sheet.isShowing)
        // The room screen closes, so its pages stop taking the room's events in the tests after this one.
        controller.pause().stop().destroy()
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
