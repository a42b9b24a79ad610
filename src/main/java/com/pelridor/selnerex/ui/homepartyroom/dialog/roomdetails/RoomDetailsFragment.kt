/*
 * Shows a bottom sheet with the current room's details: a header with cover, name, number and tag,
 * and a ViewPager of room pages whose tab strip stays in step with it. The companion factory picks
 * this class for the room owner and MemberRoomDetailsFragment for everyone else, and
 * setPreloadModel must be called before onCreate or the fragment removes itself. onViewCreated
 * fills the header from the preload model, then fetches room info; only a successful fetch sets
 * uiModel and builds the pages. Every close goes through onBackPressed, which removes the fragment
 * with a slide-out animation and then runs the back callback.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask.RoomTaskPagerView
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask.RoomTaskPagerView2
import com.pelridor.selnerex.ui.roomsetting.RoomSettingActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.im.avroom.IAVRoomCoreClient
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.LanguageUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.rxkotlin.addTo
import app.valdevia.ValdeViaUserDialog
import app.valdevia.ValdeViaUserPreloadModel
import rankinglayout.AppConfig
import profile.RoomProfileUiModel
import profile.RoomProfileView
import profile.ProfileDelegate
import backpress.BackPressHandler
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomactivities.RoomActivitiesPagerView as RoomActivityPagerView
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomactivities.RoomActivitiesUiModel as RoomActivityUiModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import roommember.RoomMemberCallback
import roommember.RoomOnlineMemberView
import app.roomtask.RoomTaskCallback
import app.roomtask.RoomTaskUIModel
import app.databinding.DialogSheetBottomRoomDetailsBinding
import activitybanner.TabNavigatorAdapter

@CreatePresenter(RoomDetailsPresenter::class)
open class RoomDetailsFragment : BaseMvpFragment<IMvpBaseView, RoomDetailsPresenter>(), ViewPager.OnPageChangeListener,
    BackPressHandler, IMvpBaseView, ProfileDelegate, RoomTaskCallback, RoomMemberCallback {
    /**
     * Receives onRoomEntered when the arrow dismisses the sheet and onRoomLeft when a member is
     * added.
     */
    internal var delegate: RoomDetailsCallback? by createEmptyWeakDelegate()

    companion object {
        // Owners get this class and everyone else gets MemberRoomDetailsFragment; both receive the
        // same preload model.
        fun create(preloadModel: RoomDetailsPreloadModel): RoomDetailsFragment {
            return if (preloadModel.isRoomOwner) {
                RoomDetailsFragment().apply {
                    setPreloadModel(preloadModel)
                }
            } else {
                MemberRoomDetailsFragment().apply {
                    setPreloadModel(preloadModel)
                }
            }
        }
    }

    /**
     * Kept only in this field and never in arguments, so an instance created without
     * setPreloadModel has null here and removes itself in onCreate; later code dereferences it
     * with !!.
     */
    private var preloadModel: RoomDetailsPreloadModel? = null
    /**
     * Set only in the success branch of the room-info fetch, so setupPages, refreshRoomInfo and
     * onMoreClick depend on that fetch having succeeded.
     */
    private lateinit var uiModel: RoomDetailsUIModel
    private lateinit var binding: DialogSheetBottomRoomDetailsBinding
    private var memberView: RoomOnlineMemberView? = null
    private var profileView: RoomProfileView? = null
    /**
     * At most one of roomTaskView and roomTaskListView is set, chosen by useNewLayout; both stay
     * null in a video room.
     */
    private var roomTaskView: RoomTaskPagerView2? = null
    private var roomTaskListView: RoomTaskPagerView? = null
    /**
     * Read from the "in_video_room" argument in onCreate; when it is true, only the profile page
     * and profile tab are built.
     */
    private var inVideoRoom: Boolean = false
    private var backPressedCallback: (() -> Unit)? = null

    /**
     * Page order must match the tab order (profile, task, activities, members), because a tab
     * click uses the tab position as the pager index.
     */
    private val pages = ArrayList<ViewGroup>()

    // Selects the room task page that also shows level rewards
    private val useNewLayout = AppConfig.USE_NEW_ROOM_TASK

    val viewModel: AVRoomViewModel by viewModels()

    fun setBackPressedCallback(callback: (() -> Unit)?) {
        backPressedCallback = callback
    }

    fun setPreloadModel(preloadModel: RoomDetailsPreloadModel?) {
        this.preloadModel = preloadModel
    }

    private fun setupPages() {
        // The title shows the follower count, for example "Follow: 120".
        binding.titleText.text = getString(R.string.follow) + ": " + uiModel.roomFollowerNum
        pages += RoomProfileView(
            requireContext(),
            RoomProfileUiModel.Companion.create(uiModel, getMvpPresenter()!!.currentUserInfo)
        ).also {
            it.delegate = this
            profileView = it
        }
        if (!inVideoRoom) {
            if (useNewLayout) {
                pages += RoomTaskPagerView(
                    requireContext(), RoomTaskUIModel.create(
                        uiModel.userid ?: 0, uiModel.roomLevel, uiModel.roomInfo, preloadModel!!
                    )
                ).also {
                    it.delegate = this
                    roomTaskListView = it
                }
            } else {
                pages += RoomTaskPagerView2(
                    requireContext(), RoomTaskUIModel.create(
                        uiModel.userid ?: 0, uiModel.roomLevel, uiModel.roomInfo, preloadModel!!
                    )
                ).also {
                    it.delegate = this
                    roomTaskView = it
                }
            }
        }
        if (!inVideoRoom) {
            pages += RoomActivityPagerView(
                requireContext(),
                RoomActivityUiModel.create(uiModel, preloadModel!!.currentUserInfo)
            )
        }
        if (!inVideoRoom) {
            pages += RoomOnlineMemberView(requireActivity() as BaseMvpActivity<*, *>, requireContext()).also {
                it.delegate = this
                memberView = it
            }
        }
        binding.detailsPager.adapter = RoomDetailsPagerAdapter(pages)
        // The limit equals the page count (4 outside a video room), so the pager keeps every page
        // view alive instead of destroying those that scroll out of range.
        binding.detailsPager.offscreenPageLimit = pages.size
        val tabs = ArrayList<TabInfo>()
        // Outside a video room there are four tabs for four pages; inside one, there is one tab
        // for the single profile page.
        tabs += TabInfo(1, requireContext().getString(R.string.profile))
        if (!inVideoRoom) {
            tabs += TabInfo(2, requireContext().getString(R.string.room_task_title))
            tabs += TabInfo(3, requireContext().getString(R.string.activity))
            tabs += TabInfo(4, requireContext().getString(R.string.member2))
        }
        val tabAdapter = TabNavigatorAdapter(context, tabs, 0).apply {
            setNormalColor(ResourcesCompat.getColor(resources, R.color.color_999999, null))
            setSelectedColor(ResourcesCompat.getColor(resources, R.color.white, null))
            textSize = 17
            indicatorColor = R.color.transparent
            // Tab clicks drive the pager, and pager events come back through the onPage* methods
            // to move the indicator.
            setOnTabClickListener { position -> binding.detailsPager.currentItem = position }
        }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = tabAdapter
        commonNavigator.isAdjustMode = true
        commonNavigator.setFull(true)
        binding.magicIndicator.navigator = commonNavigator
        // Without this listener, the indicator would not follow swipes on the pager.
        binding.detailsPager.addOnPageChangeListener(this)
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Each title has a quarter of the width: a long one ("Room task title") takes a second line rather than an ellipsis.
        commonNavigator.titleContainer.children.forEach { (it as? TextView)?.run { isSingleLine = false; maxLines = 2 } }
        // Opens on the page the caller asked for.
        binding.detailsPager.currentItem = preloadModel!!.defaultPageIndex
    }

    /**
     * Closes this sheet first and then opens the user dialog, built from the same preload model.
     */
    private fun showDialog() {
        onBackPressed()
        ValdeViaUserDialog.Companion.create(
            requireContext(),
            ValdeViaUserPreloadModel.fromModel(preloadModel!!)
        )
            .show()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (preloadModel == null) {
            // commitAllowingStateLoss lets the removal run even after state has been saved; the
            // return skips reading the arguments.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        inVideoRoom = arguments?.getBoolean("in_video_room", false) ?: false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Inflates without a parent; the root becomes this fragment's view.
        binding = DialogSheetBottomRoomDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPageScrollStateChanged(state: Int) {
        binding.magicIndicator.dispatchPageScrollState(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding.magicIndicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        binding.magicIndicator.dispatchPageSelected(position)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The indicator icon is made visible only for the room owner or an admin, although its
        // click listener is attached in every case.
        if (AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin) {
            binding.indicatorIcon.visibility = View.VISIBLE
        }
        binding.indicatorIcon.setOnClickListener { showDialog() }
        ImageLoadUtils.loadImage(
            binding.root.context, preloadModel!!.roomAvatarImageUIModel.imageUrl, ResizeMode.FILL,
            ScreenUtil2.dp78Px,
            ScreenUtil2.dp78Px,
            binding.roomCover
        )
        // Tapping the sheet's root view closes it.
        view.setOnClickListener { onBackPressed() }
        binding.countText.text = preloadModel!!.roomName
        binding.subtitleText.text = getString(R.string.id, preloadModel!!.roomSelnerexNo.toString())
        binding.priceText.text = getRoomTagText(preloadModel!!.roomTagId)
        // The owner's arrow opens room settings. For an outer-tube user, an admin or a normal
        // user, the arrow dismisses the sheet, notifies onRoomEntered and gets a different icon.
        // Anyone else gets no arrow action.
        if (preloadModel!!.isRoomOwner) {
            binding.arrowIcon.setOnClickListener { openRoomSettings() }
        } else if ((preloadModel!!.currentUserInfo?.isOuterTube == true || AvRoomDataManager.get().isRoomAdmin) ||
            preloadModel!!.currentUserInfo?.isNormalUser == true) {
            binding.arrowIcon.setOnClickListener { dismissFragment() }
            binding.arrowIcon.setImageResource(R.drawable.icon_gengduo)
        }
        // On success this builds the UI model and the pages. For an owner it also loads level
        // rewards, which reach only roomTaskListView; with the other layout, the ?. drops the
        // list. On failure the message is logged and shown as a toast.
        RxNet.get().serverApi.fetchRoomInfo(
            roomUid = preloadModel!!.roomUid,
            roomType = preloadModel!!.roomType.toString()
        )
            .mapServiceResult()
            .subscribeAndObserve({
                uiModel = RoomDetailsUIModel.create(it)
                setupPages()
                if (uiModel.isRoomOwner) {
                    viewModel.fetchRoomLevelReward({
                        it?.let { list -> roomTaskListView?.updateRewardList(list) }
                    }, {
                        ToastUtils2.showLong(it)
                    })
                }
            }, {
                LogUtil.e(it.localizedMessage)
                ToastUtils2.showLong(it.localizedMessage)
            })
            .addTo(compositeDisposable)
    }

    private fun dismissFragment() {
        removeSelfWithAnimations(R.anim.anim_none, R.anim.anim_bottom_out, R.anim.anim_none, R.anim.anim_none)
        delegate?.onRoomEntered()
    }

    /**
     * A tag id of 0 falls back to the current room's tag. For example, id 0 with room tag 5 looks
     * up tag 5; Chinese locales then get "#" plus nameA and others "#" plus name. The result is an
     * empty string when the id is not positive or both names are blank.
     */
    private fun getRoomTagText(roomTagId: Int): String {
        var roomTagId = roomTagId
        if (roomTagId == 0) {
            roomTagId = getMvpPresenter()!!.currentRoomInfo?.tagId ?: 0
        }
        if (roomTagId > 0) {
            val roomTagColor = CoreManager.getCore(VersionsCore::class.java).getRoomTagColor(roomTagId)
            if (!roomTagColor.name.isNullOrBlank() || !roomTagColor.nameA.isNullOrBlank()) {
                return if (LanguageUtils.isChinese()) {
                    "#" + roomTagColor.nameA
                } else {
                    "#" + roomTagColor.name
                }
            }
        }
        return ""
    }

    /**
     * Refetches the room and rebuilds only roomTaskView. It takes the uid from the new response (0
     * if null) but the level and room info from the existing uiModel.
     */
    fun refreshRoomInfo() {
        RxNet.get().serverApi.fetchRoomInfo(
            roomUid = preloadModel!!.roomUid,
            roomType = preloadModel!!.roomType.toString()
        )
            .mapServiceResult()
            .subscribeAndObserve({
                roomTaskView?.refreshUiModel(
                    RoomTaskUIModel.create(
                        it.roomUser.uid ?: 0, uiModel.roomLevel, uiModel.roomInfo, preloadModel!!
                    )
                )
            }, {
                // Refresh failures are ignored
            })
            .addTo(compositeDisposable)
    }

    private fun openRoomSettings() {
        RoomSettingActivity.start(requireContext())
    }

    override fun onOpenRoom(roomId: Long?) {
        // A null id is ignored. Otherwise a statistic event is logged before the family detail
        // page opens.
        if (roomId == null) return
        StatisticManager.get().onEvent("click_my_guild_join")
        CommonWebViewActivity.start(context, UriProvider.familyDetailInfo(roomId))
    }

    /**
     * Tells the delegate the room was left, then closes the sheet.
     */
    override fun onAddMember() {
        delegate?.onRoomLeft()
        onBackPressed()
    }

    override fun onCreateGuild() {
        CommonWebViewActivity.start(context, BaseUrl.familyListPage())
    }

    override fun onBoxOpened() {
        // Reloads the wallet after a box has been opened.
        getMvpPresenter().loadWalletInfo()
    }

    override fun onMoreClick() {
        // Adds the level rules fragment on top of this sheet, passing the next level. Current
        // level 3 gives 4, and a null level gives 1.
        parentFragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_bottom_in, R.anim.anim_none)
            .add(R.id.main_container, RoomLevelRuleTipsFragment.newInstance((uiModel.roomLevel.currentLevel ?: 0) + 1))
            .commitAllowingStateLoss()
    }

    override fun onTaskClaimed() {
        // The sheet is closed before clients are asked to show the gift dialog.
        onBackPressed()
        CoreManager.notifyClients(IAVRoomCoreClient::class.java, "onShowGiftDialog")
    }

    override fun onDismiss() {
        onBackPressed()
    }

    /**
     * finish closes the sheet the same way a back press does.
     */
    override fun finish() {
        onBackPressed()
    }

    /**
     * Removal uses commitAllowingStateLoss, so it also runs after state has been saved.
     */
    private fun removeSelfWithAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int) {
        parentFragmentManager.beginTransaction().setCustomAnimations(enter, exit, popEnter, popExit)
            .remove(this).commitAllowingStateLoss()
    }

    /**
     * Always returns true, marking the back press as handled. The callback runs right after the
     * removal is scheduled.
     */
    override fun onBackPressed(): Boolean {
        removeSelfWithAnimations(R.anim.anim_none, R.anim.anim_bottom_out, R.anim.anim_none, R.anim.anim_none)
        backPressedCallback?.invoke()
        return true
    }
}
