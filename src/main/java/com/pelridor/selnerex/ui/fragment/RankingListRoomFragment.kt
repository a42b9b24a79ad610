/*
 * Shows one rank type for one period as a top-three header row followed by normal rows. The page
 * has pull-to-refresh, an area filter popup and a floating view of the logged-in user's own rank.
 * loadData first fills groupMap2 with the area groups and selects the user's group on the adapter.
 * loadRank then fetches the list for that selection. Refresh and area choice also go through
 * loadRank. The items list is owned here and shared with the adapter, so it is refilled in place
 * and the adapter is notified.
 */
package com.pelridor.selnerex.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rank.RankRepository
import app.ranking.RankingListUIModel as RankingListModel
import com.qualerix.library_utils.log.LogUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.fragment.view.AreaSelectionBalloon
import com.pelridor.selnerex.ui.fragment.view.AreaSelectionDelegate
import com.pelridor.selnerex.ui.fragment.view.MyselfRankDetailsFloatView
import com.pelridor.selnerex.ui.fragment.view.MyselfRankDetailsUIModel
import com.pelridor.selnerex.ui.widget.WeekRankTop3UsersUIModel as WeekRankTop3UsersUiModel
import com.pelridor.xchat_core.bean.AllRankH5GroupResponse
import com.pelridor.xchat_core.find.BankingListInfo
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.rxkotlin.addTo

/**
 * 房间榜
 */
open class RankingListRoomFragment : BaseFragment(), AreaSelectionDelegate {

    /**
     * Read-only views of the private fields below. They stay null until initView assigns them.
     */
    val adapter:RankingListAdapter? get() = _adapter
    val refreshLayout:SmartRefreshLayout? get() = _refreshLayout
    val myselfRankDetailsFloatView:MyselfRankDetailsFloatView? get() = _myselfRankDetailsFloatView

    /**
     * 下拉刷新布局
     */
    private var _refreshLayout: SmartRefreshLayout? = null

    private var recyclerView: RecyclerView? = null

    private var _adapter: RankingListAdapter? = null

    private var _myselfRankDetailsFloatView: MyselfRankDetailsFloatView? = null

    private var filterPopup: AreaSelectionBalloon? = null

    /**
     * The last values passed to updateMyselfRank. They are kept so updateTabs can re-apply them
     * without a new request.
     */
    var countdown : Long = 0

    var charmLevel: Int = 0

    /**
     * The same list instance is passed to the adapter in createAdapter. loadRank clears and
     * refills it rather than replacing it.
     */
    private val items = ArrayList<LongHolder>()

    /**
     * Read from the "index" argument. Value 1 means day and 2 means week, while every other value
     * is treated as total by the events and tabs. Subclasses can read it but not set it.
     */
    protected var period: Int = 1
        private set

    /**
     * Read from the "type" argument and sent to the server as a string. readArguments falls back
     * to 0 if the argument is missing, although the field itself starts at 1.
     */
    private var rankType: Int = 1

    /**
     * Maps an area key to its display name. It is empty until loadGroupMap fills it.
     */
    val groupMap2: ArrayMap<String, String> by lazy { createGroupMap() }

