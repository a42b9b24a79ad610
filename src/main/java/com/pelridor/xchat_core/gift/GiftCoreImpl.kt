/*
 * Gift requests and the local gift list meet here. The top-level extension functions subscribe to
 * GiftService's Rx calls and pass each result to a MyCallBack, to GiftService's caches or to the
 * log. GiftCoreImpl reads gifts through the database's gift dao and drives the sends. A room send
 * builds its form with roomParams, adds its own keys, goes through the matching extension
 * function, and on success lowers the package count through refreshPackageGift and may refresh
 * advanced-gift data. Outcomes reach listeners through notifyClients, and GiftService.shared's
 * week-star and current advanced-gift maps keep their entries until clearGift empties them.
 */
package com.pelridor.xchat_core.gift

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import schedulers.RxSchedulers as AppSchedulers

/**
 * The reply's data is emitted whether or not the call succeeded. It is written to GiftService's
 * cache only when the reply is a success and its gift list is neither null nor empty, so an empty
 * list never replaces a cached one. A success is only logged, and the subscription goes into a
 * CompositeDisposable created on the spot.
 */
fun GiftCoreImpl.fetchAllGiftInfoList(ignoreCache: Boolean = false) {
    GiftService.shared.fetchAllGiftInfoList(ignoreCache).map { result ->
        if (result.isSuccess) {
            if (!result.data.gift.isNullOrEmpty()) {
                GiftService.shared.cacheGiftInfo(result.data)
            }
        }
        result.data
    }.subscribeAndObserve({
        LogUtil.e("GiftCoreImpl", "fetchAllGiftInfoList")
    }, {
        LogUtil.e("GiftCoreImpl", it.localizedMessage)
    }).addTo(CompositeDisposable())
}

/**
 * Passes both arguments unchanged to GiftService.fetchPackageGift2Cache and does not handle the
 * outcome.
 */
fun GiftCoreImpl.fetchPackageGiftInfoList(giftId: Long, quantity: Long) {
    GiftService.shared.fetchPackageGift2Cache(giftId, quantity)
}

/**
 * The send subscribes with the caller's CompositeDisposable. Any reply, including a failed
 * ServiceResult, goes to onResponse. Only a thrown error reaches onError, wrapped in a new
 * Exception that keeps just the localized message.
 */
fun GiftCoreImpl.sendRoomGift(
    requestParam: MutableMap<String, String>,
    compositeDisposable: CompositeDisposable,
    myCallBack: OkHttpManager.MyCallBack<ServiceResult<GiftReceiveInfo>?>
) {
    GiftService.shared.sendRoomGift(requestParam).map {
        return@map it
    }.subscribeAndObserve(
        {
            myCallBack.onResponse(it)
        },
        {
            myCallBack.onError(Exception(it.localizedMessage))
        }
    ).addTo(compositeDisposable)
}

/**
 * Same flow as sendRoomGift for a send to several receivers, except that the reply type is
 * non-null.
 */
fun GiftCoreImpl.sendRoomMultiGift(
    requestParam: MutableMap<String, String>,
    compositeDisposable: CompositeDisposable,
    myCallBack: OkHttpManager.MyCallBack<ServiceResult<MultiGiftReceiveInfo>>
) {
    GiftService.shared.sendRoomMultiGift(requestParam).subscribeAndObserve({
        myCallBack.onResponse(it)
    }, {
        myCallBack.onError(Exception(it.localizedMessage))
    }
    ).addTo(compositeDisposable)
}

/**
 * Both subscribeOn and observeOn use the background scheduler, so the map write and
 * GiftService.updateAdvancedGiftInfo run off the caller's thread. A failed fetch is only logged
 * and leaves the map unchanged.
 */
fun GiftCoreImpl.updateAdvancedGiftInfo(data: GiftReceiveInfo) {
    val giftId = data.giftId
    GiftService.shared.fetchGiftDataAdvanced(giftId).subscribeOn(AppSchedulers.background())
        .observeOn(AppSchedulers.background()).subscribe({
        // The fetched object gets the id of the send, so it matches the key it is stored under
        // below.
        it.giftId = data.giftId
        //高性能礼物实时数据
        LogUtil.d(
            GiftService.TAG,
            "updateAdvancedGiftInfo fetchGiftDataAdvanced $it"
        )
        GiftService.shared.currentAdvancedGiftDataMap[giftId] = it
        GiftService.shared.updateAdvancedGiftInfo(it)
    }, {
        LogUtil.e(GiftService.TAG, it.localizedMessage)
    }).addTo(CompositeDisposable())
}

