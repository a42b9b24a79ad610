/*
 * Enters a room as user 7 through RoomSetup and works the RoomMenuBottomSheetDialog. One test
 * opens the sheet with iconRoomMenu and clicks its room mode entry. It checks that
 * RoomModeDialogFragment has a view and that the sheet no longer shows. The other test waits for
 * the game list to hold a type 18 game, then opens the sheet with room_more_image_view. It checks
 * that the Daily tasks entry starts CommonWebViewActivity at BaseUrl.ROOM_DAILY_TASK. Entries are
 * found by text with findText and clicked at their first clickable ancestor.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.rank.GameService
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomMenuBottomSheetDialog
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomModeDialogFragment
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.common.BaseUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The room's more sheet: the owner taps its room mode item and the room mode dialog opens over the room, and the sheet closes;
 * the game list loaded on entering the room gives the sheet (here opened by the header's more button) the room's daily
 * task, which opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomMenuTest {
    private val setup = RoomSetup(uid = 7)

    @After
    fun stop() = setup.close()

    @Test
    fun theMenusRoomModeItemOpensTheRoomModeDialog() {
        setup.answer("/room/list/roomMode", // the dialog closes on an empty list
            """[{"modeType":1,"free":true},{"modeType":6,"free":true}]""")
        setup.enter(room = """"title":"Ada's room"""")
        val activity = setup.screen

        activity.findViewById<View>(R.id.iconRoomMenu).performClick()
        val sheet = ShadowDialog.getLatestDialog() as RoomMenuBottomSheetDialog
        // Looked up again on each poll, because the sheet's entries appear after it opens.
        val modeItem = { findText(sheet.window!!.decorView, activity.getString(R.string.room_mode)) }
        until { modeItem() != null }
        // The TextView may have no listener of its own; the walk clicks the first ancestor that
        // does, and first() throws if none does.
        generateSequence(modeItem()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // singleOrNull gives null while the dialog is absent, and also if two are attached.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<RoomModeDialogFragment>().singleOrNull() }
        // The dialog's own list is RoomSettingTest's job.
        until { dialog()?.view != null }
        assertNotNull(dialog()?.view)
        // The sheet is checked only after the dialog's view exists.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun theMenusDailyTaskFromTheGameListOpensItsPage() {
        // One game of type 18 whose title, Daily tasks, is the text searched for in the sheet.
        setup.answer("/game/V2/list", """[{"gameId":7,"name":"daily","title":"Daily tasks","event":"","icon":"","prodUrl":"","testUrl":"","show":true,"sort":1,"newTag":false,"type":18}]""")
        setup.enter()
        val activity = setup.screen
        // The sheet is opened only after GameService holds the type 18 game.
        until { GameService.instance.gameList?.any { it.type == 18 } == true }

        activity.findViewById<View>(R.id.room_more_image_view).performClick()
        val sheet = ShadowDialog.getLatestDialog() as RoomMenuBottomSheetDialog
        val item = { findText(sheet.window!!.decorView, "Daily tasks") }
        until { item() != null }
        assertNotNull(item())
        generateSequence(item()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // Takes started intents one by one, skipping others, until one targets
        // CommonWebViewActivity; if none does, the sequence ends at null and first() throws.
        val page = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == CommonWebViewActivity::class.java.name }
        assertEquals(BaseUrl.ROOM_DAILY_TASK, page.getStringExtra("url"))
    }

    /**
     * Depth-first, the first TextView whose text equals text exactly, or null.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
