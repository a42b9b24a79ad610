/*
 * Enters a room owned by 7 with a total wealth of 520, answering the contribution query with Ada's
 * 520 gold and the game rank with an empty list. The test checks that the header's contribution
 * view shows 520, then clicks it. It waits for the day's list in the contribution dialog to fill
 * and looks for Ada in the first row.
 */
package com.pelridor.selnerex.ui.homepartyroom

import androidx.recyclerview.widget.RecyclerView
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.laidOutRow
import com.pelridor.selnerex.launcher.textsOf
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.roomcontributefirst.RoomContributeFirstFragment
import com.pelridor.selnerex.ui.widget.RoomContributionDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The room header's wealth: it shows what was given in the room, and a tap opens the room's ranking with those who gave. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RoomRankingTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun tappingTheWealthOpensTheRankingOfItsSenders() {
        setup.answer("/roomctrb/queryByType", """[{"ctrbUid":8,"nick":"Ada","sumGold":520}]""")
        setup.answer("/roomctrb/gameRank", "[]")
        setup.enter(owner = 7, room = """"totalWealth":520""")
        val wealth = setup.page!!.binding.includedBinding.contributionView
        // The view's texts serve as the failure message, so a failure shows what it held.
        assertTrue(wealth.textsOf().toString(), "520" in wealth.textsOf())

        wealth.performClick()
        // The dialog's first tab (wealth), its first page (the day's).
        val ranking = {
            setup.page!!.childFragmentManager.fragments.filterIsInstance<RoomContributionDialog>().singleOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<RoomContributeFirstFragment>()?.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull()?.view as? RecyclerView
        }
        until { (ranking()?.adapter?.itemCount ?: 0) > 0 }
        val row = ranking()!!.laidOutRow(0).textsOf()
        assertTrue(row.toString(), "Ada" in row)
    }
}