/**
 * Same fetch and store as the single-gift overload, keyed by the multi send's giftId.
 */
fun GiftCoreImpl.updateAdvancedGiftInfo(giftInfo: GiftInfo, data: MultiGiftReceiveInfo) {
    val giftId = data.giftId
    GiftService.shared.fetchGiftDataAdvanced(giftId).subscribeOn(AppSchedulers.background())
        .observeOn(AppSchedulers.background()).subscribe({
        it.giftId = data.giftId
        //高性能礼物实时数据
        LogUtil.d(
            GiftService.TAG,
            "updateAdvancedGiftInfo fetchGiftDataAdvanced $it"
        )
        GiftService.shared.currentAdvancedGiftDataMap[giftId] = it
        GiftService.shared.updateAdvancedGiftInfo(it)
    }, {
        LogUtil.e(GiftService.TAG, it.localizedMessage)
    }).addTo(CompositeDisposable())
}

/**
 * The gift core: the gift lists are read from the local gift table (filled by GiftService), the
 * sends go through GiftService and results reach IGiftCoreClient.
 */
class GiftCoreImpl : com.pelridor.xchat_framework.coremanager.AbstractBaseCore(), IGiftCore {

    /**
     * A getter, not a stored field: each use asks XChatDatabase for the gift dao again.
     */
    private val dao get() = com.pelridor.xchat_core.database.XChatDatabase.get().giftDao()

    /**
     * Starts both cache fills and returns at once; the lists are read later from the dao. The uid
     * falls back to 0 when there is no auth core or no current uid.
     */
    override fun requestAllGiftInfos(ignoreCache: Boolean) {
        GiftService.shared.fetchAllGiftInfoList2Cache(ignoreCache)
        val uid = com.pelridor.xchat_framework.coremanager.CoreManager
            .getCore(com.pelridor.xchat_core.auth.IAuthCore::class.java)?.currentUid ?: 0L
        GiftService.shared.fetchPackageGift2Cache(0, uid)
    }

    /**
     * Both requestGiftInfos overloads end in requestAllGiftInfos. The no-argument overload keeps
     * the cache (ignoreCache false).
     */
    override fun requestGiftInfos() = requestGiftInfos(false)

    override fun requestGiftInfos(ignoreCache: Boolean) = requestAllGiftInfos(ignoreCache)

    /**
     * Locked gifts are left out here.
     */
    override fun getGiftInfosByType(type: Int): List<GiftInfo> = getGiftInfosByType(type, false)

    /**
     * Locked gifts (blind boxes above the user's level) are left out unless includeLocked.
     */
    override fun getGiftInfosByType(type: Int, includeLocked: Boolean): List<GiftInfo> =
        dao.getGiftsByType(type).filter { includeLocked || it.canUsage() }

    override fun getGiftInfosByType(type: Int, giftIds: Collection<Int>, includeLocked: Boolean): List<GiftInfo> {
        val byId = dao.getGiftsByTypeAndIds(type, giftIds.toList()).associateBy { it.giftId }
        // The rows are matched back by giftId, so the result follows the order of giftIds. Ids
        // with no row are dropped, and a gift appears again each time its id repeats. Example:
        // giftIds [5, 3, 5] with rows 3 and 5 stored gives [5, 3, 5]; with only row 3 stored it
        // gives [3]. Locked gifts are then removed unless includeLocked is set.
        return giftIds.mapNotNull { byId[it] }.filter { includeLocked || it.canUsage() }
    }

    /**
     * The store sells the common gifts (type 2).
     */
    override fun buildStoreGiftList(): List<GiftInfo> = getGiftInfosByType(2, true)

    /**
     * Comes straight from the dao query with argument 0; unlike the type lists, no lock filter is
     * applied.
     */
    override fun getPackageGiftInfo(): List<GiftInfo> = dao.getPackageGiftsWithCount(0)

    /**
     * Null when no row has this id. The stored pictures come back as they are.
     */
    override fun findGiftInfoById(giftId: Int): GiftInfo? = dao.getGiftById(giftId)

    /**
     * The stored gift, with the pictures of the advanced level given when that level is known.
     */
    override fun findGiftInfoByIdInSync(giftId: Int, advancedLevel: Int): GiftInfo? {
        val gift = dao.getGiftById(giftId) ?: return null
        // A level of 0 or below, or a level missing from allAdvancedGiftInfoMap, keeps the stored
        // pictures. The new pictures are set on the object the dao returned and are not written
        // back with upsertGift.
        if (advancedLevel > 0) {
            GiftService.shared.allAdvancedGiftInfoMap[giftId]?.get(advancedLevel)?.let {
                gift.giftUrl = it.picUrl
                gift.vggUrl = it.vggUrl
                gift.hasVggPic = it.hasVggPic
            }
        }
        return gift
    }

