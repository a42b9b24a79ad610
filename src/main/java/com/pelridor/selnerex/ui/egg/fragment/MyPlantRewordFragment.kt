/*
 * A paged list of the user's own records, backed by the reward list presenter and drawn by
 * PlantRewordListAdapter. initData asks the presenter for the base list fragment's currentPage and
 * pageSize. The presenter answers through onRewardsLoaded, which hands the page to showData. Load
 * more is on and pull-to-refresh is off, so later pages arrive through requestData.
 */
package com.pelridor.selnerex.ui.egg.fragment

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment
import com.pelridor.selnerex.ui.egg.adapter.PlantRewordListAdapter
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantRewardListPresenter
import com.pelridor.selnerex.ui.widget.layoutmanager.NoBugLinearLayoutManager
import com.pelridor.xchat_core.gift.EggGiftInfo
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantRewardView

@CreatePresenter(PlantRewardListPresenter::class)
class MyPlantRewordFragment : BaseMvpListFragment<PlantRewordListAdapter, PlantRewardView, PlantRewardListPresenter>(),
    PlantRewardView {
    companion object {
        fun newInstance(): MyPlantRewordFragment {
            return MyPlantRewordFragment()
        }
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun isRefreshEnabled(): Boolean = false

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return NoBugLinearLayoutManager(mContext)
    }

    override fun createAdapter(): PlantRewordListAdapter = PlantRewordListAdapter()

    override fun initData() {
        // currentPage and pageSize come from the base list fragment, so each call asks for
        // whatever page the base currently tracks.
        mvpPresenter.requestRewardRecords(currentPage, pageSize)
    }

    /**
     * The base class's request step runs first, and only then is the page requested. The request
     * therefore uses whatever currentPage the base step leaves behind.
     */
    override fun requestData() {
        super.requestData()
        initData()
    }

    /**
     * A null list is passed to showData as it is.
     */
    override fun onRewardsLoaded(rewards: List<EggGiftInfo>?) {
        showData(rewards)
    }

    override fun finish() {
        activity?.finish()
    }

    override fun dismissDialog() {
    }
}
