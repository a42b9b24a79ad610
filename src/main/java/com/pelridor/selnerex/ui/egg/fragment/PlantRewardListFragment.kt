/*
 * The prize pool grid. initData asks the presenter for the gift list, and showRewardList passes it
 * to the base list fragment's showData. That fills a three-column grid through
 * PlantRewardListAdapter. Refresh and load more are both off, so this single request fills the
 * whole grid.
 */
package com.pelridor.selnerex.ui.egg.fragment

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment
import com.pelridor.selnerex.ui.egg.adapter.PlantRewardListAdapter
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantRewardListPresenter
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.xchat_core.gift.EggGiftInfo
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantRewardView

@CreatePresenter(PlantRewardListPresenter::class)
class PlantRewardListFragment :
    BaseMvpListFragment<PlantRewardListAdapter, PlantRewardView, PlantRewardListPresenter>(),
    PlantRewardView {
    companion object {
        fun newInstance(): PlantRewardListFragment {
            return PlantRewardListFragment()
        }
    }

    /**
     * A null list is handed to showData unchanged.
     */
    override fun showRewardList(list: List<EggGiftInfo>?) {
        showData(list)
    }

    /**
     * With load more off, only the first response is shown and no further pages are requested.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun createAdapter(): PlantRewardListAdapter {
        return PlantRewardListAdapter()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Three cells per row, so nine gifts fill three rows.
        return CustomGridLayoutManager(mContext, 3)
    }

    /**
     * The empty body replaces the base class's version of this RecyclerView setup step.
     */
    override fun onSetupRecyclerView() {
    }

    override fun initData() {
        mvpPresenter.requestRewardGifts()
    }

    override fun finish() {
        activity?.finish()
    }

    override fun dismissDialog() {
    }
}
