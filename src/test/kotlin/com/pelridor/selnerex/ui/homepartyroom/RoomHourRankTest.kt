/*
 * Enters a room owned by user 7 through RoomSetup, with answers for the profile and for the hour
 * rank, where Ada ranks first. Once the owner's info is loaded, the test clicks the ranking number
 * view and takes the latest dialog as a RoomOwnerInfoDialog. It waits for that dialog's list to
 * fill and looks for Ada among the first row's texts. RoomSetup's close ends each test.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.xchat_core.manager.AvRoomDataManager
import jalvilix.RoomOwnerInfoDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The room header's hour ranking: a tap opens the sheet of the hour's rooms, which lists the rooms the server ranked by their owners. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomHourRankTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun theHourRankingListsTheRankedRoomsOwner() {
        setup.answer("/user/v4/get", """{"uid":7,"selnerexNo":700,"nick":"Ada","avatar":""}""")
        setup.answer("/room/hour/rank", """{"now":0,"countdown":600000,"lastRanks":[],
            "ranks":[{"uid":7,"nick":"Ada","avatar":"","selnerexNo":700,"live":true,"rank":1,"distance":"0"}],
            "me":{"uid":7,"nick":"Ada","avatar":"","selnerexNo":700,"live":true,"rank":1,"distance":"0"}}""")
        setup.enter(owner = 7)
        // The header is clicked only after the owner's info has reached AvRoomDataManager.
        until { AvRoomDataManager.get().roomOwnerUserInfo != null }

        setup.page!!.requireView().findViewById<View>(R.id.room_ranking_number_view).performClick()
        // The cast fails if some other dialog was the last one shown.
        val sheet = ShadowDialog.getLatestDialog() as RoomOwnerInfoDialog
        val list = sheet.findViewById<RecyclerView>(R.id.common_id_recycler_view)!!
        until { (list.adapter?.itemCount ?: 0) > 0 }
        val row = list.laidOutRow(0).textsOf()
        // The row's texts serve as the failure message, so a failure shows what the row held.
        assertTrue(row.toString(), "Ada" in row)
    }
}
