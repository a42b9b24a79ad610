/*
 * Feeds the explore screen's RecyclerView: five fixed header rows come first, then one row for
 * each room in the view model's room list. getItemViewType maps positions to view types, and
 * onCreateViewHolder inflates the matching binding. For the four banner-style headers it also
 * keeps the holder in a field, and onBindViewHolder fills each holder from view-model data. The
 * refresh methods rebind those kept holders directly, so new banner data shows without a notify
 * call. Header taps open fragments over a MainActivity's fragment_root_container, and room taps
 * start AVRoomActivity.
 */
package com.pelridor.selnerex.ui.explore

import activitybanner.ActivityBannerAdapter2
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.explore.adapter.ExploreBannerAdapter
import app.explore.adapter.ExploreMultiAdapter
import app.explore.adapter.GameBannerAdapter
import records.GameListHolder as GamePage
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.activitybanner.ActivityBannerFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.hot.view.hotbarrage.HotHeadBarrageDanmakuUIModel
import com.pelridor.selnerex.utils.CountryHelper
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.mainThreadScheduler
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.youth.banner.indicator.CircleIndicator
import rankinglayout.AppConfig
import app.databinding.ExploreBannerBinding
import app.databinding.ExploreGameBannerItemBinding
import app.databinding.ExploreGiftBannerBinding
import app.databinding.ExploreRoomItemBinding
import app.databinding.ExploreWorldChannelBinding
import app.databinding.GameCenterBannerBinding
import io.reactivex.rxkotlin.addTo
import app.voice.RestrictionChecker

/**
 * viewModel is public so the nested holders can read its lists and disposables. Every navigation
 * path casts context to MainActivity and does nothing when the cast fails.
 */
