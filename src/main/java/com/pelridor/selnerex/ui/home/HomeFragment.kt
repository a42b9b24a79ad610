/*
 * Runs the home screen: a ViewPager of four child pages, tabbed through a magic-indicator
 * navigator, plus a new-user create-room guide and a banner that opens the audio room. createView
 * stores the binding, and every later binding!! depends on it; onViewCreated then calls loadTabs,
 * which builds the tab list, creates one child fragment per position and wires the pager and
 * indicator together. Tab clicks come back through onTabSelected, and pager events go to the
 * indicator so it follows swipes. Each onResume asks the presenter for room info and the new-user
 * guide, which come back through onRequestRoomInfoSuccess and showNewUserInfo. A theme-update
 * subscription rebuilds the tabs and is disposed with compositeDisposable.
 */
package com.pelridor.selnerex.ui.home

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.MainViewModel
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.hot.HotFragment
import com.pelridor.selnerex.ui.mate.MateFragment
import com.pelridor.selnerex.ui.newrooms.NewRoomsFragment
import com.pelridor.selnerex.ui.related.HomeHistoryPresenter
import com.pelridor.selnerex.ui.related.RelatedFragment
import com.pelridor.selnerex.ui.related.VideoRoomListFragment
import com.pelridor.selnerex.ui.reusable.skin.SkinSubscriber
import com.pelridor.selnerex.ui.reusable.skin.SkinUIModel
import com.pelridor.selnerex.ui.search.SearchActivity
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.home.InitNewUserInfo
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.utils.StatusBarUtil
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.view.IHomeHistoryView
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.getMainThreadScheduler
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import app.databinding.FragmentHomeBinding
import io.reactivex.rxkotlin.addTo
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import rankinglayout.AppConfig
import activitybanner.TabNavigatorAdapter
import activitybanner.TabPagerAdapter
import app.hot.recommend.ItemSelectionListener
import app.theme.SkinPreloadModel

/**
 * The presenter is created through the CreatePresenter annotation, and this fragment serves as its
 * view and as the listener for tabs, clicks, page changes and country selection.
 */
