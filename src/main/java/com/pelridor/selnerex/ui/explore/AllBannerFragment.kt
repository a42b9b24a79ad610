/*
 * Shows an explore screen of up to three swipeable pages: gift banners, game banners and world
 * channel broadcasts, each a pull-to-refresh list backed by one shared AllBannerViewModel.
 * PageAdapter builds each page's holder and stores it in the fragment's giftHolder, gameHolder or
 * worldHolder field, so the flow collectors started in onViewCreated can push list changes and
 * load-finished signals into the matching page. Refresh and load-more gestures on a page call the
 * view model's loaders, and their results come back through those same flows. When
 * RestrictionChecker reports a limit, only the world page and its tab exist, and the tab strip is
 * hidden. The first resume selects the page named in the arguments and triggers a full refresh.
 */
package com.pelridor.selnerex.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExploreAllBannerBinding
import app.databinding.ExploreBannerGameBinding
import app.databinding.ItemExploreBannerGiftLuckyGiftBinding
import com.pelridor.selnerex.databinding.ItemExploreBannerGiftSuperGiftBinding
import app.databinding.ExploreBannerWorldChannelBinding
import app.databinding.ItemExploreBannerElroRaGiftBinding
import app.databinding.ItemRefreshRecyclerViewBinding
import app.explore.adapter.ExploreGameHolder
import app.explore.adapter.ExploreItemHolder
import app.explore.adapter.HomeBroadcastHolder
import app.explore.adapter.LuckyGiftHolder
import app.explore.adapter.RankItemHolder
import app.game.banner.GameBannerItemDecoration
import app.voice.RestrictionChecker
import activitybanner.TabNavigatorAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.utils.ResourceUtils
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.home.HomeBroadcast
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.libcommon.utils.StatusBarUtil
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import kotlinx.coroutines.launch
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper
import backpress.BackPressHandler
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Serves as its own back-press handler, removing itself with a slide-out animation, and as the tab
 * listener that moves the pager.
 */
class AllBannerFragment : Fragment(), BackPressHandler, TabNavigatorAdapter.OnTabSelectListener {

    companion object

    /**
     * Scoped to this fragment and shared by every holder and adapter below; they read its flows'
     * current values directly instead of keeping their own copies.
     */
    private val viewModel by viewModels<AllBannerViewModel>()
    lateinit var binding: ExploreAllBannerBinding
    /**
     * These three are set only in PageAdapter.onCreateViewHolder and stay null until the pager
     * builds that page, so collectors use safe calls; an update that arrives earlier is skipped,
     * but the page's inner adapter reads the flow's current value once it is attached.
     */
    private var giftHolder: GiftViewHolder? = null
    private var gameHolder: GameViewHolder? = null
    private var worldHolder: WorldViewHolder? = null
    /**
     * Guards onResume so that the default tab and refreshAll run once per fragment instance, not
     * on every return to the screen.
     */
    private var hasInit = false

    // When restricted, only the world channel page is shown
    private val isRestrict = RestrictionChecker.isLimited()

    /**
     * Pager adapter whose page count and view types must stay in step with the tab list built in
     * setupTabs, because a tab index is used directly as a page position.
     */
    class PageAdapter(private val viewModel: AllBannerViewModel, private val fragment: AllBannerFragment) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Returns 1 page when restricted and 3 otherwise, matching the number of tabs that
        // setupTabs adds.
        override fun getItemCount(): Int {
            if (fragment.isRestrict) {
                return 1
            }
            return 3
        }

        // The view type equals the position: 0 is gift, 1 is game, 2 is world. In restricted mode
        // the single page at position 0 is forced to type 2, so it becomes the world page.
        override fun getItemViewType(position: Int): Int {
            if (fragment.isRestrict) {
                return 2
            }
            return position
        }

