/*
 * Groups the three top ranking rows with a countdown value and the weekly top-3 users model;
 * LongHolder receives the countdown given at construction.
 */
package com.pelridor.selnerex.ui.fragment

import com.pelridor.selnerex.ui.widget.WeekRankTop3UsersUIModel

data class Top3RankingListItemUIModel(
        val top3ItemUIModel: MutableList<RankingListItemUIModel>,
        var itemCountdown: Long = 0,
        val weekRankTop3UsersUIModel: WeekRankTop3UsersUIModel?
) : LongHolder(itemCountdown) {

    companion object {

        /**
         * Always yields exactly three empty rows in an ArrayList, with itemCountdown left at 0.
         */
        fun createPlaceholder(weekRankTop3Users: WeekRankTop3UsersUIModel?): Top3RankingListItemUIModel {
            return Top3RankingListItemUIModel(
                    top3ItemUIModel = arrayListOf<RankingListItemUIModel>().apply {
                        add(RankingListItemUIModel.empty())
                        add(RankingListItemUIModel.empty())
                        add(RankingListItemUIModel.empty())
                    },
                    weekRankTop3UsersUIModel = weekRankTop3Users
            )
        }
    }
}
