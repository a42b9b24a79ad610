/*
 * Holds one ranking screen's state: optional top-three and regular item models, a group map, time
 * values, rank, mycharmLevel and weekly top-three users. weekRankTop3UsersUIModels has no default,
 * so every construction must pass it.
 */
package app.ranking

import com.pelridor.selnerex.ui.fragment.RankingListItemUIModel
import com.pelridor.selnerex.ui.fragment.Top3RankingListItemUIModel
import com.pelridor.selnerex.ui.widget.WeekRankTop3UsersUIModel

data class RankingListUIModel(
    var top3ItemUIModel: Top3RankingListItemUIModel?,
    var normalItemUIModel: List<RankingListItemUIModel>?,
    var groupList: Map<String, String>? = null,
    val now: Long = 0L,
    var countdown: Long = 0L,
    var rank: Long = 0L,
    var mycharmLevel: Int = 0,
    val weekRankTop3UsersUIModels: WeekRankTop3UsersUIModel?
)
