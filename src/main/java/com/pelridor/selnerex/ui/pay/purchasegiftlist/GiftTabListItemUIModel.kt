/*
 * Builds the gift panel's tab list: buildTabItems picks localized tab names, pairs each name with
 * a gift type by its position, then drops tabs that restrictions or config hide. There are two
 * position tables because including the hot CP tab shifts every later tab by one, so each name
 * list and its table must stay in the same order. Every tab starts unsorted with index 0.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.content.res.Resources
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import app.voice.RestrictionChecker
import rankinglayout.AppConfig

data class GiftTabListItemUIModel(
    val content: String,
    var currentSortStatus: SortView.Status,
    var index: Int,
    var giftType: Int
) {
    companion object {
        fun create(
            content: String,
            currentSortStatus: SortView.Status,
            index: Int = 0,
            giftType: Int = -1
        ): GiftTabListItemUIModel {
            // Plain factory; an omitted index falls back to 0 and an omitted giftType to -1.
            return GiftTabListItemUIModel(content, currentSortStatus, index, giftType)
        }

        // Maps a tab position to its gift type; positions shift when the hot CP tab is left out
        private fun resolveGiftType(position: Int, excludeHotCp: Boolean): Int {
            if (!excludeHotCp) {
                // With hot CP, position 5 is the hot CP tab (type 11) and later tabs move down
                // one, e.g. special gifts sit at 6 and map to 5.
                return when (position) {
                    0 -> 2
                    1 -> 12
                    2 -> 8
                    3 -> 6
                    4 -> 3
                    5 -> 11
                    6 -> 5
                    7 -> 4
                    8 -> 7
                    else -> -1
                }
            }
            // Without hot CP the same tabs keep their types one position earlier, so special gifts
            // at 5 still map to 5; any position past the list gives -1.
            return when (position) {
                0 -> 2
                1 -> 12
                2 -> 8
                3 -> 6
                4 -> 3
                5 -> 5
                6 -> 4
                7 -> 7
                else -> -1
            }
        }


    
        fun buildTabItems(excludeHotCp: Boolean): List<GiftTabListItemUIModel> {
            val xChatApplication: XChatApplication = XChatApplication.instance
            val resources: Resources = xChatApplication.resources
            val names: List<String> = if (excludeHotCp) {
                listOf(
                    resources.getString(R.string.room_gift),
                    resources.getString(R.string.star_light_gift),
                    resources.getString(R.string.lucky_gift),
                    resources.getString(R.string.room_custom_gift),
                    resources.getString(R.string.room_noble_gift),
                    resources.getString(R.string.room_special_gift),
                    resources.getString(R.string.room_gift_country),
                    resources.getString(R.string.room_package_store)
                )
            } else {
                listOf(
                    resources.getString(R.string.room_gift),
                    resources.getString(R.string.star_light_gift),
                    resources.getString(R.string.lucky_gift),
                    resources.getString(R.string.room_custom_gift),
                    resources.getString(R.string.room_noble_gift),
                    resources.getString(R.string.hot_cp),
                    resources.getString(R.string.room_special_gift),
                    resources.getString(R.string.room_gift_country),
                    resources.getString(R.string.room_package_store)
                )
            }
            // Gift types come from the unfiltered position before filtering, so removing the lucky
            // or star light tab later does not shift the other tabs' types.
            val baseList = names.mapIndexed { index, name ->
                create(
                    content = name,
                    currentSortStatus = SortView.Status.SORT_BY_NONE,
                    index = 0,
                    giftType = resolveGiftType(index, excludeHotCp)
                )
            }
            // Lucky and star light tabs are hidden when restricted; star light also needs its switch on
            return baseList.filterNot { item ->
                when (item.content) {
                    // Matching is by display text, so any tab whose name equals the lucky or star
                    // light string is removed the same way.
                    resources.getString(R.string.lucky_gift) ->
                        RestrictionChecker.isLimited()

                    resources.getString(R.string.star_light_gift) ->
                        RestrictionChecker.isLimited() || !AppConfig.starLightGiftEnabled

                    else -> false
                }
            }
        }
    }
}