        // Binding only loads the page background; each page's list content is filled by the inner
        // adapter its holder sets up.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GiftViewHolder) {
                val backgroundView = holder.binding.backgroundImageView
                GlideApp.with(backgroundView.context)
                    .load(R.drawable.bg_explore_page_gift)
                    .into(backgroundView)
            } else if (holder is GameViewHolder) {
                val backgroundView = holder.binding.backgroundImageView
                GlideApp.with(backgroundView.context)
                    .load(R.drawable.bg_explore_page_game)
                    .into(backgroundView)
            } else if (holder is WorldViewHolder) {
                val backgroundView = holder.binding.backgroundImageView
                GlideApp.with(backgroundView.context)
                    .load(R.drawable.bg_explore_page_world)
                    .into(backgroundView)
            }
        }

        // Every branch inflates the same refresh-list layout and records the holder in the
        // fragment. It then pushes the refresh layout down by the status bar height plus
        // dpToPx(100) to leave room for the title and tabs; if the status bar is 72 and
        // dpToPx(100) gives 300, the top margin is 372.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                0 -> {
                    val binding =
                        ItemRefreshRecyclerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    val holder = GiftViewHolder(binding, viewModel)
                    // This reference is what the gift collectors in onViewCreated reach, so it
                    // must be set before the holder is returned.
                    fragment.giftHolder = holder
                    val offset = StatusBarUtil.getStatusBarHeight(fragment.context) + dpToPx(100)
                    val marginLayoutParams = holder.binding.refreshLayout.layoutParams as MarginLayoutParams
                    marginLayoutParams.topMargin = offset
                    holder.binding.refreshLayout.layoutParams = marginLayoutParams
                    return holder
                }
                1 -> {
                    val binding =
                        ItemRefreshRecyclerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    val holder = GameViewHolder(binding, viewModel)
                    fragment.gameHolder = holder
                    val offset = StatusBarUtil.getStatusBarHeight(fragment.context) + dpToPx(100)
                    val marginLayoutParams = holder.binding.refreshLayout.layoutParams as MarginLayoutParams
                    marginLayoutParams.topMargin = offset
                    holder.binding.refreshLayout.layoutParams = marginLayoutParams
                    return holder
                }
                else -> {
                    val binding =
                        ItemRefreshRecyclerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    val holder = WorldViewHolder(binding, viewModel)
                    fragment.worldHolder = holder
                    val offset = StatusBarUtil.getStatusBarHeight(fragment.context) + dpToPx(100)
                    val marginLayoutParams = holder.binding.refreshLayout.layoutParams as MarginLayoutParams
                    marginLayoutParams.topMargin = offset
                    holder.binding.refreshLayout.layoutParams = marginLayoutParams
                    return holder
                }
            }
        }
    }

    /**
     * Tabs are added in page order, so tab index 0 maps to page 0. When restricted, only the world
     * tab (id 3) is added, giving a single tab at index 0 that matches the single world page.
     */
    private fun setupTabs() {
        val tabs = mutableListOf<TabInfo>()
        if (!isRestrict) {
            tabs.add(TabInfo(1, getString(R.string.explore_all_banner_tab_gift)))
            tabs.add(TabInfo(2, getString(R.string.explore_all_banner_tab_game)))
        }
        tabs.add(TabInfo(3, getString(R.string.explore_all_banner_tab_world)))
        val adapter = TabNavigatorAdapter(context, tabs, dpToPx(5))
        adapter.setIndicatorParams(2, 4.0, 14.0, 4.0)
        adapter.setTextSize(14)
        adapter.setSelectedColor(ResourceUtils.getColor(resources, R.color.white))
        adapter.setNormalColor(ResourceUtils.getColor(resources, R.color.configColor50White))
        adapter.setIndicatorColor(ResourceUtils.getColor(resources, R.color.white))
        // Tab clicks come back through onTabSelected, which moves the pager.
        adapter.setOnTabClickListener(this)
        val navigator = CommonNavigator(context)
        navigator.setAdapter(adapter)
        navigator.setAdjustMode(true)
        navigator.setFull(true)
        navigator.setAdjustTitle(true)
        binding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        if (isRestrict) {
            binding.magicIndicator.visibility = View.GONE
        }
    }

    /**
     * The position is a tab index, and because setupTabs orders tabs like the pages, it can be
     * used as the pager item unchanged.
     */
    override fun onTabSelected(position: Int) {
        binding.viewPager.currentItem = position
    }

    /**
     * Initialises the lateinit binding; every other member that touches binding relies on this
     * having run first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExploreAllBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The arguments key is read with getInt, which gives 0 when the key is absent, so the first
     * page is then selected. Passing false jumps straight to the page without a scroll animation.
     */
    override fun onResume() {
        super.onResume()
        if (!hasInit) {
            arguments?.getInt("extra_default_tab")?.let {
                binding.viewPager.setCurrentItem(it, false)
            }
            // The flag is set before refreshAll, so later resumes skip both the tab jump and the
            // reload.
            hasInit = true
            viewModel.refreshAll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Moves the title below the status bar with an extra dpToPx(14) gap, using the same margin
        // approach as the pages.
        val offset = StatusBarUtil.getStatusBarHeight(activity) + dpToPx(14)
        val marginLayoutParams = binding.title.layoutParams as MarginLayoutParams
        marginLayoutParams.topMargin = offset
        binding.title.layoutParams = marginLayoutParams

        binding.viewPager.adapter = PageAdapter(viewModel, this)
        // Keeps pages within two of the current one alive, so the three holders and their lists
        // persist while the user swipes between pages.
        binding.viewPager.offscreenPageLimit = 2
        binding.backIcon.setOnClickListener(::onBackClicked)
        setupTabs()

        // Each collector is launched in the view's lifecycle scope, so it is cancelled when the
        // view is destroyed. It collects only while the fragment is resumed and starts collecting
        // again on every resume, so the current flow value is applied again after returning to the
        // screen.
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@AllBannerFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // On a new gift list, bindData ends any running refresh or load-more animation and
                // updates the no-more-data state, and the full notify then redraws every row.
                viewModel.typeOneList.collect {
                    giftHolder?.bindData()
                    giftHolder?.notifyDataChanged()
                }
            }
        }

        this.viewLifecycleOwner.lifecycleScope.launch {
            this@AllBannerFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.typeTwoList.collect {
                    gameHolder?.bindData()
                    gameHolder?.notifyDataChanged()
                }
            }
        }

        // Stops the gift page's spinners on a separate signal, so they end even when a load emits
        // no new list value.
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@AllBannerFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.typeOneFinished.collect {
                    giftHolder?.let {
                        it.binding.refreshLayout.finishLoadMore()
                        it.binding.refreshLayout.finishRefresh()
                    }
                }
            }
        }

        this.viewLifecycleOwner.lifecycleScope.launch {
            this@AllBannerFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.typeTwoFinished.collect {
                    gameHolder?.let {
                        it.binding.refreshLayout.finishLoadMore()
                        it.binding.refreshLayout.finishRefresh()
                    }
                }
            }
        }

        this.viewLifecycleOwner.lifecycleScope.launch {
            this@AllBannerFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.worldChannelList.collect {
                    worldHolder?.bindData()
                    worldHolder?.notifyDataChanged()
                }
            }
        }

        this.viewLifecycleOwner.lifecycleScope.launch {
            this@AllBannerFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.worldChannelFinished.collect {
                    worldHolder?.let {
                        it.binding.refreshLayout.finishLoadMore()
                        it.binding.refreshLayout.finishRefresh()
                    }
                }
            }
        }

        // A deletion removes only the matching row from the world page, without reloading the
        // list.
        this.viewLifecycleOwner.lifecycleScope.launch {
            this@AllBannerFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.deletedChannelId.collect {
                    worldHolder?.removeBroadcast(it)
                }
            }
        }
    }

    /**
     * Used as the back icon's click listener; the clicked view is ignored and the fragment takes
     * the same path as a system back press.
     */
    private fun onBackClicked(view: View) = onBackPressed()

    /**
     * Removes this fragment through the activity's fragment manager with no enter animation and a
     * right slide-out. It returns true so the press counts as handled, even when there is no
     * activity and nothing is removed.
     */
    override fun onBackPressed(): Boolean {
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                0,
                R.anim.anim_right_out
            )
            ?.remove(this)
            ?.commit()
        return true
    }

    /**
     * Page for list type 1; its refresh gestures and bindData all use the view model's type-one
     * state.
     */
    class GiftViewHolder(val binding: ItemRefreshRecyclerViewBinding, private val viewModel: AllBannerViewModel) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = ChannelAdapter(viewModel)
            binding.recyclerView.addItemDecoration(GameBannerItemDecoration())
            binding.refreshLayout.T { refreshLayout ->
                refreshPage(refreshLayout)
            }
            binding.refreshLayout.S { refreshLayout ->
                loadMorePage(refreshLayout)
            }
        }

        /**
         * loadDataList(1) reloads type 1 from the start, while loadMorePage passes true to append
         * the next batch; either result arrives through typeOneList and typeOneFinished.
         */
        private fun refreshPage(refreshLayout: RefreshLayout) {
            viewModel.loadDataList(1)
        }

        private fun loadMorePage(refreshLayout: RefreshLayout) {
            viewModel.loadDataList(1, true)
        }

        /**
         * Both finish calls are made because either gesture may have started the load that just
         * ended; the no-more-data state is then taken from typeOneHasMore.
         */
        fun bindData() {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setNoMoreData(viewModel.typeOneHasMore)
        }

        /**
         * A full notify is used because the new list value can differ from the old one at any
         * position.
         */
        fun notifyDataChanged() {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Page for world channel broadcasts; it keeps its adapter in a field so that removeBroadcast
     * can notify a single removed row.
     */
    class WorldViewHolder(
        val binding: ItemRefreshRecyclerViewBinding,
        private val viewModel: AllBannerViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        private val adapter = WorldAdapter(viewModel)

        init {
            val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
            binding.refreshLayout.T { refreshLayout ->
                refreshPage(refreshLayout)
            }
            binding.refreshLayout.S { refreshLayout ->
                loadMorePage(refreshLayout)
            }
        }

        /**
         * false reloads the world list from the start and true appends more; results arrive
         * through worldChannelList and worldChannelFinished.
         */
        private fun refreshPage(refreshLayout: RefreshLayout) {
            viewModel.loadWorldChannelList(false)
        }

        private fun loadMorePage(refreshLayout: RefreshLayout) {
            viewModel.loadWorldChannelList(true)
        }

        fun bindData() {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setNoMoreData(viewModel.worldChannelHasMore)
        }

        fun notifyDataChanged() {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        /**
         * Finds the first entry with the given id; indexOfFirst gives -1 when none matches, for
         * example when the list was reloaded meanwhile, and then nothing changes. For ids [5, 9,
         * 12] and id 9, position 1 is removed in place and only that row is animated out.
         */
        fun removeBroadcast(id: Long) {
            val removePosition = viewModel.worldChannelList.value.indexOfFirst { each ->
                each.id == id
            }
            if (removePosition != -1) {
                (viewModel.worldChannelList.value as MutableList<HomeBroadcast>).removeAt(removePosition)
                adapter.notifyItemRemoved(removePosition)
            }
        }
    }

    /**
     * Inner adapter for the gift page. Every call reads typeOneList.value, so the count, the view
     * types and the bound items always come from the same current list.
     */
    class ChannelAdapter(private val viewModel: AllBannerViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return viewModel.typeOneList.value.size
        }

        /**
         * Each item's sub field picks its layout in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return viewModel.typeOneList.value[position].sub
        }

        /**
         * All three holder kinds bind the same entry; which one applies depends on the type chosen
         * in onCreateViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ExploreItemHolder) {
                holder.bind(viewModel.typeOneList.value[position])
            } else if (holder is RankItemHolder) {
                holder.bind(viewModel.typeOneList.value[position])
            } else if (holder is LuckyGiftHolder) {
                holder.bind(viewModel.typeOneList.value[position])
            }
        }

        /**
         * sub 1 gives a super-gift row and sub 2 a rank row; any other value, including 0, falls
         * through to the lucky-gift row. All rows get a fixed height of dpToPx(119).
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 1) {
                val binding =
                    ItemExploreBannerGiftSuperGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = ExploreItemHolder(binding)
                holder.setItemHeight(dpToPx(119))
                return holder
            }
            if (viewType == 2) {
                val binding =
                    ItemExploreBannerElroRaGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = RankItemHolder(binding)
                holder.setItemHeight(dpToPx(119))
                return holder
            }
            val binding = ItemExploreBannerGiftLuckyGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = LuckyGiftHolder(binding)
            holder.setItemHeight(dpToPx(119))
            return holder
        }
    }

    /**
     * Inner adapter for the game page, with a single layout and rows of fixed height read from
     * typeTwoList.value.
     */
    class BannerAdapter2(private val viewModel: AllBannerViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return viewModel.typeTwoList.value.size
        }

        /**
         * The cast holds because onCreateViewHolder below only ever creates ExploreGameHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ExploreGameHolder).bind(viewModel.typeTwoList.value[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ExploreBannerGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = ExploreGameHolder(binding)
            holder.setItemHeight(dpToPx(119))
            return holder
        }
    }

    /**
     * Page for list type 2; it has the same shape as GiftViewHolder but uses the type-two loaders,
     * the type-two flag and BannerAdapter2.
     */
    class GameViewHolder(val binding: ItemRefreshRecyclerViewBinding, private val viewModel: AllBannerViewModel) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = BannerAdapter2(viewModel)
            binding.recyclerView.addItemDecoration(GameBannerItemDecoration())
            binding.refreshLayout.T { refreshLayout ->
                refreshPage(refreshLayout)
            }
            binding.refreshLayout.S { refreshLayout ->
                loadMorePage(refreshLayout)
            }
        }

        /**
         * loadDataList(2) reloads from the start and loadMorePage passes true to append; results
         * arrive through typeTwoList and typeTwoFinished.
         */
        private fun refreshPage(refreshLayout: RefreshLayout) {
            viewModel.loadDataList(2)
        }

        private fun loadMorePage(refreshLayout: RefreshLayout) {
            viewModel.loadDataList(2, true)
        }

        /**
         * Ends both animations and then sets the no-more-data state from typeTwoHasMore.
         */
        fun bindData() {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setNoMoreData(viewModel.typeTwoHasMore)
        }

        fun notifyDataChanged() {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Inner adapter for the world page, reading rows from worldChannelList.value.
     */
    class WorldAdapter(private val viewModel: AllBannerViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return viewModel.worldChannelList.value.size
        }

        /**
         * A tap on any row opens the entry's room. The delete-on-long-press option is attached
         * only when the current user exists and has isOuterTube set.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = viewModel.worldChannelList.value[position]
            (holder as HomeBroadcastHolder).bind(entry)
            val currentUser = viewModel.currentUser
            if (currentUser != null && currentUser.isOuterTube) {
                holder.itemView.setOnLongClickListener {
                    DialogManager(holder.itemView.context)
                        .showOkCancelDialog(holder.itemView.context.getString(R.string.explore_delete_world_channel_tips)) {
                            deleteBroadcast(this, entry)
                        }
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    true
                }
            }
            holder.itemView.setOnClickListener {
                onItemClick(entry, it)
            }
        }

        private fun onItemClick(entry: HomeBroadcast, view: View) {
            AVRoomActivity.launcher.launch(view.context, entry.roomUid)
        }

        /**
         * Asks the view model to delete the entry by id and leaves the list unchanged; removal
         * happens only through the deletedChannelId flow.
         */
        private fun deleteBroadcast(world: WorldAdapter, entry: HomeBroadcast) {
            world.viewModel.deleteWorldChannel(entry.id)
        }

        /**
         * Every world row uses the same layout, so the view type is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ExploreBannerWorldChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeBroadcastHolder(binding)
        }
    }

}
