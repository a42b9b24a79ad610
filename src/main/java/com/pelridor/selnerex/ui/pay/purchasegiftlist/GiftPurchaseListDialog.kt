/*
 * Shows a bottom-sheet gift panel that loads per-type gift lists, lets the user pick a gift, a
 * count and recipients, and sends the gift. initContentView loads the lists through a Single, and
 * setupViews then builds the tab strip and member list. setupViews also subscribes to the
 * purchasable view's selection relay, which keeps currentGift, the tab index, the tab strip and
 * the sub-column in step. Blind-box gifts are sent through their own GiftService calls, for one
 * target or for all selected mic members. Every other gift goes to the superclass. Each
 * subscription is added to disposables.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.app.Activity
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualerix.library_utils.log.LogUtil
import com.skydoves.balloon.BalloonAnimation
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.fragment.view.AreaSelectionBalloon
import com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.GiftPanelSubColumnLayout
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog
import com.pelridor.selnerex.ui.widget.CustomLinearLayoutManager
import com.pelridor.selnerex.ui.widget.adapter.GiftMemberAdapter
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.gift.BlindBoxGiftReceiveInfo
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import com.pelridor.xchat_core.manager.imneteasemannager.handleSingleBlindBoxGiftReceived
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.applySchedulers
import com.pelridor.xchat_framework.util.subscribeSafely
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import rankinglayout.AppConfig
import couple.column.CoupleActionListener
import giftpanel.GiftPurchaseCallback
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import app.voice.RestrictionChecker

/**
 * Takes its mic-queue map and chat-room member from the preload model and passes them to the
 * superclass. It also reads the user id, noble level and VIP id from that model.
 */