    /**
     * count is a change, not a total, and the send paths pass a negative count. Example: a purse
     * of 3 with count -3 reaches 0, so for type 1 the row is deleted and onGiftPastDue is sent.
     * For any other type, or a purse still above 0, the row is saved and refreshFreeGift carries
     * the gift. An id with no row does nothing.
     */
    override fun refreshPackageGift(giftId: Int, type: Int, count: Int) {
        val gift = dao.getGiftById(giftId) ?: return
        gift.userGiftPurseNum = gift.userGiftPurseNum + count
        if (gift.userGiftPurseNum <= 0 && type == 1) {
            dao.deleteGiftById(giftId)
            notifyClients(IGiftCoreClient::class.java, "onGiftPastDue")
        } else {
            dao.upsertGift(gift)
            notifyClients(IGiftCoreClient::class.java, "refreshFreeGift", gift)
        }
    }

    /**
     * The message goes out as the user's own text in the current room; with no room nothing is sent.
     */
    override fun sendLotteryMeg(giftInfo: EggGiftInfo, count: Int) {
        val room = com.pelridor.xchat_core.manager.AvRoomDataManager.get().currentRoomInfo ?: return
        val text = com.pelridor.xchat_framework.util.config.BasicConfig.INSTANCE.appContext
            .getString(com.pelridor.xchat_core.R.string.lottery_gift_message, giftInfo.giftName, count)
        val manager = com.pelridor.xchat_core.manager.IMNetEaseManager.get()
        // The message is added to the room's list only when the send reports no error. A failed
        // send is dropped without a log.
        manager.sendTextMsg(room.roomId, text).subscribe { message, error ->
            if (error == null) manager.addMessagesImmediately(message)
        }
    }

    /**
     * Only a successful reply reaches the clients, as onGetCharListBean, with an empty list when
     * the data is null. A null or failed reply notifies no one and is not logged, while a request
     * error is only logged.
     */
    override fun getCharListBean() {
        val params = HashMap<String, String>()
        OkHttpManager.addUid(params)
        OkHttpManager.getInstance().getRequest(
            com.pelridor.xchat_core.UriProvider.getChargeList(), params,
            object : OkHttpManager.MyCallBack<ServiceResult<List<com.pelridor.xchat_core.pay.bean.ChargeBean>>>() {
                override fun onError(e: Exception) {
                    LogUtil.e("GiftCoreImpl", "getCharListBean: ${e.message}")
                }

                override fun onResponse(response: ServiceResult<List<com.pelridor.xchat_core.pay.bean.ChargeBean>>?) {
                    if (response != null && response.isSuccess) {
                        notifyClients(IGiftCoreClient::class.java, "onGetCharListBean", response.data.orEmpty())
                    }
                }
            })
    }

    /**
     * The week-star data goes to the clients as onRequestRoomStart without an isSuccess check. A
     * thrown error is only logged.
     */
    override fun requestRoomStar() {
        GiftService.shared.activityHtmlGetWeekStarRank().subscribeAndObserve({
            notifyClients(IGiftCoreClient::class.java, "onRequestRoomStart", it.data)
        }, {
            LogUtil.e("GiftCoreImpl", it.localizedMessage)
        }).addTo(CompositeDisposable())
    }

    /**
     * A gift of the room reaches onReceiveGiftMsg; the all-service super gift (first 14)
     * reaches onSuperGiftMsg.
     */
    override fun parseChatRoomAttachment(attachment: com.pelridor.xchat_core.im.custom.bean.CustomAttachment?) {
        // An attachment that is not a GiftAttachment, or one with no receive info, is ignored.
        val gift = attachment as? com.pelridor.xchat_core.im.custom.bean.GiftAttachment ?: return
        val info = gift.giftRecieveInfo ?: return
        if (gift.first == 14) {
            notifyClients(IGiftCoreClient::class.java, "onSuperGiftMsg", info)
        } else {
            notifyClients(IGiftCoreClient::class.java, "onReceiveGiftMsg", info)
        }
    }

    /**
     * Empties only these two in-memory maps. allAdvancedGiftInfoMap and the gift table keep their
     * contents.
     */
    override fun clearGift() {
        GiftService.shared.weekStarArrayMap.clear()
        GiftService.shared.currentAdvancedGiftDataMap.clear()
    }

