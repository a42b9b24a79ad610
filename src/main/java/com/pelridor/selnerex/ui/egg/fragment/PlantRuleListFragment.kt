/*
 * The rules screen. initData asks the presenter for the rule lines, and showRules hands them to
 * showData. The base list fragment then places them in a vertical list, numbered by
 * PlantRuleListAdapter. Refresh and load more are off, so one request fills the list.
 */
package com.pelridor.selnerex.ui.egg.fragment

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment
import com.pelridor.selnerex.ui.egg.adapter.PlantRuleListAdapter
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantBeanRuleListPresenter
import com.pelridor.selnerex.ui.widget.layoutmanager.NoBugLinearLayoutManager
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantBeanRuleView

@CreatePresenter(PlantBeanRuleListPresenter::class)
class PlantRuleListFragment :
    BaseMvpListFragment<PlantRuleListAdapter, PlantBeanRuleView, PlantBeanRuleListPresenter>(),
    PlantBeanRuleView {
    companion object {
        fun newInstance(): PlantRuleListFragment {
            return PlantRuleListFragment()
        }
    }

    /**
     * Each string becomes one numbered row. An empty string still takes a row, but the adapter
     * leaves that row unbound.
     */
    override fun showRules(bean: List<String>?) {
        showData(bean)
    }

    override fun isLoadMoreEnabled(): Boolean {
        // With load more off, the rules come from the single initData request only.
        return false
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return NoBugLinearLayoutManager(mContext)
    }

    override fun createAdapter(): PlantRuleListAdapter {
        return PlantRuleListAdapter()
    }

    override fun initData() {
        // Runs once, through the base list fragment's initData step. The presenter answers through
        // showRules.
        mvpPresenter.requestRuleList()
    }

    override fun finish() {
        activity?.finish()
    }

    override fun dismissDialog() {
    }
}
