/*
 * Holds the drawables, title, type and API egg type that configure a rank dialog, all derived from
 * one QuaviVioDialog.QuaviVioType by the companion's create.
 */
package com.pelridor.selnerex.ui.widget.quavivio

import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse

data class QuaviVioRankListPreloadModel constructor(
    val uid: Long,
    val backgroundDrawableResId: Int,
    val itemBackgroundDrawableResId: Int,
    val title: String?,
    val type: String?,
    val tabBackgroundDrawableResId: Int,
    @UserGiftPurseEggScreenListResponse.Companion.ApiEggType
    val apiEggType: Int
) {
    companion object {
        fun create(
            uid: Long,
            quaviVioType: QuaviVioDialog.QuaviVioType,
            title: String?,
            type: String?
        ): QuaviVioRankListPreloadModel {
            val backgroundDrawableResId: Int
            val itemBackgroundDrawableResId: Int
            val tabBackgroundDrawableResId: Int
            // GOLDEN picks the golden background, item and tab-selector drawables; every other
            // type falls back to the sliver set.
            if (quaviVioType == QuaviVioDialog.QuaviVioType.GOLDEN) {
                backgroundDrawableResId = R.drawable.bg_pound_golden_reward
                itemBackgroundDrawableResId = R.drawable.bg_item_pound_golden_egg_reward
                tabBackgroundDrawableResId = R.drawable.selector_bg_pound_golden_egg_radiobutton
            } else {
                backgroundDrawableResId = R.drawable.bg_pound_sliver_reward
                itemBackgroundDrawableResId = R.drawable.bg_item_pound_sliver_egg_reward
                tabBackgroundDrawableResId = R.drawable.selector_bg_pound_egg_radiobutton
            }
            // apiEggType comes from the type's apiCode, which the rank dialog passes to
            // fetchGiftPurseRank; the uid, title and type are passed through unchanged.
            return QuaviVioRankListPreloadModel(
                uid,
                backgroundDrawableResId,
                itemBackgroundDrawableResId,
                title,
                type,
                tabBackgroundDrawableResId,
                quaviVioType.apiCode
            )
        }
    }
}
