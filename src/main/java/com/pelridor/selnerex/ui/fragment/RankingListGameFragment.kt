/*
 * A ranking page that reuses the room ranking fragment's loading, period handling and area filter.
 * It changes only the header layout, the refresh colour and the per-period analytics events. An
 * item click opens the user profile for that item's uid.
 */
package com.pelridor.selnerex.ui.fragment

import android.os.Bundle
import android.view.View
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager

/**
 * 游戏榜
 */
open class RankingListGameFragment : RankingListRoomFragment() {

    override fun getItemHeadLayoutId(): Int = R.layout.item_head_ranking_list_game

    override fun onItemClick(view: View?, item: RankingListItemUIModel?) {
        item?.let { UserInfoActivity.start(mContext, it.uid) }
    }

    override fun isRankVisible(): Boolean = true

    override fun initView() {
        super.initView()

        //修改刷新控件的背景色
        refreshLayout?.setPrimaryColorsId(R.color.red_fd2772)
    }

    /**
     * loadRank calls this on every request, including pull-to-refresh. Period 1 and 2 have their
     * own events, and every other value falls into the total event.
     */
    override fun trackPeriodClick() {
        // click_game_day click_game_week click_game_total
        when (period) {
            1 -> StatisticManager.get().onEvent("click_game_day")
            2 -> StatisticManager.get().onEvent("click_game_week")
            else -> StatisticManager.get().onEvent("click_game_total")
        }
    }

    companion object Factory {

        /**
         * 创建
         */
        fun newInstance(type: Int, index: Int): RankingListGameFragment {
            // The rank type comes from the caller, unlike the other factories, which fix it. index
            // is read back as the period in readArguments.
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("index", index)
            val fragment = RankingListGameFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
