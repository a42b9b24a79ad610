/*
 * Shows the hot room list and turns its events into navigation and list updates. onViewCreated
 * builds a HotPreloadModelProvider over the inflated view and then calls setupObserve, which
 * subscribes to the report relay, the header-press relay and the view model's return-to-top flow.
 * The provider must exist before those subscriptions touch its recycler view and items. A room
 * report removes that room from the header group or from the list, and a header press opens a
 * room, a banner target, a rank page or a web page. Methods annotated with CoreEvent receive
 * room-core results and open, close or look up the current user's room.
 */
package com.pelridor.selnerex.ui.hot

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.MainViewModel
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.net.service.ReportType
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.rank.RankActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.getMainThreadScheduler
import com.pelridor.xchat_framework.util.util.AccountUtils
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.SafeJson
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.databinding.FragmentHotBinding
import io.reactivex.rxkotlin.addTo
import itemdecoration.EdgeItemDecoration
import kotlinx.coroutines.launch
import app.rank.RoomRepository as ReportRepository
import com.pelridor.selnerex.ui.hot.RankBannerItemUIModel as RankBannerUIModel
import com.pelridor.selnerex.ui.hot.TopBannerItemUIModel as TopBannerUIModel

@CreatePresenter(HotPresenter::class)
class HotFragment : BaseMvpFragment<IMvpBaseView, HotPresenter>(), IMvpBaseView {
    /**
     * Built in onViewCreated. Every use in setupObserve and its callbacks depends on that having
     * run first.
     */
    private lateinit var itemListViewWrapper: HotPreloadModelProvider
    /**
     * Set in onCreateView; only its root is used here.
     */
    private lateinit var binding: FragmentHotBinding

    /**
     * Routes a skip target by type. Type 1 starts an activity whose class name is the uri with the
     * app package in front, carrying every key of fExts as a string extra. Type 2 treats the uri
     * as a room uid, and type 3 opens it in a web view. A null uri does nothing.
     */
    private fun openTarget(skipUri: String?, fExts: SafeJson, skipType: Int) {
        try {
            skipUri?.let {
                var uri = it
                if (skipType == 1) {
                    // Example: "ui.rank.RankActivity" becomes
                    // "com.pelridor.selnerex.ui.rank.RankActivity". Class.forName throws
                    // ClassNotFoundException when no such class exists, and the catch below
                    // handles it.
                    uri = "com.pelridor.selnerex.$uri"
                    val intent = Intent(context, Class.forName(uri))
                    fExts.key_names().forEach { key ->
                        intent.putExtra(key, fExts.getStringSafe(key))
                    }
                    requireContext().startActivity(intent)
                }
                // After type 1 starts its activity, control falls through to here. The type-2
                // check and the type-3 check both reject it, so only one screen opens.
                if (skipType == 2) {
                    AVRoomActivity.start(context, AccountUtils.strToLong(uri))
                    return
                }
                // Any type other than 3 stops here, and so does an empty uri with type 3.
                if (skipType != 3 || TextUtils.isEmpty(uri)) {
                    return
                }
                CommonWebViewActivity.start(context, uri)
            }
        } catch (e: ClassNotFoundException) {
            // An unresolvable class name falls back to the main activity; other exceptions
            // propagate to the caller.
            context?.let { context ->
                MainActivity.start(context)
            }
        }
    }

    /**
     * A special room type opens the video room and any other room opens the regular room screen,
     * both by the room's uid.
     */
    private fun openRoomInfo(room: HotRoomItemUIModel) {
        (room.isSpecialRoomType).let {
            if (it) {
                AVRoomActivity.startVideoRoom(activity, room.uid)
            } else {
                AVRoomActivity.start(activity, room.uid)
            }
        }
    }

