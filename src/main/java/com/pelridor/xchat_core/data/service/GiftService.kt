/*
 * Wraps the server gift API and keeps the local gift database and some in-memory lookup tables in
 * step with it. Request methods return RxJava Singles built on RxNet's serverApi, while the
 * "2Cache" methods subscribe themselves and write results through the gift DAO. Advanced gifts go
 * through fetchGiftListAdvanced, which fills allAdvancedGiftInfoMap and currentAdvancedGiftDataMap
 * and then rewrites the images of cached gift rows. updateAdvancedGiftInfo only reads those maps,
 * so it changes nothing until a fetch has filled them. A companion instance is shared
 * process-wide, and week-star entries are held per gift id in weekStarArrayMap.
 */
package com.pelridor.xchat_core.data.service

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.AdvancedGiftInfo
import com.pelridor.xchat_core.bean.GiftListAdvancedItemListResponse
import com.pelridor.xchat_core.bean.GiftListAdvancedItemListResponseItem
import com.pelridor.xchat_core.bean.GiftListWeekStarItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggAwardItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggRecordItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse
import com.pelridor.xchat_core.database.XChatDatabase
import com.pelridor.xchat_core.gift.BlindBoxGiftReceiveInfo
import com.pelridor.xchat_core.gift.FetchGiftListUsersResponse
import com.pelridor.xchat_core.gift.GiftListInfo
import com.pelridor.xchat_core.gift.GiftReceiveInfo
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo
import com.pelridor.xchat_core.gift.model.PrinoLiaDetailsResponse
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.room.bean.PrinoLiaHideOrDisplayRequest
import com.pelridor.xchat_core.room.bean.RoomStar
import com.pelridor.xchat_core.user.bean.PrinoLiaInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.getMainThreadScheduler as mainThreadScheduler
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Query
import java.util.concurrent.ConcurrentSkipListMap

class GiftService {
    /**
     * Keyed by gift id, then by advanced level. The sorted concurrent map lets IO-thread writes
     * run while other threads read. Each advanced fetch replaces a gift's whole inner map, and
     * nothing here removes entries.
     */
    val allAdvancedGiftInfoMap =
        ConcurrentSkipListMap<Int, ConcurrentSkipListMap<Int, AdvancedGiftInfo>>()
    /**
     * Current advanced state per gift id, written together with allAdvancedGiftInfoMap. Its
     * advancedLevel picks which inner level entry is shown.
     */
    val currentAdvancedGiftDataMap =
        ConcurrentSkipListMap<Int, GiftListAdvancedItemListResponseItem.CurrentAdvancedGiftData>()
    val GSON = Gson()

    companion object {
        val TAG = GiftService::class.java.simpleName

        // MMKV key holding the JSON of the last advanced gift list response.
        const val keyOfFetchGiftListAdvanced = "keyOfFetchGiftListAdvanced"

        val shared = GiftService()
    }

    /**
     * Week-star item per gift id. giftListWeekStar clears and refills it, and
     * giftListWeekStarByGiftId adds or replaces one entry.
     */
    val weekStarArrayMap = ArrayMap<Int, GiftListWeekStarItemListResponse.GiftListWeekStarItemListResponseItem>()

    /**
     * The uid is read from the auth core when this method is called, not when the Single is
     * subscribed.
     */
    private fun fetchPackageGift(version: Long) =
        RxNet.get().serverApi.fetchGiftListPackage(version = version, uid = CoreManager.getCore(
            com.pelridor.xchat_core.auth.IAuthCore::class.java).currentUid)

    fun activityHtmlGetWeekStarRank(): Single<ServiceResult<RoomStar>> {
        return RxNet.get().serverApi.activityHtmlGetWeekStarRank()
    }

    /**
     * A null gift list is handed to replaceAllGifts as an empty list, together with the list
     * header.
     */
    fun cacheGiftInfo(giftListInfo: GiftListInfo) {
        XChatDatabase.get().giftDao().replaceAllGifts(
            giftListInfo,
            giftListInfo.gift.orEmpty()
        )
    }

    /**
     * 获取礼物信息列表，非缓存
     */
    fun fetchAllGiftInfoList(forceFromNetwork: Boolean = false): Single<ServiceResult<GiftListInfo>> {
        // These DAO reads run synchronously on the calling thread, before the returned Single is
        // subscribed.
        val dao = XChatDatabase.get().giftDao()
        var version = dao.getLatestGiftListInfo()?.giftVersion ?: "0"
        // If no non-package gifts are stored, the version falls back to "0", the same value used
        // when nothing is stored or a refresh is forced.
        if (dao.countNonPackageGifts() <= 0) {
            version = "0"
        }
        LogUtil.d(TAG, "fetchAllGiftInfoList local giftVersion: $version ${Thread.currentThread().name}")
        // Example: a stored version "57" with ten non-package gifts sends "57", but sends "0" when
        // forceFromNetwork is true.
        return RxNet.get().serverApi.fetchAllGiftList(giftVersion = if (forceFromNetwork) "0" else version)
    }

