/*
 * Room version of the gift purchase sheet. On first open it reads the room's cached gift ids for
 * each type, resolves them to GiftInfo lists through IGiftCore, and hands them to purchasableView
 * in a fixed tab order. Item picks arriving on purchasableView's selectionRelay keep selectedGift,
 * the tab strip and the shown type in step. Blind box gifts are sent here, either to one receiver
 * through sendGift or to the selected mic members through sendAllMicroGift. Their results are
 * filled from the local gift data and passed to the delegate, with or without combo values, and
 * every other gift goes to the superclass. All subscriptions are added to disposables, and the
 * base class holds selectedGift, giftNumber and the combo counters.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.app.Activity
import android.util.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.skydoves.balloon.BalloonAnimation
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.fragment.view.AreaSelectionBalloon
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.gift.BlindBoxGiftReceiveInfo
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import com.pelridor.xchat_core.manager.imneteasemannager.handleSingleBlindBoxGiftReceived
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.queue.bean.MicMemberInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.requestWithLoading
import com.pelridor.xchat_framework.util.subscribeSafely4DefState
import com.pelridor.xchat_framework.util.unwrapResult
import com.pelridor.xchat_framework.util.util.StringUtils3 as NumberFormatUtils2
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single

/**
 * Room variant of the purchase dialog. It builds its pages from the room's cached gift lists and
 * sends blind box gifts itself; the room's mic members are its receivers.
 */
