/*
 * A ranking screen with day, week and all-time tabs over one list. On view creation it binds the
 * layout, wires the adapter and requests rank type 1. Each tab change maps the checked radio id to
 * 1, 2 or 3, stores it in rankType and asks the presenter again. showRankList then replaces the
 * adapter's data with the returned ranks. rankType is the state shared between the tab handler and
 * every request.
 */
package com.pelridor.selnerex.ui.egg.fragment

import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.egg.adapter.PlantRankListAdapter
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantRankListBean
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantRankListPresenter
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import app.databinding.EggRankBinding
import kotlin.LazyThreadSafetyMode
import animator.BounceItemAnimator
import com.pelridor.selnerex.ui.egg.presenter.egg.PlantRankView

@CreatePresenter(PlantRankListPresenter::class)
class PlantRankListFragment : BaseMvpFragment<PlantRankView, PlantRankListPresenter>(), PlantRankView,
        RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener {
    companion object {
        fun newInstance(): PlantRankListFragment {
            return PlantRankListFragment()
        }
    }

    private lateinit var binding: EggRankBinding
    /**
     * The rank period sent to the presenter: 1 for day, 2 for week, 3 for all time. It starts at
     * 1, which is what the first request uses.
     */
    private var rankType: Int = 1
    /**
     * Uses no synchronization, so it must only be touched from one thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        PlantRankListAdapter()
    }

    /**
     * A null bean, or null ranks, clears the list and lets the empty view show.
     */
    override fun showRankList(bean: PlantRankListBean?) {
        adapter.setNewData(bean?.ranks)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_egg_rank_list
    }

    /**
     * A checked id that matches no tab keeps the previous rank type, and the request below still
     * goes out with it.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_tab_day -> setRankType(1)
            R.id.rb_tab_week -> setRankType(2)
            R.id.rb_tab_all -> setRankType(3)

        }
        // Runs on every tab change, including when setRankType left the type unchanged.
        mvpPresenter.requestRankList(rankType)
    }

    /**
     * Registered as the row click listener, but clicks have no effect.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EggRankBinding.bind(view)
        binding.rankList.adapter = adapter
        binding.rankList.setHasFixedSize(true)
        binding.rankList.itemAnimator = BounceItemAnimator(BounceInterpolator())
        // The empty view is inflated against the RecyclerView and shows while the adapter holds no
        // rows.
        adapter.setEmptyView(R.layout.layout_empty_view, binding.rankList)
        // The first request is made before the tab listener is attached, so only later tab changes
        // send further requests.
        mvpPresenter.requestRankList(rankType)
        binding.rankGroup.setOnCheckedChangeListener(this)
        adapter.setOnItemClickListener(this)
    }

    private fun setRankType(type: Int) {
        // An equal type is ignored, so only a real change overwrites rankType.
        if (type == rankType) {
            return
        }
        rankType = type
    }

    override fun finish() {
        activity?.finish()
    }

    override fun dismissDialog() {
    }
}