    fun fetchAllGiftInfoList2Cache(forceFromNetwork: Boolean) {
        // Both the request and the map step run on the IO scheduler. A failure from either the
        // request or the blocking advanced fetch ends in the error callback, which only logs it.
        val disposable: Disposable = fetchAllGiftInfoList(forceFromNetwork)
            .map {
                LogUtil.d("GiftCoreImpl", "fetchAllGiftInfoList2Cache: ${it.data?.giftVersion}, giftVersion: ${it.data?.giftVersion}, gift-count: ${it.data?.gift?.size}, ${Thread.currentThread().name}")
                // The cache is replaced only for a successful response with a non-empty list, so
                // an empty result keeps the old rows. The advanced fetch below runs even on
                // failure and after the gift rows are written, so it can update the new rows.
                if (it.isSuccess) {
                    if (it.data.gift?.isNotEmpty() == true) {
                        this.cacheGiftInfo(it.data)
                    }
                }

                // 这里同步调用接口拿到 dataMap
                this.fetchGiftListAdvanced().blockingGet()

                it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
            }) {
                LogUtil.e("GiftCoreImpl", it.localizedMessage)
            }
        disposable.addTo(CompositeDisposable())
    }

    fun fetchGiftInfoList(giftVer: Long? = null, roomId: Long? = null):
            Single<ServiceResult<GiftListInfo>> {
        return RxNet.get().serverApi.fetchGiftListV2(giftVersion = giftVer, roomId = roomId)
    }

    //查询星光榜
    fun giftListWeekStar(version: Long) {
        // The map stays empty from here until the response arrives. If the request fails, it stays
        // empty.
        weekStarArrayMap.clear() // 每次先清空map
        val request =
            RxNet.get().serverApi.giftListWeekStar(version).mapServiceResult(
            ).map {
                // If two items share a giftId, the later one wins.
                it.forEach { item -> weekStarArrayMap.put(item.giftId, item) }
                it
            }
        request.subscribeAndObserve({

        }, {
            LogUtil.d(TAG, it.localizedMessage)
        })
            .addTo(CompositeDisposable())
    }

    fun giftListWeekStarByGiftId(giftId: Long, version: Int) {
        RxNet.get().serverApi.giftListWeekStarByGiftId(giftId, version).mapServiceResult().map {
            it
        }.subscribeAndObserve({
            // Only the returned gift's entry changes. Other week-star entries are kept.
            weekStarArrayMap.put(it.giftId, it)
            LogUtil.d(TAG, it.toString())
        }, {
            LogUtil.d(TAG, it.localizedMessage)
        }).addTo(CompositeDisposable())
    }

    /**
     * The Single emits the shared allAdvancedGiftInfoMap itself, not a copy, so subscribers see
     * later updates to it.
     */
    fun fetchGiftListAdvanced(): Single<ConcurrentSkipListMap<Int, ConcurrentSkipListMap<Int, AdvancedGiftInfo>>> {
        return RxNet.get().serverApi
            .giftListAdvanced()
            .mapServiceResult(true)
            .map {
                // The unwrapped data is turned into JSON and parsed back as
                // GiftListAdvancedItemListResponse through a TypeToken. That same JSON string is
                // also saved in MMKV under keyOfFetchGiftListAdvanced.
                val itemLevelString = GSON.toJson(it)
                val itemLevelList = GSON.fromJson<GiftListAdvancedItemListResponse>(
                    itemLevelString,
                    object : TypeToken<GiftListAdvancedItemListResponse>() {}.type
                )
                LogUtil.d(TAG, itemLevelString)
                MmkvPrefs.putSafely(keyOfFetchGiftListAdvanced, itemLevelString)
                GSON.fromJson(
                    itemLevelString,
                    GiftListAdvancedItemListResponse::class.java
                )
                // Each response item gets a fresh level map. If a level repeats, the last one is
                // kept.
                val info = itemLevelList.map { response ->
                    val levelInfo = ConcurrentSkipListMap<Int, AdvancedGiftInfo>()
                    response.advancedGiftInfoList.forEach { data ->
                        levelInfo[data.level] = data
                    }
                    allAdvancedGiftInfoMap[response.giftId] = levelInfo
                    currentAdvancedGiftDataMap.put(response.giftId, response.currentAdvancedGiftData)
                }

                val giftIds = itemLevelList.map { level -> level.giftId }
                val dao = XChatDatabase.get().giftDao()
                // Only gifts already in the database are touched. Ids in the response with no
                // local row are skipped.
                val gifts = dao.getGiftsByIds(giftIds)
                gifts.forEach { gift ->
                    val advancedGift = allAdvancedGiftInfoMap[gift.giftId]
                    val advancedGiftData = currentAdvancedGiftDataMap[gift.giftId]
                    val advancedGiftInfo =
                        advancedGift?.get(advancedGiftData?.advancedLevel ?: 1)
                    if (
                        advancedGift != null && advancedGiftData != null && advancedGiftInfo != null
                    ) {
                        gift.giftUrl = advancedGiftInfo.picUrl
                        gift.vggUrl = advancedGiftInfo.vggUrl
                        gift.hasVggPic = advancedGiftInfo.hasVggPic
                        dao.upsertGift(gift)
                    }
                }

                allAdvancedGiftInfoMap
            }
    }

    /**
     * Looks up the level's images in allAdvancedGiftInfoMap and writes them to the stored gift row
     * on the calling thread. It does nothing when the gift id, the level or the database row is
     * missing. currentAdvancedGiftDataMap is not updated here.
     */
    fun updateAdvancedGiftInfo(
        currentAdvancedGiftData: GiftListAdvancedItemListResponseItem.CurrentAdvancedGiftData
    ) {
        LogUtil.d(
            TAG, "updateAdvancedGiftInfo: $currentAdvancedGiftData"
        )
        val advancedGift = allAdvancedGiftInfoMap[currentAdvancedGiftData.giftId]
        val advancedGiftInfo =
            advancedGift?.get(currentAdvancedGiftData.advancedLevel)
        advancedGift?.apply {
            advancedGiftInfo?.let { info ->
                val dao = XChatDatabase.get().giftDao()
                val gift = dao.getGiftById(currentAdvancedGiftData.giftId)
                gift?.apply {
                    this.giftUrl = info.picUrl
                    this.vggUrl = info.vggUrl
                    this.hasVggPic = info.hasVggPic
                    dao.upsertGift(gift)
                }
            }
        }
    }

    /**
     * 获取高阶礼物当前数据
     */
    fun fetchGiftDataAdvanced(giftId: Int): Single<GiftListAdvancedItemListResponseItem.CurrentAdvancedGiftData> {
        return RxNet.get().serverApi.giftDataAdvanced(giftId).mapServiceResult()
    }

    /**
     * 发送礼物or批量发送礼物
     */
    fun sendRoomGift(requestParam: Map<String, String>): Single<ServiceResult<GiftReceiveInfo>> {
        return RxNet.get().serverApi.sendRoomGift(params = requestParam)
    }

    fun sendRoomMultiGift(requestParam: Map<String, String>): Single<ServiceResult<MultiGiftReceiveInfo>> {
        return RxNet.get().serverApi.sendRoomMultiGift(params = requestParam)
    }

    /**
     * 房间内的好友接收到的礼物查询
     */
    fun getPrinoLiaInfo(uid: Long, targetUid: Long, giftId: Int):
            Single<ServiceResult<PrinoLiaDetailsResponse>> {
        return RxNet.get().serverApi.getPrinoLiaInfo(passiveUid = targetUid, operationUid = uid, giftId = giftId)
    }

    /**
     * 我的接收到的礼物查询
     */
    fun fetchReceivedGiftStorageBox(uid: Long, page: Long, pageSize: Short,
        uidEncry: Int? = null, type: Int = 20
    ): Single<ServiceResult<List<PrinoLiaInfo>>> {
        // With no uidEncry, the three-argument request is used. Otherwise uidEncry is sent as
        // pageNum and type as pageSize, 20 by default. Both forms pass page as visitorUid and
        // pageSize as orderType.
        return if (uidEncry == null) {
            RxNet.get().serverApi.fetchReceivedGifts(uid = uid, visitorUid = page, orderType = pageSize)
        } else {
            RxNet.get().serverApi.fetchReceivedGifts(uid = uid, visitorUid = page, orderType = pageSize, pageNum = uidEncry, pageSize = type)
        }
    }

    /**
     * 发送随机礼物
     */
    fun sendAllMicroBlindBoxGift(fieldMap:
        Map<String, String>): Single<ServiceResult<BlindBoxGiftReceiveInfo>> {
        //增加自定义点击事件，点击发送盲盒礼物，通过event_name，携带不同的盲盒 value 个数，进行区分
        StatisticManager.get().onEvent("event_sent_blind_box_gift_num${fieldMap["giftNum"].toString()}")
        // Example: giftNum "5" logs event_sent_blind_box_gift_num5. A missing giftNum key gives
        // the suffix "null", because toString is called on the null value.
        return RxNet.get().serverApi.sendRoomMultiBlindBoxGift(params = fieldMap)
    }

    /**
     * 发送随机礼物
     */
    fun sendRoomBlindBoxGift(fieldMap:
        Map<String, String>): Single<ServiceResult<BlindBoxGiftReceiveInfo>> {
        //增加自定义点击事件，点击发送盲盒礼物，通过event_name，携带不同的盲盒 value 个数，进行区分
        StatisticManager.get().onEvent("event_sent_blind_box_gift_num${fieldMap["giftNum"].toString()}")
        // Logs the same analytics event as sendAllMicroBlindBoxGift, but sends the request to the
        // single-room blind box endpoint.
        return RxNet.get().serverApi.sendRoomBlindBoxGift(params = fieldMap)
    }

    /**
     * 隐藏指定已经收到的礼物
     */
    fun hideDesignateReceivedGift(
        request: PrinoLiaHideOrDisplayRequest
    ): Single<ServiceResult<Any>> {
        return RxNet.get().serverApi.prinoLiaHideOrDisplay(request = request)
    }

    /**
     * 已经砸了多少个
     */
    fun fetchQuaviVioRecordGiftList(
        pageNum: Int,
        pageSize: Int,
        @UserGiftPurseEggScreenListResponse.Companion.ApiEggType
        eggType: Int
    ): Single<UserGiftPurseEggRecordItemListResponse> {
        // mapServiceResult unwraps the service result, so the Single emits the record list
        // response directly.
        return RxNet.get().serverApi.userGiftPurseEggRecord(pageNum, pageSize, eggType).mapServiceResult()
    }

    /**
     * 查询已有的奖励
     */
    fun fetchQuaviVioRewardGiftList(
        @UserGiftPurseEggScreenListResponse.Companion.ApiEggType
        @Query("eggType")
        eggType: Int
    ):
            Single<UserGiftPurseEggAwardItemListResponse> {
        return RxNet.get().serverApi.userGiftPurseEggAward(eggType).mapServiceResult()
    }

    fun fetchGiftListUsers(roomUid: Long): Single<FetchGiftListUsersResponse> =
        RxNet.get().serverApi.giftListUsers(roomId = roomUid).mapServiceResult(true).map {
            it
        }

    /**
     * The request is subscribed on the main-thread scheduler, while the database write runs on IO.
     * A null gift list becomes an empty list, which is still passed to replacePackageGifts. The
     * time the write takes is logged.
     */
    fun fetchPackageGift2Cache(giftVer: Long, uid: Long) {
        fetchPackageGift(giftVer)
            .map {
                LogUtil.d("GiftCoreImpl", "fetchPackageGift2Cache: ${it.isSuccess}, gift-count: ${it.data?.gift?.size}, ${Thread.currentThread().name}")

                it.data.gift.orEmpty()
            }
            .observeOn(Schedulers.io())
            .subscribeOn(mainThreadScheduler())
            .subscribe({
                val now = System.currentTimeMillis()
                XChatDatabase.get().giftDao().replacePackageGifts(it.orEmpty())
                LogUtil.d(TAG, "measureTimeMillis: ${System.currentTimeMillis() - now}")
            }) {
                LogUtil.e(TAG, it.localizedMessage)
            }
            .addTo(CompositeDisposable())
    }

    /**
     * Blocks on fetchGiftListUsers on whichever thread subscribes, then groups items by giftType
     * and sorts each group by ascending seqNo. Example: (type 1, seq 3), (type 2, seq 1), (type 1,
     * seq 1) becomes {1: [seq 1, seq 3], 2: [seq 1]}. Single.create passes an exception from
     * blockingGet to the subscriber's onError.
     */
    fun fetchGiftListByRoomFromCache(roomUid: Long) =
        Single.create<Map<Int, List<FetchGiftListUsersResponse.FetchGiftListUsersResponseItem>>> {
            LogUtil.d(TAG, "read from network")
            val response = fetchGiftListUsers(roomUid = roomUid).blockingGet()
            LogUtil.d(TAG, "sync from network, ${response.gift.size}")
            val list = response.gift
                .groupBy { it.giftType }
                .map {
                    it.key to it.value.sortedBy { it.seqNo }
                }
                .toMap()
            return@create it.onSuccess(list)
        }
}
