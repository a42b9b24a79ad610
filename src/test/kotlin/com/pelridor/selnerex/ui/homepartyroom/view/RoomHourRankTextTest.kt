/*
 * Plain Robolectric checks of `RoomHourJalviLixModel`'s display values for the hourly ranking: the
 * rank label cut-off at 50, the top room's string, and the `k` shortening of contribution and
 * distance. The `room` helper fills in only the values each case needs.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.config.BasicConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The room's hourly ranking banner: its rank label, its contribution text, and the gap to the room above. */
@RunWith(RobolectricTestRunner::class)
class RoomHourRankTextTest {

    /**
     * The constructor takes distance first, then rank, the fixed "88" and water.
     */
    private fun room(rank: Int, water: Double, distance: Double = 0.0) = RoomHourJalviLixModel(distance, rank, "88", water)

    @Test
    fun ranksPastFiftyShareOneLabel() {
        assertEquals("NO.7", room(7, 0.0).rankLabel)
        assertEquals("NO.50", room(50, 0.0).rankLabel)
        // Rank 50 still shows its own number, and any rank from 51 on shows "NO.50+".
        assertEquals("NO.50+", room(51, 0.0).rankLabel)
    }

    @Test
    fun theFirstRoomIsTopOfTheListAndTheOthersShowTheirContribution() {
        val context = RuntimeEnvironment.getApplication()
        // Set before `rankText` is read, since the first case compares against a string resource.
        BasicConfig.appContext = context
        assertEquals(context.getString(R.string.s_1860_top_of_the_list), room(1, 5_000_000.0).rankText)
        assertEquals("999999", room(2, 999_999.0).rankText)
        // 1,234,567 / 1000 = 1234.567, shown as "1234k", so the fraction is cut off rather than
        // rounded; 999,999 stays whole.
        assertEquals("1234k", room(2, 1_234_567.0).rankText)
        // The distance 2,500 / 1000 = 2.5 keeps its decimal as "2.5k".
        assertEquals("2.5k", room(3, 0.0, distance = 2_500.0).count)
    }
}
