/*
 * Builds the fixed ten-slot model for the worn-medal grid. Each slot index gets a lock state from
 * the VIP level, a VIP badge drawable, and either the medal at that index or an empty placeholder.
 */
package com.pelridor.selnerex.ui.medalauthority.view

import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.Medal

data class WearMedalGridListViewUIModel(val itemUIModels: MutableList<WearingMedalGridListItemUIModel>) {
    companion object {
        fun create(
            medals: List<Medal>,
            vipMaxLevel: Int,
            isEditable: Boolean
        ): WearMedalGridListViewUIModel {
            // Unlocked slots by level: below 5 → indices 0–2; 5 → 0–3; 6 → 0–4; 7 → 0–6; 8 or
            // higher → all ten.
            return List(size = 10) {
                // Slots beyond what the VIP level unlocks stay locked
                val isLocked = when {
                    vipMaxLevel >= 8 -> false
                    vipMaxLevel == 7 -> it > 6
                    vipMaxLevel == 6 -> it > 4
                    vipMaxLevel == 5 -> it > 3
                    else -> it > 2
                }
                // The badge marks which level opens each slot: index 3 → level 5, 4 → 6, 5–6 → 7,
                // 7–9 → 8. Indices 0–2 get 0, meaning no badge.
                val vipGradeLabelDrawableRes = when (it) {
                    3 -> R.drawable.position_medal_vip_level5
                    4 -> R.drawable.position_medal_vip_level6
                    in 5..6 -> R.drawable.position_medal_vip_level7
                    in 7..9 -> R.drawable.position_medal_vip_level8
                    else -> 0
                }

                // Medals past index 9 are dropped, and missing ones leave empty slots.
                medals.getOrNull(it)?.let { medal ->
                    WearingMedalGridListItemUIModel.create(
                        medal,
                        isLocked,
                        isEditable,
                        vipGradeLabelDrawableRes
                    )
                } ?: run {
                    WearingMedalGridListItemUIModel.createEmpty(
                        isLocked,
                        isEditable,
                        vipGradeLabelDrawableRes
                    )
                }
            }.let {
                // Kept mutable so WearingMedalGridListView can replace and re-sort slots in place.
                WearMedalGridListViewUIModel(it.toMutableList())
            }
        }
    }
}