class GiftPurchaseListDialog(
    activity: Activity,
    private val preloadModel: GiftPurchasePreloadModel
) : GiftPurchaseBottomSheetDialog(activity, preloadModel.micQueueMemberMap, preloadModel.chatRoomMember),
    GiftPurchaseCallback, CoupleActionListener {

    // 当前单屏礼物
    private var currentGift: GiftInfo? = null

    /**
     * Tab-strip click handler, returned through getItemClickListener. The throttle timestamp lives
     * in ClickThrottle and not in the dialog. It is updated only when a click is accepted.
     * Example: after an accepted click at 1000 ms, a click at 1150 ms is dropped (150 < 200), but
     * a click at 1250 ms goes through.
     */
    private var onTabItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        // 添加连续点击保护
        val currentTime = System.currentTimeMillis()
        if (currentTime - ClickThrottle.getLastClickTime() < 200) {
            return@OnItemClickListener
        }
        ClickThrottle.setLastClickTime(currentTime)

        // requireNotNull throws if the tab adapter has not been built yet. The cast assumes every
        // adapter item is a GiftTabItem.
        val item: GiftTabItem = requireNotNull(giftTabAdapter).data[position] as GiftTabItem
        setTabIndex(item.tabType)
        when (currentTab) {
            3 -> StatisticManager.get().onEvent("click_gift_vip")
            4 -> StatisticManager.get().onEvent("click_gift_country")
            5 -> StatisticManager.get().onEvent("click_gift_celebrity")
            6 -> StatisticManager.get().onEvent("click_gift_special")
            7 -> StatisticManager.get().onEvent("click_gift_store")
            10 -> StatisticManager.get().onEvent("click_gift_blind_box")
            11 -> StatisticManager.get().onEvent("click_gift_couple")
        }
        // Opening tab 10 while its inner blind-box tab index is 1 resets that index to 0 first, so
        // the tab always opens on its first sub-tab.
        if (currentTab == 10 && blindBoxTabIndex == 1) {
            setBlindBoxTabIndex(0)
        }
        updateEmptyState()
        updateTabSelection(currentTab)
        giftTabAdapter?.selectTab(currentTab, false)
        // Rebuilds the sub-column for the newly chosen tab, paired with the currently selected
        // gift.
        binding.giftPanelSubColumn.setColumnInfo(
            GiftPanelSubColumnLayout.ColumnInfo.create(
                currentTab, preloadModel.currentUserId, selectedGift
            )
        )
    }

    override fun getItemClickListener(): BaseQuickAdapter.OnItemClickListener? {
        return onTabItemClickListener
    }

    /**
     * Keys are the counts and values are the labels. For a blind-box gift, 1 is always offered,
     * while 5 and 10 are added only when the member adapter is in single-select mode. Other gifts
     * get 1 plus six fixed counts with labels from resources.
     */
    override fun showNumberPicker() {
        val data = ArrayMap<String, String>()
        data["1"] = "1"
        if (selectedGift?.isBlindBoxGift == true) {
            memberAdapter?.let {
                if (it.isSingleSelect()) {
                    data["5"] = "5"
                    data["10"] = "10"
                }
            }
        } else {
            data["7"] = context.getString(R.string.gift_number_7)
            data["17"] = context.getString(R.string.gift_number_17)
            data["77"] = context.getString(R.string.gift_number_77)
            data["177"] = context.getString(R.string.gift_number_177)
            data["777"] = context.getString(R.string.gift_number_777)
            data["1777"] = context.getString(R.string.gift_number_1777)
        }

        AreaSelectionBalloon.Builder(context).run {
            setAnimation(BalloonAnimation.ELASTIC)
            setBackgroundResource(R.drawable.shape_gift_selector_bg)
            setData(data)
            setAnchorView(binding.llGiftNumber)
            // This dialog receives the chosen entry as the balloon's item-select listener.
            setOnItemSelectListener(this@GiftPurchaseListDialog)
            build()
        }.show(0)
    }

    /**
     * currentGift changes only in applySelectedGift, which ignores null. The result stays at the
     * last non-null gift applied.
     */
    override fun getSelectedGift() = currentGift

    /**
     * Shows the loading view on subscribe and runs loadGiftLists inside the Single. setupViews is
     * passed as the third callback. Any exception thrown while loading, such as a missing type
     * key, is routed by Single.create to the error callback and logged.
     */
    override fun initContentView() {
        Single.create<Any> {
            loadGiftLists(it)
        }
            .doOnSubscribe { binding.loadingView.show() }
            .subscribeSafely({ }, {
                LogUtil.e("GiftBottomSheetDialog", it.localizedMessage)
            }, {
                setupViews()
            })
            .let { disposables.add(it) }
    }

    private fun loadGiftLists(emitter: SingleEmitter<Any>) {
        // An empty first slot of type 2 counts as not loaded, so reopening an already filled panel
        // skips the cache reads. The emitter still gets onSuccess in both cases.
        if (binding.giftPurchasableView.getGiftAt(2, 0) == null) {
            val service = GiftService.shared
            // Falls back to room id 0 when there is no current room. blockingGet makes this method
            // wait for the cache result on whatever thread runs it.
            val giftMap = service.fetchGiftListByRoomFromCache(AvRoomDataManager.get()?.currentRoomInfo?.roomId ?: 0)
                .blockingGet()
            val giftCore = CoreManager.getCore(IGiftCore::class.java)
            // Each giftMap[type]!! throws if the cached map lacks that type. That ends the load
            // through the error path.
            type2Gifts =
                giftCore.getGiftInfosByType(2, giftMap[2]!!.map { it.giftId }, false).toMutableList()
            type3Gifts = giftCore.getGiftInfosByType(3,
                giftMap[3]!!.map { it.giftId }, false).toMutableList()
            type4Gifts = giftCore.getGiftInfosByType(4,
                giftMap[4]!!.map { it.giftId }, false).toMutableList()

            val giftIdList = giftMap[6]!!.map { it.giftId }
            type6Gifts = giftCore.getGiftInfosByType(6,
                giftIdList, false).toMutableList()

            // Server-side rank data keyed by gift id. If an id appears twice, the later entry
            // wins.
            val giftIdCelebrity = giftMap[6]!!.associateBy { item -> item.giftId }
            // Copies the rank and ownership flags onto the gift objects before sorting. Gifts with
            // no entry get rank 0 and not-owned.
            type6Gifts?.forEach { item ->
                val cInfo = giftIdCelebrity[item.giftId]
                item.celebrityRank = cInfo?.celebrityRank ?: 0
                item.isCelebrityMine = cInfo?.celebrityMine ?: false
            }
            // 排序：前三名 → 本人持有（按价格） → 其他上榜礼物 → 服务端下发顺序
            type6Gifts?.sortWith(
                compareBy<GiftInfo> { getCelebrityRankOrder(it) }
                    .thenBy { if (it.isCelebrityMine) it.goldPrice else Int.MAX_VALUE }
                    .thenBy { if (!it.isCelebrityMine && it.celebrityRank > 0) it.celebrityRank else Int.MAX_VALUE }
                    .thenBy { indexOfGiftInList(giftIdList, it.giftId) }
            )
            // Type 10 is fetched without an id list from the cached map.
            type10Gifts = giftCore.getGiftInfosByType(10, false).toMutableList()
            type5Gifts = giftCore.getGiftInfosByType(5,
                giftMap[5]!!.map { it.giftId }, false).toMutableList()

            val giftIdList1 = giftCore.getGiftInfosByType(1, giftMap[1]!!.map { it.giftId }, false)
            // Keeps only type-1 gifts whose userGiftPurseNum is non-zero.
            purseGifts = giftIdList1.filter { it.userGiftPurseNum != 0 }.toMutableList()
            type12Gifts = giftCore.getGiftInfosByType(12,
                giftMap[12]!!.map { it.giftId }, false).toMutableList()
            type8Gifts = giftCore.getGiftInfosByType(8,
                giftMap[8]!!.map { it.giftId }, false).toMutableList()
            type11Gifts = giftCore.getGiftInfosByType(11,
                giftMap[11]!!.map { it.giftId }, false).toMutableList()

            storeGifts = giftCore.buildStoreGiftList().toMutableList()
        }
        emitter.onSuccess(Any())
    }

    /**
     * Returns the server position of an id. Ids absent from the list map to Int.MAX_VALUE, so they
     * sort after every listed gift.
     */
    private fun indexOfGiftInList(list: List<Int>, value: Int): Int {
        val index = list.indexOf(value)
        return if (index >= 0) index else Int.MAX_VALUE
    }

    /**
     * Ranks 1 to 3 keep their own order. Any other owned gift gets 4, and everything else gets
     * Int.MAX_VALUE. An owned gift with rank 7 therefore sorts with the owned group, not by its
     * rank.
     */
    private fun getCelebrityRankOrder(item: GiftInfo): Int {
        return when (item.celebrityRank) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> if (item.isCelebrityMine) 4 else Int.MAX_VALUE
        }
    }

    private fun setupViews() {
        binding.loadingView.hide()
        // The same not-loaded test as in loadGiftLists. Tab data, the layout manager and the tab
        // adapter are built only on the first open. The listeners below are rebound on every call.
        if (binding.giftPurchasableView.getGiftAt(2, 0) == null) {
            refreshGiftTabView()
            binding.rvGiftTab.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            giftTabAdapter = GiftTabListAdapter(context, isDarkTheme)
            binding.rvGiftTab.adapter = giftTabAdapter
        }
        giftTabAdapter?.setOnItemClickListener(itemClickListener)
        giftTabAdapter?.setOnTipsClickListener(this)
        binding.rvGiftTab.setHasFixedSize(true)
        updateEmptyState()
        disposables.add(
            binding.giftPurchasableView.selectionRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (selectedItem, selectedItemChild) ->
                        val giftInfo = binding.giftPurchasableView.getGiftAt(selectedItem, selectedItemChild)
                        if (giftInfo != null) {
                            applySelectedGift(giftInfo)
                            setTabIndex(selectedItem)
                            updateConstellationTip(giftInfo)
                            giftTabAdapter?.let {
                                it.selectTab(giftInfo.giftType, true)
                                return@subscribe
                            }
                        }
                        // An empty slot still syncs the tab strip, but only when the view reports
                        // that the tab change came from scrolling.
                        if (binding.giftPurchasableView.isTabChangedByScroll()) {
                            setTabIndex(selectedItem)
                            giftTabAdapter?.selectTab(selectedItem, true)
                        }
                    },
                    {}
                )
        )
        binding.giftPurchasableView.setDelegate(this)
        // Opens on the selected gift's type and page, or on type 2, page 0 when nothing is
        // selected.
        binding.giftPurchasableView.scrollToTab(selectedGift?.giftType ?: 2,
            selectedGift?.let { binding.giftPurchasableView.getPageIndex(it.giftType) } ?: 0)
        binding.giftPanelSubColumn.setDelegate(this)

        binding.giftPanelSubColumn.setColumnInfo(
            GiftPanelSubColumnLayout.ColumnInfo.create(
                currentTab, preloadModel.currentUserId, selectedGift
            )
        )
    }

    override fun onMemberInfoClick(uid: Long, beautyId: Int, nameId: Int) {

    }

    /**
     * Opens the rule page for the given type only when the host is an AVRoomActivity. Other hosts
     * get no response.
     */
    override fun onRuleClick(type: Int) {
        (hostActivity as? AVRoomActivity)?.showDialogFragment(
            WebViewStatusDialog.createWithDefaults(BaseUrl.advancedGiftsRuleIntroduction(type))
        )
    }

    override fun refreshGiftTabView() {
        // A LinkedHashMap keeps insertion order, which is the order handed to the purchasable
        // view. With no restriction and the exclusive flag on, the order is 2, 12, 8, 6, 3, 11, 5,
        // 4, 7, 1. Type 10 is not part of this map.
        val giftData: MutableMap<Int, List<GiftInfo>> = LinkedHashMap()
        giftData[2] = type2Gifts
        // Under restriction, types 12 and 8 are both left out. Type 12 also needs
        // AppConfig.isExclusiveGiftEnabled.
        if (!RestrictionChecker.isRestricted()) {
            if (AppConfig.isExclusiveGiftEnabled) {
                giftData[12] = type12Gifts
            }
            giftData[8] = type8Gifts
        }
        giftData[6] = type6Gifts
        giftData[3] = type3Gifts
        giftData[11] = type11Gifts
        giftData[5] = type5Gifts
        giftData[4] = type4Gifts
        giftData[7] = storeGifts
        giftData[1] = purseGifts
        binding.giftPurchasableView.setGiftData(giftData, preloadModel.nobleLevel)
        binding.rvGiftMember.layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A new member adapter is created on every refresh, with this dialog as its selection
        // listener, before loadInitialState runs.
        memberAdapter = GiftMemberAdapter().apply { setOnMemberSelectListener(this@GiftPurchaseListDialog) }
        binding.rvGiftMember.adapter = memberAdapter
        loadInitialState()
    }

    override fun sendGiftToUid(uid: Long) {
        // Blind-box gifts go through sendRoomBlindBoxGift here. Every other gift uses the
        // superclass send path.
        if (selectedGift?.isBlindBoxGift == true) {
            val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
            val gift = selectedGift ?: return
            val giftId = gift.giftId
            // Type-1 gifts send useGold 0 and all others send 1.
            val useGold = if (1 == gift.giftType) 0 else 1
            val userId = roomInfo.uid
            val giftNum = giftCount
            // Combo timing and counts are captured before the async call, so the response handler
            // uses the values from click time.
            val lastClickTime = lastSendTime
            val currentComboCount = comboCount
            val currentComboTotal = comboTotal
            val useLevel = selectedGift?.blindBoxLevel ?: 1
            val map = android.util.ArrayMap<String, String>()
            // vipId is sent only when a cached login user is available.
            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let {
                map["vipId"] = it.realVipGrade.toString()
            }
            map["giftId"] = giftId.toString()
            map["targetUid"] = uid.toString()
            map["roomUid"] = userId.toString()
            map["giftNum"] = giftNum.toString()
            map["useGold"] = useGold.toString()
            map["boxLv"] = useLevel.toString()
            // Type is 1 when the target is the room's owner uid and 3 for anyone else.
            if (uid == userId) {
                map["type"] = "1"
            } else {
                map["type"] = "3"
            }
            map["roomType"] = AvRoomDataManager.get().currentRoomType.toString()

            GiftService.shared
                .sendRoomBlindBoxGift(map)
                .applySchedulers(true)
                .map {
                    // Fills each received item's URL and amount from the local gift cache. Ids not
                    // found there leave both null.
                    it.giftList.forEach { item ->
                        val giftInfo =
                            CoreManager.getCore(IGiftCore::class.java).findGiftInfoByIdInSync(item.giftId, 0)
                        item.giftUrl = giftInfo?.giftUrl
                        item.amount = giftInfo?.goldPrice
                    }
                    it
                }
                .subscribeSafely({ response ->
                    sendBlindBoxSingle(uid, lastClickTime, currentComboCount, currentComboTotal, response, gift, giftNum)
                }, {
                    onBlindBoxError(it)
                })
                .let { disposables.add(it) }
        } else {
            super.sendGiftToUid(uid)
        }
    }

    private fun onBlindBoxError(it: Throwable) {
        ToastUtils.showToast(it.localizedMessage)
    }

    private fun sendBlindBoxSingle(
        targetUid: Long,
        lastClickTime: Long,
        comboCount: Long,
        comboTotal: Long,
        giftInfo: BlindBoxGiftReceiveInfo,
        gift: GiftInfo,
        giftNum: Int
    ) {
        // Dispatches the received result locally as an event before the send callback runs.
        handleSingleBlindBoxGiftReceived(RoomEventV2(151, giftInfo))
        // Gifts priced under 1500 with a non-empty vggUrl join the combo flow, with the combo id
        // set and the count bumped. Others report zero combo timing and counts.
        if (gift.goldPrice < 1500 && !StringUtils.isEmpty(gift.vggUrl)) {
            setComboGiftId(gift.giftId)
            updateComboCount()
            sendCallback()?.onSendSingleBlindBoxGiftBtnClick(
                gift,
                targetUid,
                giftNum,
                lastClickTime,
                comboCount,
                comboTotal
            )
        } else {
            sendCallback()?.onSendSingleBlindBoxGiftBtnClick(gift, targetUid, giftNum, 0, 0, 0)
        }
    }

    override fun sendGift() {
        // Blocks couple gifts whose non-zero nobleId is above the user's noble level. Example:
        // nobleId 5 at level 3 shows the toast and stops, while level 5 or above proceeds.
        if (selectedGift?.isCoupleGift == true && (selectedGift?.nobleId ?: 0) != 0 && (selectedGift?.nobleId
                ?: 0) > preloadModel.nobleLevel
        ) {
            ToastUtils.showToast(context.getString(R.string.s_1910_you_havent_reached_lv, (selectedGift?.nobleId ?: 0).toString()))
            return
        }
        super.sendGift()
    }

    override fun sendAllMicGift() {
        val startTime = System.currentTimeMillis()
        if (selectedGift?.isBlindBoxGift == true) {
            // Empty micMembers shows the no-member toast without sending.
            if (selectedGift == null || micMembers.isEmpty()) {
                ToastUtils.showShortToast(context.getString(R.string.has_no_member_in_room))
            } else {
                val currentGift = selectedGift!!
                val members = micMembers
                val giftNum = giftCount
                val lastClickTime = lastSendTime
                val currentComboCount = comboCount
                val currentComboTotal = comboTotal
                val myRoomInfo = AvRoomDataManager.get().currentRoomInfo
                // No current room or no online members returns with no toast.
                if (myRoomInfo == null || ListUtils.isListEmpty(AvRoomDataManager.get().roomOnlineMembers)) return
                // Targets are the selected members other than the current user, joined like
                // "101,205". A blank result means nobody qualified.
                val onlineMembers = members
                    .filter { it.uid != preloadModel.currentUserId && it.isSelect }
                val targetUid = onlineMembers
                    .map { it.uid }
                    .joinToString(",")
                if (targetUid.isBlank()) {
                    ToastUtils.showShortToast(context.getString(R.string.has_no_member_in_room))
                    return
                }

                val map = android.util.ArrayMap<String, String>()

                // vipId comes from the preload model here, unlike the single-target path, which
                // reads the cached login user.
                val vipId = preloadModel.currentUserVipId
                map["vipId"] = vipId.toString()
                map["giftId"] = currentGift.giftId.toString()
                map["roomUid"] = myRoomInfo.uid.toString()
                map["giftNum"] = giftNum.toString()
                map["boxLv"] = currentGift.blindBoxLevel.toString()
                map["useGold"] = (if (1 == currentGift.giftType) 0 else 1).toString()
                // The same joined uid string is sent under both keys.
                map["targetUids"] = targetUid
                map["targetUid"] = targetUid
                map["type"] = "4"
                map["roomType"] = AvRoomDataManager.get().currentRoomType.toString()

                GiftService.shared
                    .sendAllMicroBlindBoxGift(map)
                    .applySchedulers(true)
                    .map {
                        LogUtil.e("GiftBottomSheetDialog", it)
                        it.giftList.forEach { item ->
                            val giftInfo =
                                CoreManager.getCore(IGiftCore::class.java).findGiftInfoByIdInSync(item.giftId, 0)
                            item.giftUrl = giftInfo?.giftUrl
                            item.amount = giftInfo?.goldPrice
                        }
                        it
                    }
                    .subscribeSafely({ response ->
                        onMultiBlindBoxSent(targetUid, lastClickTime, currentComboCount, currentComboTotal, response, currentGift, giftNum)
                    }, {
                        onMultiBlindBoxError(it)
                    })
                    .let { disposables.add(it) }
            }
        } else {
            super.sendAllMicGift()
        }
        // Logged right after subscribing, so the time covers the synchronous setup only and not
        // the network response.
        LogUtil.d("GiftBottomSheetDialog", "sendAllMicroGift duration: ${System.currentTimeMillis() - startTime}")
    }

    private fun onMultiBlindBoxError(it: Throwable) {
        ToastUtils.showToast(it.localizedMessage)
    }

    /**
     * Mirrors sendBlindBoxSingle for a comma-joined target list, with the same combo rule and 0
     * passed in the third argument.
     */
    private fun onMultiBlindBoxSent(
        targetUid: String,
        lastClickTime: Long,
        comboCount: Long,
        comboTotal: Long,
        giftInfo: BlindBoxGiftReceiveInfo,
        gift: GiftInfo,
        giftNum: Int
    ) {
        handleSingleBlindBoxGiftReceived(RoomEventV2(151, giftInfo))
        if (gift.goldPrice < 1500 && !StringUtils.isEmpty(gift.vggUrl)) {
            setComboGiftId(gift.giftId)
            updateComboCount()
            sendCallback()?.onSendMultiBlindBoxGiftBtnClick(
                gift,
                targetUid,
                0,
                giftNum,
                lastClickTime,
                comboCount,
                comboTotal
            )
        } else {
            sendCallback()?.onSendMultiBlindBoxGiftBtnClick(gift, targetUid, 0, giftNum, 0, 0, 0)
        }
    }

    /**
     * A blind-box count above 1 is offered only in single-select mode. Selecting a second member
     * therefore resets the count to 1.
     */
    override fun onSelectChanged(position: Int, selected: Boolean, selectedCount: Int) {
        if (selectedGift?.isBlindBoxGift == true && selectedCount > 1) {
            updateGiftNumber("1")
        }
    }

    /**
     * Refreshes the package gift cache and the week-star list for the current room whenever the
     * dialog stops. Nothing happens when there is no room.
     */
    override fun onStop() {
        super.onStop()
        val myRoomInfo = AvRoomDataManager.get()?.currentRoomInfo
        if (myRoomInfo != null) {
            GiftService.shared.fetchPackageGift2Cache(myRoomInfo.roomId, myRoomInfo.uid)
            GiftService.shared.giftListWeekStar(myRoomInfo.uid)
        }
    }

    override fun applySelectedGift(giftInfo: GiftInfo?) {
        // Null is ignored, so the superclass, currentGift and the sub-column keep the previous
        // gift.
        giftInfo ?: return
        super.applySelectedGift(giftInfo)
        currentGift = giftInfo
        binding.giftPanelSubColumn.setColumnInfo(
            GiftPanelSubColumnLayout.ColumnInfo.create(
                currentTab, preloadModel.currentUserId, currentGift!!
            )
        )
    }
}
