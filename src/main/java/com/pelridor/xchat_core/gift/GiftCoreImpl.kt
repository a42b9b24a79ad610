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
 * Fetches the full gift list and refreshes the local cache; a success handler only logs, so
 * callers see the new data only through that cache.
 */
fun GiftCoreImpl.fetchAllGiftInfoList(ignoreCache: Boolean = false) {
    GiftService.shared.fetchAllGiftInfoList(ignoreCache).map { result ->
        if (result.isSuccess) {
            // Only a successful response with at least one gift is cached, so a failed or empty
            // fetch never overwrites the cache here.
            if (!result.data.gift.isNullOrEmpty()) {
                GiftService.shared.cacheGiftInfo(result.data)
            }
        }
        // Data is passed on whether or not the request succeeded.
        result.data
    }.subscribeAndObserve({
        LogUtil.e("GiftCoreImpl", "fetchAllGiftInfoList")
    }, {
        LogUtil.e("GiftCoreImpl", it.localizedMessage)
    }).addTo(CompositeDisposable())
}

fun GiftCoreImpl.fetchPackageGiftInfoList(giftId: Long, quantity: Long) {
    GiftService.shared.fetchPackageGift2Cache(giftId, quantity)
}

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
            // Errors are rewrapped so the callback always gets an Exception, keeping only the
            // message text.
            myCallBack.onError(Exception(it.localizedMessage))
        }
    ).addTo(compositeDisposable)
}

fun GiftCoreImpl.sendRoomMultiGift(
    requestParam: MutableMap<String, String?>,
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

fun GiftCoreImpl.updateAdvancedGiftInfo(data: GiftReceiveInfo) {
    val giftId = data.giftId
    // Both subscribing and observing run on the background scheduler, so the map write and the
    // update below happen off the main thread.
    GiftService.shared.fetchGiftDataAdvanced(giftId).subscribeOn(AppSchedulers.background())
        .observeOn(AppSchedulers.background()).subscribe({
        // The fetched data is stamped with the gift id from the receive event before it is stored
        // and applied.
        it.giftId = data.giftId
        //高性能礼物实时数据
        LogUtil.d(
            GiftService.TAG,
            "updateAdvancedGiftInfo fetchGiftDataAdvanced $it"
        )
        // Stored before updateAdvancedGiftInfo runs, so the map already holds the latest data for
        // this gift during that call.
        GiftService.shared.currentAdvancedGiftDataMap[giftId] = it
        GiftService.shared.updateAdvancedGiftInfo(it)
    }, {
        LogUtil.e(GiftService.TAG, it.localizedMessage)
    }).addTo(CompositeDisposable())
}

/**
 * Same as the single-target overload; giftInfo is not read.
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
