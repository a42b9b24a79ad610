/*
 * Describes one banner page as a start icon, a text and an end icon. It builds the standard
 * three-page set either with placeholder text or from a RoomHourJalviLixModel.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import com.pelridor.selnerex.R

/**
 * @param startDrawable 图片资源id
 * @param contentValue 内容
 * @param endDrawable 图片资源id
 */
data class RankingBannerItem(
    val startDrawable: Int,
    val contentValue: String,
    val endDrawable: Int
) {
    override fun toString(): String {
        return "RoomHourRankingBannerItemUIModel(startDrawable=$startDrawable, contentValue=$contentValue, endDrawable=$endDrawable)"
    }

    companion object {

        /**
         * Indexed 0 to 2 in step with endDrawables. Both factories read position i from each
         * array, so both arrays must keep three entries.
         */
        val startDrawables = arrayOf(
            R.drawable.icon_huo,
            R.drawable.ic_small_coin,
            R.drawable.ic_small_coin
        )

        val endDrawables = arrayOf(
            R.drawable.ic_small_white_arrow_right,
            R.drawable.ic_small_yellow_arrow_up,
            R.drawable.ic_small_white_arrow_right
        )

        /**
         * For the placeholders, page 0 gets "NO.0" and pages 1 and 2 get "0".
         */
        fun createDefaultItems(): List<RankingBannerItem> = (0..2).map {
            RankingBannerItem(
                startDrawables[it], if (it == 1 || it == 2) {
                    "0"
                } else "NO.0"
                ,
                endDrawables[it]
            )

        }


        /**
         * Page 0 takes its text from rankLabel, page 1 from rankText and page 2 from count.
         */
        fun createItems(uiModel: RoomHourJalviLixModel): List<RankingBannerItem> = (0..2).map { index ->
            RankingBannerItem(
                startDrawables[index],
                when (index) {
                    1 -> uiModel.rankText
                    2 -> uiModel.count
                    else -> uiModel.rankLabel
                },
                endDrawables[index]
            )
        }

    }
}