    /**
     * Builds the form shared by single and multi room sends: the uid added by
     * OkHttpManager.addUid, the current room, and the gift's price fields, each as text. With no
     * current room, roomUid and roomId are both sent as "0". Each call returns a new map, so
     * callers may add keys to it.
     */
    private fun roomParams(giftId: Int, giftType: Int, quantity: Int, coinValue: Long, goldPrice: Int,
                           subtotal: Long, basePrice: Long, extraValue: Long, advancedLevel: Int): MutableMap<String, String> {
        val room = com.pelridor.xchat_core.manager.AvRoomDataManager.get().currentRoomInfo
        val params = HashMap<String, String>()
        OkHttpManager.addUid(params)
        params["roomUid"] = (room?.uid ?: 0L).toString()
        params["roomId"] = (room?.roomId ?: 0L).toString()
        params["giftId"] = giftId.toString()
        params["giftType"] = giftType.toString()
        params["giftNum"] = quantity.toString()
        params["coinValue"] = coinValue.toString()
        params["goldPrice"] = goldPrice.toString()
        params["subtotal"] = subtotal.toString()
        params["basePrice"] = basePrice.toString()
        params["extraValue"] = extraValue.toString()
        params["advancedLevel"] = advancedLevel.toString()
        return params
    }

    /**
     * The reply is judged in the callback below, and onRetry runs only on a successful reply.
     */
    override fun sendRoomGift(roomType: Int, giftInfo: GiftInfo?, giftId: Int, giftType: Int, targetUid: Long,
                              coinValue: Long, quantity: Int, goldPrice: Int, subtotal: Long, basePrice: Long,
                              extraValue: Long, advancedLevel: Int, compositeDisposable: CompositeDisposable,
                              onRetry: Runnable?) {
        val params = roomParams(giftId, giftType, quantity, coinValue, goldPrice, subtotal, basePrice, extraValue, advancedLevel)
        params["roomType"] = roomType.toString()
        params["targetUid"] = targetUid.toString()
        sendRoomGift(params, compositeDisposable, object : OkHttpManager.MyCallBack<ServiceResult<GiftReceiveInfo>?>() {
            override fun onResponse(response: ServiceResult<GiftReceiveInfo>?) {
                // A null or failed reply is logged and passed to needCharge, which reacts only to
                // code 10062. No package count changes and onRetry does not run.
                if (response == null || !response.isSuccess) {
                    LogUtil.e("GiftCoreImpl", "sendRoomGift: ${response?.errorMessage}")
                    needCharge(response?.code)
                    return
                }
                // Only package gifts (giftType 1) lower the stored count, by the number sent. For
                // example, quantity 2 passes -2 to refreshPackageGift, which deletes the row once
                // the purse reaches 0.
                if (giftType == 1) refreshPackageGift(giftId, giftType, -quantity)
                // Advanced-gift data is fetched again only for an advanced gift whose reply has
                // data.
                if (giftInfo?.isAdvanced == true) response.data?.let { updateAdvancedGiftInfo(it) }
                onRetry?.run()
            }

            // A thrown error is only logged; needCharge is not asked and onRetry does not run.
            override fun onError(e: Exception) {
                LogUtil.e("GiftCoreImpl", "sendRoomGift: ${e.message}")
            }
        })
    }

    override fun sendRoomMultiGift(giftId: Int, giftType: Int, targetUids: String?, sendCount: Int,
                                   coinValue: Long, quantity: Int, goldPrice: Int, subtotal: Long, basePrice: Long,
                                   extraValue: Long, advancedLevel: Int, compositeDisposable: CompositeDisposable,
                                   onRetry: Runnable?) {
        val params: MutableMap<String, String> = HashMap(
            roomParams(giftId, giftType, quantity, coinValue, goldPrice, subtotal, basePrice, extraValue, advancedLevel))
        // With no targetUids the form carries typeV2 "5" and no targetUids key. Otherwise the id
        // string goes as given and typeV2 is not set.
        if (targetUids == null) params["typeV2"] = "5" else params["targetUids"] = targetUids
        params["sendCount"] = sendCount.toString()
        sendRoomMultiGift(params, compositeDisposable, object : OkHttpManager.MyCallBack<ServiceResult<MultiGiftReceiveInfo>>() {
            // Failures are handled as in the single send, without a null check because this reply
            // type is non-null.
            override fun onResponse(response: ServiceResult<MultiGiftReceiveInfo>) {
                if (!response.isSuccess) {
                    LogUtil.e("GiftCoreImpl", "sendRoomMultiGift: ${response.errorMessage}")
                    needCharge(response.code)
                    return
                }
                // Each receiver takes quantity gifts, so the package drops by their product:
                // quantity 2 and sendCount 3 pass -6 to refreshPackageGift.
                if (giftType == 1) refreshPackageGift(giftId, giftType, -quantity * sendCount)
                onRetry?.run()
            }

            override fun onError(e: Exception) {
                LogUtil.e("GiftCoreImpl", "sendRoomMultiGift: ${e.message}")
            }
        })
    }

