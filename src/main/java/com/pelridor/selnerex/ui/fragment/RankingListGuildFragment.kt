/*
 * A ranking page that reuses the room ranking fragment with the fixed rank type 4. An item click
 * opens a web page built from the item's uid. The rank is always hidden. The refresh colour and
 * per-period analytics events are its own.
 */
package com.pelridor.selnerex.ui.fragment

import android.os.Bundle
import android.view.View
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager

/**
 * 公会榜
 */
open class RankingListGuildFragment : RankingListRoomFragment() {

    override fun getItemHeadLayoutId(): Int = R.layout.item_head_ranking_list_guild

    override fun onItemClick(view: View?, item: RankingListItemUIModel?) {
        item?.let { CommonWebViewActivity.start(mContext, UriProvider.familyDetailInfo(it.uid)) }
    }

    /**
     * isRankVisible is read once, when the adapter is built in initView. So the rank is hidden for
     * this page from the start.
     */
    override fun isRankVisible(): Boolean = false

    override fun initView() {
        super.initView()

        //修改刷新控件的背景色
        refreshLayout?.setPrimaryColorsId(R.color.color_86DBFF)
    }

    override fun trackPeriodClick() {
        //click_guild_day   click_guild_week  click_guild_total
        when (period) {
            1 -> StatisticManager.get().onEvent("click_guild_day")
            2 -> StatisticManager.get().onEvent("click_guild_week")
            else -> StatisticManager.get().onEvent("click_guild_total")
        }
    }

    companion object Factory {

        /**
         * 创建
         */
        fun newInstance(index: Int): RankingListGuildFragment {
            val args = Bundle()
            // Type 4 is the only type for which loadRank checks groupMap2 for a "group2" key when
            // building the top-three header.
            args.putInt("type", 4)
            args.putInt("index", index)
            val fragment = RankingListGuildFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
