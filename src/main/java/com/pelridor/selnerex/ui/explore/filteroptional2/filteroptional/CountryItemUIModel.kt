/*
 * Turns a server country item and the filter's current state into one grid cell; the flag URL is
 * wrapped in an ImageUIModel with no priority.
 */
package com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional

import app.loginhelper.ImageUIModel
import com.pelridor.xchat_core.bean.ClientCountryV2Item

/**
 * One country cell of the filter grid; isSelected marks the country the filter currently holds.
 */
class CountryItemUIModel(
    val countryAbbr: String,
    val countryName: String,
    val continent: Int,
    val imageUIModel: ImageUIModel,
    val isMiddleEast: Boolean,
    val isHot: Boolean,
    var isSelected: Boolean
) {
    companion object {
        val factory: Companion get() = this

        /**
         * A null isMiddleEast counts as false. The cell is selected when its short code equals the
         * filter's countryAbbr, ignoring case, so no cell is selected while countryAbbr is null.
         */
        fun from(item: ClientCountryV2Item, isMiddleEast: Boolean?, preloadModel: FilterOptionalPreloadModel) =
            CountryItemUIModel(
                countryAbbr = item.countryShort,
                countryName = item.getNameOfI18N(),
                continent = item.continent,
                imageUIModel = ImageUIModel(imageUrl = item.nationFlagStr, priority = null),
                isMiddleEast = isMiddleEast == true,
                isHot = item.isHot,
                isSelected = item.countryShort.equals(preloadModel.countryAbbr, ignoreCase = true)
            )
    }
}
