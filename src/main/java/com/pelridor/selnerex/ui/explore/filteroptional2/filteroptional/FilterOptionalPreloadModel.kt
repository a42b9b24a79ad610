package com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional

import com.pelridor.selnerex.ui.explore.filteroptional.GenderType

/**
 * State of the country and gender filter. FilterOptionalDialog edits it in place and hands the
 * same object back to its PreloadListener when it closes.
 */
class FilterOptionalPreloadModel(
    var genderType: GenderType?,
    var countryAbbr: String?,
    var countryName: String?,
    val launchType: LaunchType,
    val isMiddleEast: Boolean,
    val isInUserInfoModifyActivity: Boolean
) {

    /** Where the filter was opened from; only Session shows the title bar and close action. */
    enum class LaunchType {
        Session,
        Room,
        UserInfoUpdate
    }

    companion object {
        /** Same as the companion itself, for callers that go through a factory. */
        val factory: Companion get() = this

        fun create(
            genderType: GenderType? = GenderType.All,
            countryAbbr: String? = null,
            countryName: String? = null,
            launchType: LaunchType,
            isMiddleEast: Boolean = false,
            inUserInfoModifyActivity: Boolean = false
        ): FilterOptionalPreloadModel = FilterOptionalPreloadModel(
            genderType, countryAbbr, countryName, launchType, isMiddleEast, inUserInfoModifyActivity
        )
    }
}
