/*
 * Ranking list screen built on RankingListRoomFragment. It keeps the parent's list and refresh
 * behaviour and changes only a few hooks: its own header layout, visible rank numbers, opening a
 * profile when a row is tapped, and its own period statistics events. After the parent's data
 * setup it recolours the pull-to-refresh header.
 */
package com.pelridor.selnerex.ui.fragment

import android.os.Bundle
import android.view.View
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager

class RankingListWealthFragment : RankingListRoomFragment() {
    override fun getItemHeadLayoutId() = R.layout.item_head_ranking_list_wealth
    override fun onItemClick(view: View?, item: RankingListItemUIModel?) {
        // A null item does nothing; otherwise the item's uid opens that user's profile screen.
        item?.apply { UserInfoActivity.start(mContext, uid) }
    }

    override fun isRankVisible() = true

    override fun trackPeriodClick() {
        // Period 1 logs the day event and 2 the week event. Every other value, such as 0 or 3,
        // falls through to the total event.
        when (period) {
            1 -> StatisticManager.get().onEvent("click_gold_day")
            2 -> StatisticManager.get().onEvent("click_gold_week")
            else -> StatisticManager.get().onEvent("click_gold_total")
        }
    }

    override fun initData() {
        super.initData()
        // This runs after super.initData(), so it follows the parent's setup; when refreshLayout
        // is null the call is skipped.
        refreshLayout?.setPrimaryColorsId(R.color.color_F3A390)
    }

    companion object {
        fun newInstance(index: Int): RankingListWealthFragment {
            val bundle = Bundle()
            // The type is always 2 for this screen, while the index is passed in by the caller;
            // both are stored in the arguments Bundle, so they survive when the fragment is
            // recreated.
            bundle.putInt("type", 2)
            bundle.putInt("index", index)
            val fragment = RankingListWealthFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
