/*
 * Charm ranking page built on RankingListRoomFragment: it reuses the room list with its own
 * refresh color, header layout and heart icon, opens a user's profile on item tap, and fills the
 * floating own-rank view from the cached login user.
 */
package com.pelridor.selnerex.ui.fragment

import android.os.Bundle
import android.view.View
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.fragment.view.MyselfRankDetailsUIModel
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager

class RankingListCharmFragment : RankingListRoomFragment() {

    companion object {
        fun newInstance(position: Int): RankingListCharmFragment {
            val args = Bundle()
            // type is always 1; the period comes from position, stored under "index".
            args.putInt("type", 1)
            args.putInt("index", position)
            val fragment = RankingListCharmFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun isRankVisible(): Boolean = true

    override fun initView() {
        super.initView()
        refreshLayout?.setPrimaryColorsId(R.color.color_B95AE7)
    }

    override fun onItemClick(view: View?, uiModel: RankingListItemUIModel?) {
        uiModel ?: return
        UserInfoActivity.start(mContext, uiModel.uid)
    }

    override fun updateMyselfRank(
        period: Pair<String, String>?,
        rank: Long,
        charm: Int
    ) {
        countdown = rank
        charmLevel = charm
        // A charm of 0 or the "all" period binds no model with false; rank 12 with charm 0 still
        // stores 12 in countdown but shows nothing.
        if (charm == 0 || period?.first == "all") {
            myselfRankDetailsFloatView?.bindData(null, false)
            return
        }
        val myselfCache = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        // Without a cached login user, the float view keeps whatever it showed last.
        if (myselfCache != null) {
            myselfRankDetailsFloatView?.bindData(MyselfRankDetailsUIModel.createModel(countdown, charmLevel, myselfCache, R.drawable.icon_ranking_list_heart), true)
        }
    }

    override fun getItemHeadLayoutId(): Int {
        return R.layout.item_head_ranking_list_charm
    }
}