@SuppressLint("NotifyDataSetChanged")
class ExploreAdapter(val viewModel: ExploreViewModel, private val context: Context) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Each field keeps only the most recently created holder of its type. It stays null until that
     * row has been created, and if RecyclerView creates a second holder of the same type, only the
     * newer one gets refresh calls.
     */
    private var roomBannerHolder: RoomBannerHolder? = null
    private var topBannerHolder: TopBannerHolder? = null
    private var activityBannerHolder: ActivityBannerHolder? = null
    private var gameListHolder: GameListHolder? = null

    /**
     * The four banner-style headers record their holder in the fields above, while room and
     * broadcast rows are not tracked. Any unknown view type falls back to a room item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LIMITED_PLACEHOLDER -> PlaceholderHolder(context)
            VIEW_TYPE_TOP_BANNER -> {
                val binding = ExploreWorldChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BroadcastHolder(binding, this)
            }

            VIEW_TYPE_ROOM_BANNER -> {
                val binding = ExploreGiftBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                roomBannerHolder = RoomBannerHolder(binding, this)
                roomBannerHolder!!
            }

            VIEW_TYPE_TOP_LINE_BANNER -> {
                val binding = ExploreGameBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                topBannerHolder = TopBannerHolder(binding, this)
                topBannerHolder!!
            }

            VIEW_TYPE_GAME_LIST_BANNER -> {
                val binding = GameCenterBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                gameListHolder = GameListHolder(binding, this)
                gameListHolder!!
            }

            VIEW_TYPE_ROOM_ACTIVITY_LIST -> {
                val binding = ExploreBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                activityBannerHolder = ActivityBannerHolder(binding, this)
                activityBannerHolder!!
            }

            else -> {
                val binding = ExploreRoomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RoomItemHolder(binding, this)
            }
        }
    }

    /**
     * roomList.value is read on every call, so changes to it must be followed by a notify for
     * RecyclerView to stay consistent. An empty room list still gives the 5 header rows.
     */
    override fun getItemCount(): Int {
        // 前 5 项为头部模块，其后为房间列表
        return 5 + viewModel.roomList.value.size
    }


    /**
     * When RestrictionChecker.isLimited() is true, positions 0 to 2 collapse to a placeholder, but
     * the count does not change. Every later position therefore stays fixed; for example, position
     * 7 is always roomList index 2 in either state.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> if (RestrictionChecker.isLimited()) VIEW_TYPE_LIMITED_PLACEHOLDER else VIEW_TYPE_GAME_LIST_BANNER
            1 -> if (RestrictionChecker.isLimited()) VIEW_TYPE_LIMITED_PLACEHOLDER else VIEW_TYPE_ROOM_BANNER
            2 -> if (RestrictionChecker.isLimited()) VIEW_TYPE_LIMITED_PLACEHOLDER else VIEW_TYPE_TOP_LINE_BANNER
            3 -> VIEW_TYPE_ROOM_ACTIVITY_LIST
            4 -> VIEW_TYPE_TOP_BANNER
            else -> VIEW_TYPE_ROOM_ITEM
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is RoomItemHolder -> {
                // Only the first room row (position 5) shows the section title. Both branches are
                // set because a recycled holder may have shown it before.
                holder.binding.title.visibility = if (position == 5) View.VISIBLE else View.GONE
                // This subtracts the header offset: position 5 reads index 0, position 6 reads
                // index 1, and so on.
                holder.bindRoom(viewModel.roomList.value[position - 5])
            }

            is BroadcastHolder -> {
                holder.binding.moreText.text = "${holder.binding.moreText.context.getString(R.string.explore_item_all)} >"
                // The integer becomes AllBannerFragment's default tab; each header passes its own
                // value (2 here, 0 and 1 below).
                holder.binding.moreText.setOnClickListener { openAllBanners(2) }
            }

            is RoomBannerHolder -> {
                holder.binding.moreTextView.text = "${holder.binding.moreTextView.context.getString(R.string.explore_item_all)} >"
                holder.binding.moreTextView.setOnClickListener { openAllBanners(0) }
                holder.bindBanner()
            }

            is TopBannerHolder -> {
                holder.binding.moreText.text = "${holder.binding.moreText.context.getString(R.string.explore_item_all)} >"
                holder.binding.moreText.setOnClickListener { openAllBanners(1) }
                holder.bindBanner()
            }

            is GameListHolder -> {
                holder.binding.moreText.text =
                    "${holder.binding.moreText.context.getString(R.string.s_1970_more)} >"
                holder.binding.moreText.setOnClickListener {
                    openGameCenterList()
                }
                holder.bindGameList()
            }

            is ActivityBannerHolder -> {
                holder.binding.moreText.text =
                    "${holder.binding.moreText.context.getString(R.string.s_1970_more)} >"
                holder.binding.moreText.setOnClickListener {
                    // Only a MainActivity hosts fragment_root_container; with any other context
                    // the tap does nothing.
                    val mainActivity = context as? MainActivity
                    if (mainActivity != null) {
                        mainActivity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_right_in, R.anim.anim_none).add(R.id.fragment_root_container, ActivityBannerFragment.newInstance()).commit()
                    }
                }
                holder.setBanners()
            }

        }
    }

    /**
     * These refresh methods act on the kept holders only, so before a row exists they are no-ops.
     * onBindViewHolder reads current view-model data when that row is later bound.
     */
    fun refreshRoomBanner() {
        roomBannerHolder?.bindBanner()
    }

    fun refreshTopBanner() {
        topBannerHolder?.bindBanner()
    }

    fun refreshActivityBanner() {
        activityBannerHolder?.setBanners()
    }

    fun refreshGameList() {
        gameListHolder?.bindGameList()
    }

    /**
     * Shows typeTwoList in an auto-looping banner. Each call installs a fresh
     * ExploreBannerAdapter, so rebinding replaces the pages instead of adding to them. Tapping any
     * page opens the all-banners screen at tab 1 rather than the tapped item.
     */
    class TopBannerHolder(val binding: ExploreGameBannerItemBinding, private val exploreAdapter: ExploreAdapter) : ViewHolder(binding.root) {
        fun bindBanner() {
            val adapter = ExploreBannerAdapter()
            binding.banner.setAdapter(adapter, true)
            binding.banner.isAutoLoop(true)
            binding.banner.setLoopTime(TIME_BANNER_LOOP)
            binding.banner.start()
            adapter.setDatas(exploreAdapter.viewModel.typeTwoList.value)

            adapter.setOnBannerListener { _: Any?, _: Int -> exploreAdapter.openAllBanners(1) }

        }
    }

    /**
     * Opening a game needs a non-null, non-zero roomId. Without one, a MainActivity shows a
     * confirm dialog whose OK calls enterGameRoom, and the tapped game is not opened. With one,
     * the whole gameList and the tapped item are handed to GameCenterDetailFragment.
     */
    private fun openGameDetail(gameBean: GameV2ListResponseItem) {
        if (viewModel.roomId == null || viewModel.roomId == 0L) {
            (context as? MainActivity)?.let { activity ->
                activity.dialogManager?.showOkCancelDialog(
                    activity.getString(R.string.tips_no_room_id),
                    false
                ) {
                    enterGameRoom(activity, this)
                }
            }
            return
        }
        // Returns without navigating when gameList has no value.
        val gameList = viewModel.gameList.value ?: return
        // The room id is stored on AvRoomDataManager before the detail screen opens. The ?: 0
        // cannot apply here, because a null roomId already returned above.
        AvRoomDataManager.get().roomId4GameCenter = viewModel.roomId ?: 0
        val activity = context as? MainActivity ?: return
        val transaction = activity.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(R.anim.anim_right_in, R.anim.anim_none) ?: return
        val fragment = GameCenterDetailFragment()
        fragment.gameList = gameList
        fragment.currentGame = gameBean
        transaction
            .add(
                R.id.fragment_root_container,
                fragment
            )?.commit()

    }

    /**
     * Leaves the current room first when one exists, then starts AVRoomActivity with 0 as its
     * second argument.
     */
    private fun enterGameRoom(activity: MainActivity, exploreAdapter: ExploreAdapter) {
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            activity.mvpPresenter.exitRoom()
        }
        AVRoomActivity.start(exploreAdapter.context, 0)
    }

    /**
     * Adds GameCenterListFragment with the same slide-in animation as the other header screens; it
     * is a no-op outside a MainActivity.
     */
    private fun openGameCenterList() {
        val activity = context as? MainActivity ?: return
        val transaction = activity.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(R.anim.anim_right_in, R.anim.anim_none)
        transaction
            ?.add(
                R.id.fragment_root_container,
                GameCenterListFragment()
            )?.commit()
    }

    /**
     * Splits gameList into pages of up to 4 games, wraps each page in a GamePage, and shows the
     * pages in a looping banner with a circle indicator. Tapping a game opens its detail through
     * openGameDetail.
     */
    class GameListHolder(val binding: GameCenterBannerBinding, private val exploreAdapter: ExploreAdapter) : ViewHolder(binding.root) {
        /**
         * This runs from onBindViewHolder and through refreshGameList. It builds a new
         * banner adapter each time, so every call replaces the pages.
         */
        fun bindGameList() {
            val adapter = GameBannerAdapter()
            adapter.setItemClickListener {
                exploreAdapter.openGameDetail(it)
            }
            val indicator = CircleIndicator(binding.banner.context)
            binding.banner.setIndicator(indicator)
            // The indicator is rotated 180 degrees when AppConfig.language is "ar", so its dots
            // run the other way.
            indicator.rotation = if (AppConfig.language == "ar") 180f else 0f
            binding.banner.setAdapter(adapter, true)
            binding.banner.isAutoLoop(true)
            binding.banner.setLoopTime(TIME_BANNER_LOOP)
            binding.banner.start()
            // A null gameList becomes an empty list, which produces no pages and an empty banner.
            val gameList = exploreAdapter.viewModel.gameList.value ?: emptyList()
            val datas: MutableList<GamePage> = mutableListOf()
            // 每页展示 4 个游戏
            for (i in 0..gameList.size - 1 step 4) {
                // For example, 10 games give i = 0, 4, 8 and pages of 4, 4 and 2; min() keeps the
                // last subList end at the list size. With 0 games the range 0..-1 is empty, so no
                // page is made.
                val gamePage = GamePage()
                gamePage.gameList = gameList.subList(i, Math.min(gameList.size, i + 4))
                datas.add(gamePage)
            }
            adapter.setDatas(datas)
        }
    }

    /**
     * With no banners, a single empty ActivityBannerBean is shown as one page, looping is stopped
     * and the adapter is set enabled. With banners, looping runs at the shared interval and the
     * adapter is set not enabled. Each call installs a new ActivityBannerAdapter2.
     */
    class ActivityBannerHolder(val binding: ExploreBannerBinding, private val exploreAdapter: ExploreAdapter) : ViewHolder(binding.root) {
        fun setBanners() {
            val banners = exploreAdapter.viewModel.bannerList.value
            val adapter = ActivityBannerAdapter2()
            binding.banner.setAdapter(adapter, true)
            if (banners.isEmpty()) {
                adapter.setEnabled(true)
                adapter.setDatas(listOf(ActivityBannerBean()))
                binding.banner.stop()
            } else {
                binding.banner.isAutoLoop(true)
                binding.banner.setLoopTime(TIME_BANNER_LOOP)
                binding.banner.start()
                adapter.setEnabled(false)
                adapter.setDatas(banners)
            }
        }
    }

    /**
     * Adds AllBannerFragment over the root container, with tab stored under "extra_default_tab" in
     * its arguments; callers here pass 0, 1 or 2. Does nothing outside a MainActivity.
     */
    fun openAllBanners(tab: Int) {
        val activity = context as? MainActivity ?: return
        activity.supportFragmentManager?.beginTransaction()?.setCustomAnimations(R.anim.anim_right_in, R.anim.anim_none)?.add(
            R.id.fragment_root_container,
            AllBannerFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_default_tab", tab)
                }
            }
        )?.commit()
    }

    /**
     * Shows typeOneList in an auto-looping banner. Tapping a page enters that entry's room using
     * its roomUid and roomType, and every call installs a new ExploreMultiAdapter.
     */
    class RoomBannerHolder(val binding: ExploreGiftBannerBinding, private val exploreAdapter: ExploreAdapter) : ViewHolder(binding.root) {
        fun bindBanner() {
            val adapter = ExploreMultiAdapter()
            binding.banner.setAdapter(adapter, true)
            binding.banner.isAutoLoop(true)
            binding.banner.setLoopTime(TIME_BANNER_LOOP)
            binding.banner.start()
            adapter.setDatas(exploreAdapter.viewModel.typeOneList.value)

            adapter.setOnBannerListener() { data, _ ->
                AVRoomActivity.start(binding.root.context, data.roomUid, data.roomType)
            }
        }

    }

    /**
     * Holders are recycled across rooms, so the topic and label images are cleared when the new
     * room has none. Otherwise they could keep the previous room's picture.
     */
    class RoomItemHolder(val binding: ExploreRoomItemBinding, private val adapter: ExploreAdapter) : ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindRoom(homeRoom: HomeRoom) {
            val context = binding.avatar.context
            ImageLoadUtils.loadCornersAvatar(context, homeRoom.roomCoverAvatar, binding.avatar, 8.dpToPx())
            binding.roomTitle.text = homeRoom.title
            binding.topic.text = homeRoom.roomTag
            if (!homeRoom.tagPict.isNullOrEmpty()) {
                ImageLoadUtils.loadImage(context, homeRoom.tagPict, binding.topicImage)
            } else {
                binding.topicImage.setImageDrawable(null)
            }
            // Cleared first; then only the first entry of roomLabels is loaded, if the list exists
            // and is not empty.
            binding.labelIcon.setImageDrawable(null)

            homeRoom.roomLabels?.firstOrNull()?.let {
                ImageLoadUtils.loadImage(context, it, binding.labelIcon)
            }
            binding.onlineNumber.text = homeRoom.onlineNum.toString()
            binding.roomType.setImageResource(
                if (homeRoom.isVideoRoom)
                    R.drawable.bg_explore_room_type_video
                else
                    R.drawable.bg_explore_room_type_voice
            )
            // The flag is loaded only when the country code resolves and its nationFlagStr starts
            // with "http"; otherwise no load is started.
            CountryHelper.getCountryByAbbreviation(homeRoom.country)?.let {
                val url = it.nationFlagStr
                if (url != null && url.startsWith("http")) {
                    ImageLoadUtils.loadImage(context, url, binding.nationalFlag)
                }
            }
            binding.root.setOnClickListener {
                // Enters the room using the uid and type captured when this row was bound.
                AVRoomActivity.start(context, homeRoom.uid, homeRoom.type)
            }
        }
    }

    /**
     * Broadcast loading starts as soon as the holder is constructed, not on bind, so each created
     * holder starts its own fetch.
     */
    class BroadcastHolder(val binding: ExploreWorldChannelBinding, private val adapter: ExploreAdapter) : ViewHolder(binding.root) {
        init {
            // 进入“世界频道”：加载广播列表并逐条刷屏
            loadBroadcasts()
        }

        /**
         * Fetches up to 50 broadcasts. In the map step it waits 2 s, then posts each broadcast to
         * the barrage view through mainThreadScheduler, 1.5 s apart, so view calls run on the main
         * thread while the sleeps do not. A full list of 50 therefore takes 2 + 50 × 1.5 = 77 s
         * before the next fetch begins. Each subscription is added to the view model's
         * disposables, so clearing those ends it.
         */
        fun loadBroadcasts() {
            RxNet.get().serverApi.fetchBroadcastList(lastId = null, pageSize = 50)
                .mapServiceResult()
                .map { list ->
                    Thread.sleep(2000)
                    // 逐条 addBarrage，间隔 1.5s，模拟列表流动
                    for (b in list) {
                        val ui = HotHeadBarrageDanmakuUIModel.fromHomeBroadcast(b)
                        mainThreadScheduler.scheduleDirect { binding.barrageView.addDanmakuShowTextAndImage(ui) }
                        Thread.sleep(1500)
                    }
                    // 当播放完列表后，可刷新一次以获取新数据
                    loadBroadcasts()
                }
                .subscribeAndObserve(onSuccess = {
                }, onError = {
                    LogUtil.e("ExploreAdapter", it.localizedMessage)
                }).addTo(adapter.viewModel.disposables())
        }
    }

    /**
     * A 1x1 empty View fills positions 0 to 2 while restricted. It takes almost no space and keeps
     * the later positions stable.
     */
    class PlaceholderHolder(context: Context) : ViewHolder(View(context).apply {
        layoutParams = ViewGroup.LayoutParams(1, 1)
    })

    /**
     * View type values must stay distinct. TIME_BANNER_LOOP is the 3000 ms page interval used by
     * every looping banner in this adapter.
     */
    companion object {
        private const val VIEW_TYPE_ROOM_ITEM = 0
        private const val VIEW_TYPE_ROOM_ACTIVITY_LIST = 1
        private const val VIEW_TYPE_ROOM_BANNER = 2
        private const val VIEW_TYPE_TOP_LINE_BANNER = 3
        private const val VIEW_TYPE_TOP_BANNER = 4
        private const val VIEW_TYPE_GAME_LIST_BANNER = 5
        private const val VIEW_TYPE_LIMITED_PLACEHOLDER = 6
        private const val TIME_BANNER_LOOP = 3000L
    }
}
