package com.pelridor.selnerex.ui.pay.view.giftpanelcolumn

import com.google.gson.Gson
import com.pelridor.xchat_core.room.UserLevelDetails
import org.junit.Assert.assertEquals
import org.junit.Test

/** The gift panel's level column: the server's level details become the level name, the gold still needed and the bar. */
class RoomLevelColumnTest {

    private fun column(json: String) = RoomLevelUIModel.fromUserLevelDetails(Gson().fromJson(json, UserLevelDetails::class.java))

    @Test
    fun theShareOfTheLevelDoneFillsTheBarOutOfAHundred() {
        assertEquals(RoomLevelUIModel("Lv.12", 300, 37, 100),
            column("""{"levelName":"Lv.12","leftGoldNum":300,"levelPercent":0.375,"uid":7}"""))
        assertEquals(100, column("""{"levelName":"Lv.13","leftGoldNum":0,"levelPercent":1.0}""").currentLevelProgress)
        // missing details show an empty column
        assertEquals(RoomLevelUIModel("", 0, 0, 100), column("{}"))
    }
}