    private fun setupObserve() {
        // Only ROOM reports with a positive Long id get through. A second value that is not a Long
        // counts as 0 and is dropped.
        ReportRepository.getInstance().reportRelay
            .filter { pair ->
                pair.first == ReportType.ROOM && ((pair.second as? Long) ?: 0L) > 0L
            }
            .observeOn(getMainThreadScheduler())
            .subscribe(onReport@{ pair ->
                val roomId = pair.second as Long
                // -1 means not found. If the id matches more than once, the last match wins.
                var headerIndex = -1
                var itemIndex = -1
                itemListViewWrapper.items?.forEachIndexed { index, item ->
                    if (item is MultiHeaderItemUIModel) {
                        // Every header item in the list is searched here, not only the first one.
                        item.top4HotRoomItemUIModel?.forEachIndexed { roomIndex, room ->
                            if (room.roomId == roomId) {
                                headerIndex = roomIndex
                            }
                        }
                    } else if (item is HotRoomItemUIModel && item.roomId == roomId) {
                        itemIndex = index
                    }
                }
                // The reported room sits in the header group at the top of the list
                if (headerIndex != -1) {
                    // Only position 0 is checked and re-bound as the header. A matching header at
                    // any other position fails this check, and control falls through to the
                    // plain-item branch.
                    val header = itemListViewWrapper.items?.firstOrNull() as? MultiHeaderItemUIModel
                    if (header != null && header.top4HotRoomItemUIModel?.any { it.roomId == roomId } == true) {
                        // filter builds a new list without the reported room, and the other rooms
                        // keep their order.
                        header.top4HotRoomItemUIModel = header.top4HotRoomItemUIModel?.filter { it.roomId != roomId }
                        itemListViewWrapper.recyclerView.adapter?.notifyItemChanged(0)
                        (requireActivity() as? MainActivity)?.mvpPresenter?.exitRoom()
                        ToastUtils2.showRes(R.string.block_objectionable_content_succeed)
                        // Returning early keeps the toast below from showing a second time.
                        return@onReport
                    }
                }
                // The toast after this block shows even when the room was found in neither place.
                if (itemIndex != -1) {
                    itemListViewWrapper.removeItem(itemIndex)
                    (requireActivity() as? MainActivity)?.mvpPresenter?.exitRoom()
                }
                ToastUtils2.showRes(R.string.block_objectionable_content_succeed)
            }, { e ->
                ToastUtils2.showText(e.localizedMessage)
            })
            .addTo(compositeDisposable)

        // Each event pairs an event type with its model. The room branch uses a hard cast, while
        // the banner branches use safe casts and ignore models of the wrong type.
        HotPreloadModelProvider.getHeaderPressedRelay()
            .observeOn(getMainThreadScheduler())
            .subscribe({ pair ->
                when (pair.first as HotHeaderPressedEvent) {
                    HotHeaderPressedEvent.ROOM -> {
                        openRoomInfo(pair.second as HotRoomItemUIModel)
                    }
                    HotHeaderPressedEvent.TOP_BANNER -> {
                        (pair.second as? TopBannerUIModel)?.let { banner ->
                            openTarget(banner.skipUri, SafeJson(), banner.skipType)
                        }
                    }
                    HotHeaderPressedEvent.RANKS_BANNER -> {
                        (pair.second as? RankBannerUIModel)?.let { banner ->
                            when (banner.rankType) {
                                // Each branch logs its own statistics event first. Native ranks
                                // then open RankActivity with a per-type integer, and the others
                                // open a BaseUrl web page.
                                RankType.Charisma -> {
                                    StatisticManager.get().onEvent("click_home_rank_charm")
                                    RankActivity.start(mContext, 4)
                                }
                                RankType.LocalTyrant -> {
                                    StatisticManager.get().onEvent("click_home_rank_wealth")
                                    RankActivity.start(mContext, 3)
                                }
                                RankType.Room -> {
                                    StatisticManager.get().onEvent("click_home_rank_room")
                                    RankActivity.start(mContext, 0)
                                }
                                RankType.Recharge -> {
                                    StatisticManager.get().onEvent("click_home_rank_recharge")
                                    RankActivity.start(mContext, 2)
                                }
                                RankType.WeekStart -> {
                                    StatisticManager.get().onEvent("click_home_rank_weekstart")
                                    CommonWebViewActivity.start(context, BaseUrl.WEEK_START)
                                }
                                RankType.PK -> {
                                    StatisticManager.get().onEvent("click_home_rank_pk")
                                    CommonWebViewActivity.start(context, BaseUrl.PK_KING)
                                }
                                RankType.CP -> {
                                    StatisticManager.get().onEvent("click_home_rank_cp")
                                    CommonWebViewActivity.start(context, BaseUrl.CP_RANK)
                                }
                                else -> {
                                    // Unlisted rank types (the games) reuse the room-rank event and open
                                    // the game tab (1) at their own code, the game page index.
                                    StatisticManager.get().onEvent("click_home_rank_room")
                                    RankActivity.startWithGamePosition(mContext, 1, banner.rankType.code)
                                }
                            }
                        }
                    }
                }
            }, { e ->
                throw e
            })
            .addTo(compositeDisposable)

        // A missing key reads as false, which means the tip has not been shown. This code never
        // writes the flag.
        val isOpenRanks = MmkvPrefs.get("hot_tab_double_click_return_top_show", false) == false
        if (isOpenRanks) {
            // Show the double-click tip once, after the user scrolls past the first rows
            itemListViewWrapper.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    // Only a GridLayoutManager can trigger the tip.
                    if (layoutManager is GridLayoutManager) {
                        // Position 9 is the tenth item. The listener removes itself on the first
                        // trigger, so the tip fires at most once per view creation.
                        if (layoutManager.findLastVisibleItemPosition() >= 9) {
                            mainViewModel.showHotListDoubleClickTips()
                            itemListViewWrapper.recyclerView.removeOnScrollListener(this)
                        }
                    }
                }
            })
        }

        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.returnToTopFlow.collect {
                // Scrolls back only when the list is more than 20 dp from the top; closer than
                // that, the event is ignored.
                if (itemListViewWrapper.recyclerView.computeVerticalScrollOffset() > dpToPx(20)) {
                    itemListViewWrapper.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * Lazy, so the activity lookup waits until first access. requireActivity throws if the
     * fragment is detached at that moment.
     */
    private val viewModelLazy = lazy { createViewModel() }

    private fun createViewModel(): MainViewModel {
        val rule = requireActivity()
        // Scoped to the activity, so the same MainViewModel instance is shared with the activity
        // and its other fragments.
        return ViewModelProvider(rule).get(MainViewModel::class.java)
    }

    private val mainViewModel: MainViewModel
        get() = viewModelLazy.value

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onCloseRoomInfo() {
        // Opens the current user's room with argument 3. onGetRoomInfo uses the same call when
        // room info is missing or invalid.
        CoreManager.getCore(IRoomCore::class.java)
            .openRoom(mvpPresenter.currentUserId, 3)
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onAlreadyOpenedRoom() {
        // onGetRoomInfo dismisses this progress dialog.
        getDialogManager()?.showProgressDialog(getString(R.string.waiting_text))
        CoreManager.getCore(IRoomCore::class.java)
            .closeRoomInfo(mvpPresenter.currentUserIdByStr)
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onCloseRoomInfoFail(error: String) {
        LogUtil.e("HotFragment", "onCloseRoomInfoFail$error")
        toast(error)
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onOpenRoom(roomInfo: RoomInfo) {
        AVRoomActivity.start(activity, roomInfo.uid)
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onOpenRoomFail(error: String) {
        LogUtil.e("HotFragment", "onOpenRoomFail$error")
        toast(error)
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onGetRoomInfo(roomInfo: RoomInfo?, uid: Int) {
        getDialogManager()?.dismissDialog()
        if (roomInfo != null) {
            if (roomInfo.isValid) {
                AVRoomActivity.start(activity, roomInfo.uid)
            } else {
                CoreManager.getCore(IRoomCore::class.java)
                    .openRoom(mvpPresenter.currentUserId, 3)
            }
        } else {
            CoreManager.getCore(IRoomCore::class.java)
                .openRoom(mvpPresenter.currentUserId, 3)
        }
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onGetRoomInfoFail(error: String?, uid: Int?) {
        LogUtil.e("HotFragment", "onGetRoomInfoFail$error")
        toast(error)
    }

    override fun finish() {
        // Finishes the whole host activity, not just this fragment.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GlideApp.with(this) ties image requests to this fragment's lifecycle.
        itemListViewWrapper = HotPreloadModelProvider(view, GlideApp.with(this), this)
        itemListViewWrapper.recyclerView.addItemDecoration(EdgeItemDecoration())
        setupObserve()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's layoutInflater and no parent, so the root gets no parent
        // layout params at inflation.
        binding = FragmentHotBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        fun newInstance(): HotFragment {
            return HotFragment()
        }
    }
}