@CreatePresenter(HomeHistoryPresenter::class)
class HomeFragment :
        BaseMvpFragment<IHomeHistoryView, HomeHistoryPresenter>(),
        IHomeHistoryView,
        TabNavigatorAdapter.OnTabSelectListener,
        View.OnClickListener,
        ViewPager.OnPageChangeListener,
        ItemSelectionListener {

    /**
     * Child fragments keyed by pager position; loadTabs fills it and it is handed to
     * TabPagerAdapter and read again in onPageSelected.
     */
    private val fragments = SparseArray<Fragment>()
    /**
     * Scoped to the host activity, so the double-tap timestamp and the hot-list scroll request are
     * shared with other fragments of that activity.
     */
    private val mainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }
    private var tabAdapter: TabNavigatorAdapter? = null

    private var binding: FragmentHomeBinding? = null
    /**
     * Kept apart from the map so onTabSelected can ask the country page to show its filter.
     */
    private var newRoomsFragment: NewRoomsFragment? by createEmptyWeakDelegate()
    private var roomInfo: RoomInfo? = null

    /**
     * The argument is ignored; whether the guide shows depends only on AppConfig.isNewUser.
     */
    override fun showNewUserInfo(initNewUserInfo: InitNewUserInfo?) {
        showCreateRoomGuide()
    }

    override fun getRoomListSuccess(page: Int, list: List<HomeRoom>?) {
        super.getRoomListSuccess(page, list)
    }

    override fun getRoomListFail() {
        super.getRoomListFail()
    }

    override fun loadHomeHistoryDataSuccess(
            topList: List<HomeRoom>?,
            bannerList: List<HomeRoom>?,
            isFirstLoad: Boolean
    ) {
        super.loadHomeHistoryDataSuccess(topList, bannerList, isFirstLoad)
    }

    companion object {}

    /**
     * The binding is created here and used everywhere afterwards, so no other method may run
     * before this one.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Both the overlay and its button report the tips with (1, 1), hide the overlay and clear the
     * new-user flag, so the guide shows at most once; they differ only in the statistic event they
     * send.
     */
    private fun showCreateRoomGuide() {
        val isNewUser = AppConfig.isNewUser
        if (isNewUser) {
            binding!!.contentLayout.visibility = View.VISIBLE
            binding!!.contentLayout.setOnClickListener { view ->
                val presenter = mvpPresenter!!
                presenter.reportNewUserTips(1, 1)
                binding!!.contentLayout.visibility = View.GONE
                AppConfig.isNewUser = false
                StatisticManager.get().onEvent("new_guide_create_room_show")
            }
            binding!!.actionButton.setOnClickListener { view ->
                val presenter = mvpPresenter!!
                presenter.reportNewUserTips(1, 1)
                binding!!.contentLayout.visibility = View.GONE
                AppConfig.isNewUser = false
                StatisticManager.get().onEvent("click_new_guide_create_room")
            }
        } else {
            binding!!.contentLayout.visibility = View.GONE
        }
    }
    //国家页签：文字后追加下拉箭头
    private fun buildCountryTab(contents: String): SpannableStringBuilder {
        // Two trailing spaces are appended and the arrow replaces only the last one, so one space
        // stays as a gap; for "Hot" the text is "Hot  " (length 5) and the span covers index 4 to
        // 5.
        val builder = SpannableStringBuilder("$contents  ")
        // The !! throws if the scaled drawable cannot be produced.
        val drawable: Drawable =
                DrawableUtils.getDrawableScaled(
                        resources,
                        R.drawable.ic_baseline_arrow_drop_down_24,
                        ScreenDimens.dpToPx(18))!!

        val span = ImageSpan(drawable)
        // If setSpan fails, the error goes to Bugly and the text is returned without the arrow.
        try {
            builder.setSpan(
                    span,
                    builder.length - 1,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            CrashReport.postCatchedException(
                    Throwable("countryRegionTab catch failed: ${e.localizedMessage}"))
        }
        return builder
    }

    /**
     * Called on first load and again on every theme update; each call builds a new adapter and
     * navigator, replacing the old ones, with tab colours taken from the skin model.
     */
    private fun setupTabs(tabInfoList: List<TabInfo>, skinPreloadModel: SkinPreloadModel?) {
        val theme = SkinUIModel.FACTORY.fromPreloadModel(skinPreloadModel)
        tabAdapter = TabNavigatorAdapter(mContext, tabInfoList, 0)
        tabAdapter?.setNormalColor(theme.magicIndicatorUnSelectedTextColor)
        tabAdapter?.setSelectedColor(theme.magicIndicatorSelectedTextColor)
        tabAdapter?.setMinScale(0.8f)
        tabAdapter?.setTextSize(16)
        tabAdapter?.setIndicatorColor(
                ResourcesCompat.getColor(resources, R.color.home_page_title_bar_background, null))
        tabAdapter?.setIndicatorParams(2, 0.0, 15.0, 15.0)
        // Tab clicks are routed to onTabSelected.
        tabAdapter?.setOnTabClickListener(this)
        tabAdapter?.setIndicatorType(1)
        val commonNavigator: CommonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = tabAdapter
        commonNavigator.setAdjustMode(false)
        binding!!.tabIndicator.setNavigator(commonNavigator)
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }

    /**
     * Rebuilds the same four tabs with only the country label changed, and skips everything while
     * no adapter exists yet; a null label becomes empty, leaving just the arrow. The ids and order
     * match loadTabs, so the existing child fragments stay aligned with their tabs.
     */
    override fun onItemSelected(tabContent: String?) {
        tabAdapter?.run {
            val list = mutableListOf<TabInfo>()
            val basicConfig = BasicConfig.INSTANCE
            list.run {
                add(TabInfo(-2, SpannableStringBuilder(basicConfig.appContext.getString(R.string.relevant))))
                add(TabInfo(1, SpannableStringBuilder(basicConfig.appContext.getString(R.string.hot))))
                add(TabInfo(11,buildCountryTab(tabContent.orEmpty())))
                add(TabInfo(12, basicConfig.appContext.getString(R.string.room_type_video)))
            }
            setTabs(list)
        }
        tabAdapter?.notifyDataSetChanged()
    }

    private fun loadTabs() {
        val currentUserInfo: UserInfo? = mvpPresenter?.currentUserInfo
        val countryDetailsInfo = currentUserInfo?.countryDetailsInfo
        // Falls back to the generic country/area label when there is no user or no country detail.
        val city: SpannableStringBuilder =
                if (countryDetailsInfo == null) {
                    buildCountryTab(BasicConfig.INSTANCE.appContext.getString(R.string.country_area))
                } else {
                    buildCountryTab(countryDetailsInfo.nameOfI18N)
                }
        val tabInfoList =
                mutableListOf<TabInfo>().apply {
                    val basicConfig = BasicConfig.INSTANCE
                    add(TabInfo(-2, basicConfig.appContext.getString(R.string.relevant)))
                    add(TabInfo(1, basicConfig.appContext.getString(R.string.hot)))
                    add(TabInfo(11, city))
                    add(
                            TabInfo(
                                    12,
                                    basicConfig.appContext.getString(R.string.room_type_video)
                            )
                    )
                }
        // List order fixes pager positions: 0 related, 1 hot, 2 country, 3 video; onTabSelected
        // relies on positions 1 and 2.
        for (i in tabInfoList.indices) {
            when (tabInfoList[i].id) {
                -2 -> fragments.put(i, RelatedFragment.newInstance())
                1 -> {
                    LogUtil.d("HotFragment","newInstance")
                    fragments.put(i, HotFragment.newInstance())
                }
                // The country page is stored both in the map and in newRoomsFragment, and it gets
                // this fragment as its delegate, which implements ItemSelectionListener.
                11 ->
                        newRoomsFragment =
                                NewRoomsFragment.create().apply {
                                    fragments.put(i, this)
                                    delegate = this@HomeFragment
                                }
                12 ->
                        fragments.put(i, VideoRoomListFragment.create3())
            }
        }

        // Tabs are set up from the saved skin before the pager adapter is attached.
        setupTabs(tabInfoList, SkinSubscriber.loadSavedSkin())

        val pagerAdapter =
                TabPagerAdapter(
                        childFragmentManager,
                        tabInfoList, fragments)
        // The listener is added before the adapter, so page events from the start reach the
        // indicator.
        binding!!.viewPager.apply {
            addOnPageChangeListener(this@HomeFragment)
            adapter = pagerAdapter
        }

        ViewPagerHelper.bind(binding!!.tabIndicator, binding!!.viewPager)

        // Only THEME events whose payload is a SkinPreloadModel get through; each one rebuilds the
        // tabs and puts both pager and indicator back on the hot page. Errors are only logged.
        UserService.shared
                .updateEventRelay
                .observeOn(getMainThreadScheduler())
                .subscribeOn(getMainThreadScheduler())
                .filter { t ->
                    (t.first == UserService.UpdateEvent.THEME && t.second is SkinPreloadModel)
                }
                .map { t -> t.second as SkinPreloadModel }
                .subscribe({
                    LogUtil.e(
                            "ISkinSubscriber",
                            "MainFragment receipt skin-update event.")
                    setupTabs(tabInfoList, it)
                    binding!!.viewPager.currentItem = 1
                    binding!!.tabIndicator.dispatchPageSelected(1)
                }) {
                    LogUtil.e(
                            "ISkinSubscriber",
                            "MainFragment receipt skin-update failed: ${it.localizedMessage}")
                }
                .addTo(compositeDisposable)

        // The home screen opens on the hot tab, position 1.
        binding!!.viewPager.currentItem = 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A limit of 3 keeps the current page and the other three in memory, so all four pages
        // stay alive.
        binding!!.viewPager.offscreenPageLimit = 3
        // Top padding equal to the status-bar height keeps content below it.
        mView.findViewById<View>(R.id.main_root_container)
                .setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0)
        // The click goes to onClick, which acts only on the search view id.
        binding!!.floatImage.setOnClickListener(this)

        binding!!.bannerImage.setOnClickListener {
            // 进入语音聊天室
            enterAudioRoom()
        }
        loadTabs()
    }

    /**
     * The return inside run leaves enterAudioRoom itself, since run is inline; a user with a
     * countdown above zero gets a toast and nothing opens. While the user is in an audio live
     * room, a confirm dialog asks first, and on OK the host MainActivity clears the current room
     * before the room screen starts.
     */
    private fun enterAudioRoom() {
        val userInfo = mvpPresenter!!.currentUserInfo
        userInfo?.run {
            if (userInfo.behaviorCountdown > 0) {
                // 当前用户被禁止行为提示
                val tips: String =
                        resources.getString(
                                R.string.user_block_behavior_time_tips,
                                DateTimeUtils.formatDuration(userInfo.behaviorCountdown))
                toast(tips)
                return
            }
        }

        val currRoomInfo = AvRoomDataManager.get().currentRoomInfo
        if (currRoomInfo != null && currRoomInfo.isAudioLiveRoom) {
            getDialogManager()?.showOkCancelDialog(
                    getString(
                            R.string.live_stream_start_close_current_tips),
                    false) {
                (activity as MainActivity).onClear()
                AVRoomActivity.launcher.start(mContext, 0)
            }
        } else {
            AVRoomActivity.launcher.start(mContext, 0)
        }
    }

    /**
     * Reloads room info and the new-user guide on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        mvpPresenter!!.apply {
            loadRoomInfo()
            loadNewUserGuide()
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        if (v.id == R.id.search_something_image_view) {
            StatisticManager.get().onEvent("click_search")
            SearchActivity.start(mContext)
        }
    }

    /**
     * Tapping the tab of the page already shown triggers extra actions. On hot (1), taps less than
     * 300 ms apart scroll the list to top: a tap at 1000 ms stores the timestamp, and a second one
     * at 1250 ms gives 250, below 300. On country (2), it opens the country filter. The pager
     * moves to the tab in every case.
     */
    override fun onTabSelected(index: Int) {
        when (index) {
            1 -> {
                if (binding!!.viewPager.currentItem == index) {
                    // 双击 “热门” 页签
                    val timeInterval = System.currentTimeMillis() - mainViewModel.timestamp
                    // 两次点击间隔 300 毫秒内认定为双击
                    if (timeInterval < 300) {
                        mainViewModel.hotListReturnToTop()
                    }
                    mainViewModel.timestamp = System.currentTimeMillis()
                }
            }
            2 -> {
                if (binding!!.viewPager.currentItem == index) {
                    // 双击 “国家” 页签
                    newRoomsFragment?.showCountryFilter()
                }
            }
        }

        // 切换页面
        binding!!.viewPager.currentItem = index
    }

    override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
    ) {
        binding!!.tabIndicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    /**
     * The indicator is notified first, then the page's fragment is looked up by the same position
     * key used in loadTabs.
     */
    override fun onPageSelected(position: Int) {
        binding!!.tabIndicator.dispatchPageSelected(position)

        val fragment = fragments[position]
        if (fragment is MateFragment) {
            // 红娘页面点击回调
            fragment.onMatchingClicked()
        }
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    override fun finish() {
        activity?.finish()
    }

    /**
     * Keeps the latest room info delivered by the presenter.
     */
    override fun onRequestRoomInfoSuccess(roomInfo: RoomInfo) {
        this.roomInfo = roomInfo
    }

    /**
     * The scroll state goes to the indicator, as onPageScrolled does for offsets.
     */
    override fun onPageScrollStateChanged(state: Int) {
        binding!!.tabIndicator.dispatchPageScrollState(state)
    }
}