    override fun getLayoutId(): Int = R.layout.fragment_ranking_list_room

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        bundle?.let {
            // Without a bundle, both fields keep their initial values. A bundle lacking a key
            // gives period 1 or rankType 0.
            period = it.getInt("index", 1)
            rankType = it.getInt("type", 0)
        }
    }

    open fun trackPeriodClick(){
        when(period.toString()){
            "1"-> StatisticManager.get().onEvent("click_rank_room_day")
            "2" -> StatisticManager.get().onEvent("click_rank_room_week")
            else -> StatisticManager.get().onEvent("click_rank_room_total")
        }
    }

    override fun loadData() = loadGroupMap()

    private fun loadGroupMap() {
        RankRepository.instance.fetchAllRankH5Group()
                .subscribeAndObserve({ result ->
                    run {
                        // The map is rebuilt on each load. "all" is put first with the global
                        // label, then the server's groups are added, and a server "all" key would
                        // replace the label.
                        groupMap2.clear()
                        groupMap2.put("all", "${getString(R.string.global)}")
                        //先放入全球
                        groupMap2.putAll((result?.data as AllRankH5GroupResponse).groupMap)
                        //再修改当前分组
                        val group = groupMap2[(result.data as AllRankH5GroupResponse).userGroup ?: ""] ?: "all"
                        adapter?.selectedGroup = Pair(((result.data as (AllRankH5GroupResponse)).userGroup ?: "all"), group)
                    }
                }, {
                    LogUtil.e(it.localizedMessage)
                }, {
                    // The third callback starts the first rank request with the selection the
                    // success callback left on the adapter. If none was set, the key is null,
                    // which loadRank treats like "all".
                    loadRank(rankType, period, adapter?.selectedGroup?.first)
                })
                .addTo(mCompositeDisposable)
    }

    protected open fun getItemHeadLayoutId(): Int = R.layout.item_head_ranking_list_room

    open fun onItemClick(view: View?, item: RankingListItemUIModel?) {
        item?.let { AVRoomActivity.start(context, it.uid) }
    }

    /**
     * The initial selection is the "all" key with its name from groupMap2. If the map is still
     * empty, the name is "". isRankVisible is read only here.
     */
    open fun createAdapter(): RankingListAdapter = run {
        val europeAfrica = "all"
        RankingListAdapter(
                this@RankingListRoomFragment,
                items,
                rankType,
                R.layout.item_ranking_list_room,
                getItemHeadLayoutId(),
                (europeAfrica to (groupMap2[europeAfrica] ?: "")),
                isRankVisible())
    }

    open fun isRankVisible(): Boolean = true

    private fun createGroupMap(): ArrayMap<String, String> = ArrayMap()

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        _refreshLayout = mView.findViewById(R.id.swipe_refresh)
        recyclerView = mView.findViewById(R.id.recycler_view)

        // Subclasses call super first and then set their own colour, which replaces this one.
        refreshLayout?.setPrimaryColorsId(R.color.home_page_title_bar_background)

        //占位
        items.add(Top3RankingListItemUIModel.createPlaceholder(null))

        // Before the adapter is created, a placeholder top-three item is already in items, so the
        // list starts with a header row. loadRank later clears it.
        _adapter = createAdapter()
        adapter?.setRankingListClick(object : RankingListAdapter.RankingListClickListener{
            override fun onItemClick(view: View?, item: RankingListItemUIModel?) {
                // A click on the adapter's countdown text toggles the area popup instead of
                // running the item action.
                if (view?.id == _adapter?.countdownTextId) {
                    handleFilterClick(this@RankingListRoomFragment, view)
                } else {
                    this@RankingListRoomFragment.onItemClick(view, item)
                }
            }
        })

        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        recyclerView?.adapter = _adapter
        // The lambda passed here reloads the current rank type and period with the selected area
        // key.
        refreshLayout?.T {
            loadRank(rankType, period, adapter?.selectedGroup?.first)
        }

        _myselfRankDetailsFloatView = mView.findViewById(R.id.myself_rank_details_float_view)
    }

    private fun handleFilterClick(fragment: RankingListRoomFragment, view: View?) {
        fragment.showRankPopup(view)
    }

    /**
     * Works as a toggle. If a popup is showing, it is dismissed and nothing else happens.
     * Otherwise a new popup is built from groupMap2 and the current selection, anchored to the
     * clicked view. The choice comes back through onAreaSelected. Before the adapter exists,
     * nothing happens.
     */
    private fun showRankPopup(view: View?) {
        if (adapter != null) {
            if (filterPopup != null && (filterPopup!!.builder?.balloon?.isShowing == true)) {
                filterPopup?.dismiss()
                return
            }

            val builder = AreaSelectionBalloon.Builder(requireContext())
            builder.setItems(this@RankingListRoomFragment.groupMap2)
            builder.selectedItem = adapter?.selectedGroup
            builder.anchorView = view
            builder.delegate = this@RankingListRoomFragment
            filterPopup = builder.build()

            filterPopup?.show()
        }
    }

    protected fun loadRank(r: Int, p: Int, selected: String?) {
        // Both "all" in any letter case and a null key become null, so the request carries no
        // group.
        val groupIdentity = if (selected.equals("all", true)) null else selected
        trackPeriodClick()
        refreshLayout?.setEnableRefresh(true)
        RankRepository.instance.fetchH5Rank(r.toString(), groupIdentity, p.toString())
                .map { result ->
                    val data = result.data as BankingListInfo
                    val countData: List<String>? = data.lastWeekTank
                    //是否有分组
                    val isHasGroup = groupMap2.containsKey("group2") && r == 4
                    val top3RankingListItemUiModel = Top3RankingListItemUIModel.createPlaceholder(WeekRankTop3UsersUiModel.create(countData, r, isHasGroup))
                    val normalItems = ArrayList<RankingListItemUIModel>()
                    // The placeholder's top-three list is emptied only when entries arrived.
                    // Indices 0 to 2 go into the top three and the rest become normal rows. For
                    // example, 5 entries give 3 top rows and 2 normal rows, and 2 entries give 2
                    // top rows and none below.
                    data.rankVoList?.apply {
                        if (isNotEmpty()) {
                            top3RankingListItemUiModel.top3ItemUIModel.clear()
                        }
                    }?.forEachIndexed { index, it ->
                        if (index in 0..2) {
                            //前3是top
                            top3RankingListItemUiModel.itemCountdown = data.countdown
                            top3RankingListItemUiModel.top3ItemUIModel.add(RankingListItemUIModel.create(it, r))
                        } else {
                            //普通
                            normalItems.add(RankingListItemUIModel.create(it, r))
                        }
                    }
                    //分组中有 group2 时不展示倒计时
                    adapter?.showCountdown = data.groupList?.let { !it.containsKey("group2") } ?: true
                    RankingListModel(top3RankingListItemUiModel, normalItems, data.groupList, countdown = data.countdown, rank = data.rank, mycharmLevel = data.mycharmLevel, weekRankTop3UsersUIModels = top3RankingListItemUiModel.weekRankTop3UsersUIModel)
                }
                .subscribeAndObserve({
                    // A response is dropped when the current period differs from the p captured at
                    // request time.
                    if (period != p) return@subscribeAndObserve
                    // When the top-three list is empty, items stays empty, so even the header row
                    // disappears.
                    items.clear()
                    if (!it.top3ItemUIModel?.top3ItemUIModel.isNullOrEmpty()) {
                        it.top3ItemUIModel?.let { top3 -> items.add(top3) }
                        it.normalItemUIModel?.let { normalItems -> items.addAll(normalItems) }
                    }
                    adapter?.tabType = p.toString()
                    //recyclerView.isComputingLayout 已经结束 另外刷新 UI
                    if(((recyclerView?.scrollState ?: 0) == RecyclerView.SCROLL_STATE_IDLE)||((recyclerView?.isComputingLayout) == false)){
                        adapter?.notifyDataSetChanged()
                    }
                    updateMyselfRank(adapter?.selectedGroup, it.rank, it.mycharmLevel)
                }, {
                    LogUtil.e("", it.localizedMessage)
                    // A network error message is shown for any failure, including a failed cast of
                    // the response data.
                    ToastUtils2.showShortRes(R.string.network_error)
                }, {
                    // The third callback ends the refresh animation.
                    refreshLayout?.finishRefresh(true)
                })
                .addTo(mCompositeDisposable)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun updateMyselfRank(pair: Pair<String, String>?, newCountdown: Long, newCharmLevel: Int) {
        countdown = newCountdown
        charmLevel = newCharmLevel

        if (newCharmLevel != 0 && pair?.first != "all") {
            val gameUser = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            if (gameUser != null) {
                myselfRankDetailsFloatView?.bindData(MyselfRankDetailsUIModel.createModel(countdown, charmLevel, gameUser), true)
            }
        } else {
            myselfRankDetailsFloatView?.bindData(null, false)
        }
    }

    /**
     * The area popup calls this with the chosen key as tag and its label as text. The key is sent
     * in the request, and the label is kept for display.
     */
    override fun onAreaSelected(text: CharSequence, tag: String) {
        adapter?.selectedGroup = (tag to text.toString())
        loadRank(rankType, period, tag)
    }


    /**
     * 设置日周月排行的选中状态
     *
     * @param selected  选中的排行（"1" 日，"2" 周，其它为月）
     * @param tvDaily   日排行控件
     * @param tvWeekly  周排行控件
     * @param tvMonthly 月排行控件
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun updateTabs(selected: String, tvDaily: TextView, tvWeekly: TextView, tvMonthly: TextView) {
        when (selected) {
            "1" -> {
                tvDaily.setBackgroundResource(R.drawable.bg_shape_selected_ranking_list_room)
                tvWeekly.setBackgroundResource(0)
                tvMonthly.setBackgroundResource(0)
                tvDaily.setTextColor(Color.BLACK)
                tvWeekly.setTextColor(Color.WHITE)
                tvMonthly.setTextColor(Color.WHITE)
            }

            "2" -> {
                tvDaily.setBackgroundResource(0)
                tvWeekly.setBackgroundResource(R.drawable.bg_shape_selected_ranking_list_room)
                tvMonthly.setBackgroundResource(0)
                tvDaily.setTextColor(Color.WHITE)
                tvWeekly.setTextColor(Color.BLACK)
                tvMonthly.setTextColor(Color.WHITE)
            }

            else -> {
                tvDaily.setBackgroundResource(0)
                tvWeekly.setBackgroundResource(0)
                tvMonthly.setBackgroundResource(R.drawable.bg_shape_selected_ranking_list_room)
                tvDaily.setTextColor(Color.WHITE)
                tvWeekly.setTextColor(Color.WHITE)
                tvMonthly.setTextColor(Color.BLACK)
            }
        }
        // Re-applies the float view from the stored countdown and charm level, so switching tabs
        // makes no request.
        updateMyselfRank(adapter?.selectedGroup, countdown, charmLevel)
    }

    companion object Factory {

        const val MAX_VISIBLE = 8

        /**
         * 创建
         */
        fun newInstance(index: Int): RankingListRoomFragment {
            val args = Bundle()
            // Rank type 3 is fixed here, and index becomes the period.
            args.putInt("type", 3)
            args.putInt("index", index)
            val fragment = RankingListRoomFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
