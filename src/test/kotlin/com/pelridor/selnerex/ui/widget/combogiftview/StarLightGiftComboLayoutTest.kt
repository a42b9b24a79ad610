/*
 * Checks that StarLightGiftComboLayout.updateCounts matches a banner by its exact sender and gift
 * ids. Two banners, with comboIds 11-7-3 and 1-7-5, are added. A win is then posted for sender 1,
 * gift 7, and only the second banner's texts may contain the formatted win text. A plain substring
 * match would also hit the first banner, because "11-7-3" contains "1-7-".
 */
package com.pelridor.selnerex.ui.widget.combogiftview

import androidx.fragment.app.FragmentActivity
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.textsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The room's combo banners: a star-light win shows on the banner of the sender and gift that won it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class StarLightGiftComboLayoutTest {
    @After
    fun end() = endAppProcess()

    @Test
    fun aWinShowsOnItsSendersBannerNotOnOneWhoseIdHoldsTheSameDigits() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val banners = StarLightGiftComboLayout(controller.get())
        // Sender 11 and sender 1 both send gift 7 in combos.
        banners.addOrUpdateCombo(GiftComboBannerItemUIModel(title = "Uma", comboId = "11-7-3", comboCount = 2))
        // The assertion below expects this banner at child index 1 and Uma's at index 0.
        banners.addOrUpdateCombo(GiftComboBannerItemUIModel(title = "Ivo", comboId = "1-7-5", comboCount = 4))
        banners.updateCounts("1", "7", "5", "100")
        // The expected text is built from the same string resource with 5 and 100, so the check
        // does not depend on the wording.
        val win = String.format(controller.get().getString(R.string.star_light_gift_banner_win_text), "5", "100")
        // Index 0 (11-7-3) must lack the win text and index 1 (1-7-5) must show it.
        assertEquals(listOf(false, true), (0..1).map { win in banners.getChildAt(it).textsOf() })
        controller.pause().stop().destroy()
    }
}