class RoomGiftPurchaseBottomSheetDialog(activity: Activity, val preloadModel: RoomGiftPurchasePreloadModel) :
    GiftPurchaseBottomSheetDialog(activity, preloadModel.mMicQueueMemberMap, preloadModel.chatRoomMember) {

    /**
     * Builds the gift pages only on first use. A missing first item on the type 2 page is the
     * test, and it is checked inside the Single and again in the completion callback. If
     * normalGiftList comes out empty, that test stays true, so the lists, the binding and the tab
     * adapter are rebuilt on every open. The loading indicator is shown on subscribe and hidden in
     * the third callback.
     */
    override fun initContentView() {
        Single.create<Any> { emitter ->
            // On first open, build every gift page from the cached room gift lists
            if (null == binding.purchasableView.getGift(2, 0)) {
                // With no current room the cache is read with room id 0. A type the room offers none of
                // gets an empty page.
                val giftListMap = GiftService
                    .shared
                    .fetchGiftListByRoomFromCache(AvRoomDataManager.get()?.currentRoomInfo?.roomId ?: 0L)
                    .blockingGet()
                // The cached ids narrow each type to what the room offers. They are passed as a
                // set, so duplicate ids in the cache collapse to one.
                val iGifCore = CoreManager.getCore(IGiftCore::class.java)
                normalGiftList =
                    iGifCore.getGiftInfosByType(2, giftListMap[2].orEmpty().map { it.giftId }.toSet(), false)
                        .toMutableList()
                nobleGiftList =
                    iGifCore.getGiftInfosByType(3, giftListMap[3].orEmpty().map { it.giftId }.toSet(), false)
                        .toMutableList()
                giftListOfType4 =
                    iGifCore.getGiftInfosByType(4, giftListMap[4].orEmpty().map { it.giftId }.toSet(), false)
                        .toMutableList()
                giftListOfType6 =
                    iGifCore.getGiftInfosByType(6, giftListMap[6].orEmpty().map { it.giftId }.toSet(), false)
                        .toMutableList()
                // Type 10 is read without the room's id set, so it does not depend on giftListMap.
                giftListOfType10 =
                    iGifCore.getGiftInfosByType(10, false)
                        .toMutableList()
                giftListOfType5 =
                    iGifCore.getGiftInfosByType(5, giftListMap[5].orEmpty().map { it.giftId }.toSet(), false)
                        .toMutableList()
                // Package entries whose userGiftPurseNum is exactly 0 are dropped, so the type 1
                // page lists only gifts with a nonzero count.
                packageGiftList =
                    iGifCore.getGiftInfosByType(1, giftListMap[1].orEmpty().map { it.giftId }.toSet(), false)
                        .filter { it.userGiftPurseNum != 0 }
                        .toMutableList()
                giftListOfType8 =
                    iGifCore.getGiftInfosByType(8, giftListMap[8].orEmpty().map { it.giftId }.toSet(), false)
                        .toMutableList()
                // Couple gifts (type 11) take the sheet's extra page.
                extraGiftList =
                    iGifCore.getGiftInfosByType(11, giftListMap[11].orEmpty().map { it.giftId }.toSet(), false)
                        .toMutableList()
                // The store list comes from the core itself, not from the room cache.
                storeGiftList = iGifCore.buildStoreGiftList().toMutableList()
            }
            // The emitted value is a placeholder; only the completion matters to the callbacks.
            emitter.onSuccess(Any())
        }
            .requestWithLoading()
            .doOnSubscribe { binding.loadingProgress.show() }
            .subscribeSafely4DefState({
            }, {
                // Errors from the build are only logged; the sheet is not closed.
                LogUtil.e("GiftBottomSheetDialog", it.localizedMessage)
            }, {
                binding.loadingProgress
                    .hide()
                // This is the same first-open test as inside the Single. When a page 2 item
                // already exists, the previous adapter and lists are kept.
                if (null == binding.purchasableView.getGift(2, 0)) {
                    bindGiftLists()

                    binding.giftRecyclerView
                        .layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    this.tabAdapter = GiftTabListAdapter(context, isSingle)
                    binding.giftRecyclerView
                        .adapter = this.tabAdapter
                }

                // Listeners are set on every call, so a reused adapter still reports clicks and
                // sort requests to this sheet.
                this.tabAdapter?.setOnItemClickListener(this.itemClickListener)
                this.tabAdapter?.setSortListener(this)
                binding.giftRecyclerView.setHasFixedSize(true)

                // Each relay value is a pair of tab index and item position. A position with no
                // gift is ignored, and relay errors are swallowed.
                disposables
                    .add(
                        binding
                            .purchasableView
                            .selectionRelay
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                val tabIndex = it.first
                                val itemPos = it.second
                                val giftInfo =
                                    binding
                                        .purchasableView
                                        .getGift(tabIndex, itemPos)
                                giftInfo?.let { info ->
                                    selectedGift = info
                                    // The tab is selected before the strip and purchasableView
                                    // switch to the gift's own type, so all three point at the
                                    // same type.
                                    selectGiftTab(tabIndex)
                                    showConstellationTips(info)
                                    tabAdapter?.selectTab(
                                        info.giftType,
                                        true
                                    )
                                    binding.purchasableView.selectType(info.giftType)
                                }
                            }, {
                            })
                    )
                binding.purchasableView.setDelegate(this)
                // Scrolls to the selected gift's type and the position purchasableView reports for
                // that type. With no selection it opens type 2 at position 0. For example, a
                // selected type 8 gift gives scrollToTab(8, positionOf(8)).
                binding.purchasableView.scrollToTab(
                    selectedGift?.giftType ?: 2, selectedGift?.let {
                        binding.purchasableView.positionOf(it.giftType)
                    } ?: 0
                )
            })
            .addTo(disposables)
    }

    /**
     * linkedMapOf keeps insertion order, and that order sets the pages: 2, 8, 3, 10, 11, 5, 6, 4,
     * 7, 1. The store list is placed under key 7, and the user's vip id is passed along with the
     * map.
     */
    override fun bindGiftLists() {
        binding
            .purchasableView
            .setGiftMap(
                linkedMapOf<Int, List<GiftInfo>?>(
                    2 to normalGiftList,
                    8 to giftListOfType8,
                    3 to nobleGiftList,
                    10 to giftListOfType10,
                    11 to extraGiftList,
                    5 to giftListOfType5,
                    6 to giftListOfType6,
                    4 to giftListOfType4,
                    7 to storeGiftList,
                    1 to packageGiftList
                ), preloadModel.currentUserVipId
            )
    }

    /**
     * When the sheet stops, the package gift cache and the week-star list are refetched for the
     * current room. With no current room, nothing is fetched.
     */
    override fun onStop() {
        super.onStop()
        val roomInfo: RoomInfo? = AvRoomDataManager.get()?.currentRoomInfo
        roomInfo
            ?.let {
                GiftService
                    .shared
                    .fetchPackageGift2Cache(it.roomId, roomInfo.uid)
                GiftService
                    .shared
                    .giftListWeekStar(roomInfo.uid)
            }
    }

    /**
     * The keys are counts as strings, and the values are the labels shown. A blind box gift offers
     * only 1, plus 5 and 10 when memberAdapter reports a single selection. Any other gift offers 1
     * and six preset counts with labels from resources.
     */
    override fun showGiftNumberSelector() {
        val items = androidx.collection.ArrayMap<String, String>()
        items["1"] = "1"
        if (selectedGift?.isBlindBoxGift() == true) {
            if (memberAdapter?.hasSingleSelection() == true) {
                items["5"] = "5"
                items["10"] = "10"
            }
        } else {
            items["7"] = context.getString(R.string.gift_number_7)
            items["17"] = context.getString(R.string.gift_number_17)
            items["77"] = context.getString(R.string.gift_number_77)
            items["177"] = context.getString(R.string.gift_number_177)
            items["777"] = context.getString(R.string.gift_number_777)
            items["1777"] = context.getString(R.string.gift_number_1777)
        }

        context
            .also { context ->
                val builder = AreaSelectionBalloon.Builder(context)
                builder.animation = BalloonAnimation.ELASTIC
                builder.backgroundRes = R.drawable.shape_gift_selector_bg
                builder.setItems(items)
                // The balloon is anchored to the balance text, and this sheet receives the chosen
                // item as delegate.
                builder.anchorView = binding.balanceText
                builder.delegate = this
                builder.build().show(0)
            }
    }

    /**
     * Opens the rule page for giftId only when the host activity is AVRoomActivity; in any other
     * host it does nothing.
     */
    fun showGiftRule(giftId: Int) {
        (activity as? AVRoomActivity)
            ?.let {
                WebViewStatusDialog
                    .newInstance(BaseUrl.advancedGiftsRuleIntroduction(giftId))
                    .let {
                        dialog ->
                        it.showDialogFragment(dialog)
                    }
            }
    }

    /**
     * Sends a blind box gift to one receiver, and sends anything else through the superclass. It
     * returns silently when there is no current room or no selected gift.
     */
    override fun sendGift(uid: Long) {
        if (selectedGift?.isBlindBoxGift() == true) {
            val roomInfo: RoomInfo =
                AvRoomDataManager.get().currentRoomInfo
                    ?: return
            val giftInfo = selectedGift ?: return
            val giftId: Int = giftInfo.giftId

            // useGold is 0 for giftType 1, the type of the package page, and 1 for every other
            // type.
            val payType = if (1 == giftInfo.giftType) 0 else 1

            val roomUid = roomInfo.uid
            // The count sent is the current giftNumber.
            val giftNum = giftNumber
            // The combo values are captured before the request. The success callback therefore
            // reports the values from click time, while giftNumber is read again when the response
            // arrives.
            val comboId = comboStartTime
            val comboCount = comboCount
            val comboFrequencyCount = comboClickCount
            val boxLv = selectedGift?.getBlindBoxLevel() ?: 1
            val params: MutableMap<String, String>? = ArrayMap()
            // vipId is added only when a cached login user exists. sendAllMicroGift uses
            // preloadModel.currentUserVipId instead.
            CoreManager.getCore(IUserCore::class.java)
                .cacheLoginUserInfo
                ?.let {
                    params?.put("vipId", it.realVipGrade.toString())
                }
            params?.put("giftId", giftId.toString())
            params?.put("targetUid", uid.toString())
            params?.put("roomUid", roomUid.toString())
            params?.put("giftNum", giftNum.toString())
            params?.put("useGold", payType.toString())
            params?.put("boxLv", boxLv.toString())
            // type is "1" when the receiver is the room's owner uid and "3" otherwise. For
            // example, uid equal to roomInfo.uid sends "1".
            if (uid == roomUid) {
                params?.put("type", "1")
            } else {
                params?.put("type", "3")
            }


            GiftService
                .shared
                .sendRoomBlindBoxGift(params!!)
                .unwrapResult()
                .requestWithLoading(true)
                .map {
                    // Each received gift gets its url and amount from the local gift info with the
                    // same id. Ids not found there get null for both.
                    fillRoomBlindBoxGiftInfo(it)
                }
                .subscribeSafely4DefState({
                    handleSingleBlindBoxGiftReceived(RoomEventV2(151, it))
                    // Gifts priced at 1500 or more, or with an empty vggUrl, skip the combo path
                    // and reach the delegate with zero combo values. Otherwise the combo gift id
                    // is set and updateCombo runs before the delegate gets the captured values.
                    // For example, goldPrice 2000 sends zeros.
                    if (selectedGift!!.goldPrice >= 1500 || NumberFormatUtils2.isEmpty(
                            selectedGift!!.vggUrl
                        )
                    ) {
                        delegate
                            ?.onSendSingleBlindBoxGiftBtnClick(selectedGift!!, uid, giftNumber, 0L, 0L, 0L)
                    } else {
                        updateComboGiftId(selectedGift!!.giftId.toLong())
                        updateCombo()
                        delegate
                            ?.onSendSingleBlindBoxGiftBtnClick(
                                selectedGift!!, uid, giftNumber, comboId, comboCount, comboFrequencyCount
                            )
                    }
                }, {
                    // Request failures are shown as a toast of the error message.
                    ToastUtils.showToast(it.localizedMessage)
                })
                .addTo(disposables)
        } else {
            super.sendGift(uid)
        }
    }

    /**
     * 通过盲盒详情数据填充字段
     */
    private fun fillBlindBoxGiftInfo(it: BlindBoxGiftReceiveInfo): BlindBoxGiftReceiveInfo {
        // Logs the whole received info before filling it; the room path uses the sibling method,
        // which does not log.
        LogUtil.e("GiftBottomSheetDialog", it)
        for (giftInfo in it.giftList) {
            val info = CoreManager
                .getCore(IGiftCore::class.java)
                .findGiftInfoByIdInSync(giftInfo.giftId, 0)

            giftInfo.giftUrl = info?.giftUrl
            giftInfo.amount = info?.goldPrice
        }
        return it
    }

    /**
     * 通过盲盒详情数据填充字段
     */
    private fun fillRoomBlindBoxGiftInfo(it: BlindBoxGiftReceiveInfo): BlindBoxGiftReceiveInfo {
        for (giftInfo in it.giftList) {
            val info = CoreManager
                .getCore(IGiftCore::class.java)
                .findGiftInfoByIdInSync(giftInfo.giftId, 0)

            giftInfo.giftUrl = info?.giftUrl
            giftInfo.amount = info?.goldPrice
        }
        return it
    }

    /**
     * Sends a blind box gift to every selected mic member, and sends other gifts through the
     * superclass. The logged duration covers only the work up to subscribing, not the network
     * response.
     */
    override fun sendAllMicroGift() {
        val startTime = System.currentTimeMillis()
        if (selectedGift?.isBlindBoxGift() == true) {
            if (selectedGift == null || micMembers.isEmpty()) {
                ToastUtils.showMessage(context.getString(R.string.has_no_member_in_room))
            } else {
                val sel = selectedGift!!
                val selectedMembers = micMembers
                val num: Int = giftNumber
                val comboId: Long = comboStartTime
                val comboCount: Long = comboCount
                val comboFrequencyCount: Long = comboClickCount
                val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
                // With no current room or no online members it returns without a toast.
                if (ListUtils.isListEmpty(AvRoomDataManager.get().roomOnlineMembers)) return
                val payType: Int = if (1 == sel.giftType) 0 else 1
                val microTargetIds: MutableList<Long> = ArrayList()
                val selectedMicroUids: MutableList<MicMemberInfo> = ArrayList()
                for (micMemberInfo in selectedMembers) {
                    // The current user is never a target, and only members whose isSelect is true
                    // are kept.
                    if (micMemberInfo.uid != preloadModel.currentUserId && micMemberInfo.isSelect()) {
                        selectedMicroUids.add(micMemberInfo)
                    }
                }
                for (micMemberInfo in selectedMicroUids) {
                    microTargetIds.add(micMemberInfo.uid)
                }
                // Ids are joined with commas, for example [12, 34] gives "12,34". No selected
                // members gives an empty string, which shows the no-member toast.
                val targetUids = microTargetIds.joinToString(",")

                if (targetUids.isBlank()) {
                    ToastUtils.showMessage(context.getString(R.string.has_no_member_in_room))
                    return
                }
                val map: MutableMap<String, String> = ArrayMap()
                map["vipId"] = preloadModel.currentUserVipId.toString()
                map["giftId"] = sel.giftId.toString()
                map["roomUid"] = roomInfo.uid.toString()
                map["giftNum"] = num.toString()
                map["boxLv"] = sel.blindBoxLevel.toString()
                map["useGold"] = payType.toString()
                // The same joined string goes under both keys, and type is "4" for this path.
                map["targetUids"] = targetUids
                map["targetUid"] = targetUids
                map["type"] = "4"
                GiftService
                    .shared
                    .sendAllMicroBlindBoxGift(map)
                    .unwrapResult()
                    .requestWithLoading(true)
                    .map {
                        // The result is filled the same way as a single send, but through the
                        // logging variant.
                        fillBlindBoxGiftInfo(it)
                    }
                    .subscribeSafely4DefState({
                        handleSingleBlindBoxGiftReceived(RoomEventV2(151, it))
                        // This uses the same price and vggUrl rule as sendGift: zero combo values,
                        // or updated combo state with the values captured before the request.
                        if (selectedGift!!.goldPrice >= 1500 || NumberFormatUtils2.isEmpty(
                                selectedGift!!.vggUrl
                            )
                        ) {
                            delegate
                                ?.onSendMultiBlindBoxGiftBtnClick(
                                    selectedGift!!,
                                    targetUids,
                                    0,
                                    giftNumber,
                                    0L,
                                    0L,
                                    0L
                                )
                        } else {
                            updateComboGiftId(selectedGift!!.giftId.toLong())
                            updateCombo()
                            delegate
                                ?.onSendMultiBlindBoxGiftBtnClick(
                                    selectedGift!!,
                                    targetUids,
                                    0,
                                    giftNumber,
                                    comboId,
                                    comboCount,
                                    comboFrequencyCount
                                )
                        }
                    }, {
                        ToastUtils.showToast(it.localizedMessage)
                    })
                    .addTo(disposables)
            }
        } else {
            super.sendAllMicroGift()
        }
        LogUtil.d(
            "GiftBottomSheetDialog",
            "sendAllMicroGift duration: " +
                    "${System.currentTimeMillis() - startTime}"
        )
    }

    /**
     * Blocks a couple gift whose nonzero noble id is above the user's vip id and shows a toast
     * naming the needed level. For example, noble id 5 and vip 3 shows "5". A noble id of 0 never
     * blocks.
     */
    override fun onSendClick() {
        if (selectedGift?.isCoupleGift() == true && 0 != (selectedGift?.getNobleId() ?: 0) && (selectedGift?.getNobleId() ?: 0) > preloadModel.currentUserVipId) {
            ToastUtils.showToast(
                context.getString(
                    R.string.s_1910_you_havent_reached_lv,
                    selectedGift?.getNobleId()?.toString() ?: "0"
                )
            )
        } else {
            super.onSendClick()
        }
    }
}
