/*
 * A ranking page that reuses the room ranking fragment with the fixed rank type 14. An item click
 * opens the user profile for that item's uid. It does not override trackPeriodClick, so it sends
 * the room ranking events.
 */
package com.pelridor.selnerex.ui.fragment

import android.os.Bundle
import android.view.View
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager

/**
 * 充值榜
 */
class RankingListRechargeFragment : RankingListRoomFragment() {

    override fun getItemHeadLayoutId(): Int = R.layout.item_head_ranking_list_recharge

    override fun onItemClick(view: View?, item: RankingListItemUIModel?) {
        item?.let { UserInfoActivity.start(mContext, it.uid) }
    }

    /**
     * The base class reads this only in createAdapter, so the cached login user at that moment
     * decides. With no cached user, the rank is shown.
     */
    override fun isRankVisible(): Boolean {
        val value = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        if (value != null && value.isMiddleEast()) { //中东用户隐藏榜单显示
            return false
        }
        return true
    }

    override fun initView() {
        super.initView()

        //修改刷新控件的背景色
        refreshLayout?.setPrimaryColorsId(R.color.color_B95AE7)
    }

    companion object Factory {

        /**
         * 创建
         */
        fun newInstance(index: Int): RankingListRechargeFragment {
            val args = Bundle()
            // Rank type 11 is sent to the server as the string "11".
            args.putInt("type", 11)
            args.putInt("index", index)
            val fragment = RankingListRechargeFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