    /**
     * Code 10062: the gold does not cover a room send; the room offers a recharge.
     */
    private fun needCharge(code: Int?) {
        if (code == 10062) notifyClients(com.pelridor.xchat_core.common.ICommonClient::class.java, com.pelridor.xchat_core.common.ICommonClient.METHOD_ON_RECIEVE_NEED_RECHARGE)
    }

    /**
     * The send has no room; the gift then goes as a P2P message through the chat screen, or
     * straight through the IM service when that screen is gone. Code 10062 is too little gold.
     */
    override fun sendPersonalGiftToNim(giftUrl: String?, giftId: Int, targetUid: Long, useGold: Int, giftNum: Int, goldPrice: Int,
                                       container: java.lang.ref.WeakReference<com.netease.nim.uikit.session.module.Container>?,
                                       chargeListener: ChargeListener?) {
        // This form has no room fields and does not use roomParams. It still goes through the
        // sendRoomGift extension, with a CompositeDisposable made here that the caller never sees.
        val params = HashMap<String, String>()
        OkHttpManager.addUid(params)
        params["targetUid"] = targetUid.toString()
        params["giftId"] = giftId.toString()
        params["giftNum"] = giftNum.toString()
        params["goldPrice"] = goldPrice.toString()
        params["useGold"] = useGold.toString()
        sendRoomGift(params, CompositeDisposable(), object : OkHttpManager.MyCallBack<ServiceResult<GiftReceiveInfo>?>() {
            override fun onResponse(response: ServiceResult<GiftReceiveInfo>?) {
                if (response == null || !response.isSuccess) {
                    // Code 10062 goes to the caller's chargeListener, not to ICommonClient. Other
                    // failures are only logged, and nothing is sent to the chat.
                    if (response?.code == 10062) chargeListener?.onNeedCharge()
                    LogUtil.e("GiftCoreImpl", "sendPersonalGiftToNim: ${response?.errorMessage}")
                    return
                }
                // With no reply data, a minimal receipt is built from the request: the sender uid
                // read back from the form's "uid" entry (0 if absent or not a number), plus the
                // gift id, receiver and count.
                val info = response.data ?: GiftReceiveInfo().apply {
                    uid = params["uid"]?.toLongOrNull() ?: 0L
                    this.giftId = giftId
                    this.targetUid = targetUid
                    this.giftNum = giftNum
                }
                // A missing picture URL is taken from the caller's giftUrl.
                if (info.giftUrl.isNullOrEmpty()) info.giftUrl = giftUrl
                // The message's row shows the optimized picture, as a received gift's parse fills both.
                if (info.giftOptimizedUrl.isNullOrEmpty()) info.giftOptimizedUrl = info.giftUrl
                val attachment = com.pelridor.xchat_core.im.custom.bean.GiftAttachment(3, 31)
                attachment.giftRecieveInfo = info
                val message = com.netease.nimlib.sdk.msg.MessageBuilder.createCustomMessage(targetUid.toString(),
                    com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, attachment)
                // The chat screen is held weakly. Once it is gone, or it has no proxy, the message
                // goes straight to the NIM MsgService.
                val proxy = container?.get()?.proxy
                if (proxy != null) {
                    proxy.sendMessage(message)
                } else {
                    com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService::class.java).sendMessage(message, false)
                }
                // With useGold 0 the package count drops by giftNum through the type-1 path of
                // refreshPackageGift, which deletes the row once it reaches 0.
                if (useGold == 0) refreshPackageGift(giftId, 1, -giftNum)
                // The balance is asked again, as the room's sends do, so the chat's gift sheet
                // (a client of the pay core) shows what is left.
                com.pelridor.xchat_framework.coremanager.CoreManager.getCore(com.pelridor.xchat_core.pay.IPayCore::class.java)
                    ?.getWalletInfo(params["uid"]?.toLongOrNull() ?: 0L)
            }

            // A thrown error is only logged, and chargeListener is not called.
            override fun onError(e: Exception) {
                LogUtil.e("GiftCoreImpl", "sendPersonalGiftToNim: ${e.message}")
            }
        })
    }
}
