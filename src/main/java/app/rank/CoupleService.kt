/*
 * Serves couple (CP) features: it wraps server calls for couple info, couple lists, house likes
 * and activity rankings, and answers level, medal and award lookups from a config kept as JSON in
 * MMKV. fetchCpLevelConfig writes that JSON. The level and award lookups parse it into the shared
 * config field on first use and then read only the in-memory copy. Medal icon names live in a
 * separate MMKV entry written by cacheMedalIcons, and several loaders take a fake flag that
 * returns generated items instead of calling the server.
 */
package app.rank

import android.util.ArrayMap
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.PublishRelay
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.hot.HotItemUIModel
import com.pelridor.xchat_core.bean.CpClosestItemResponse
import com.pelridor.xchat_core.bean.CpCpClosestItemListResponse
import com.pelridor.xchat_core.bean.CpGetOneResponse
import com.pelridor.xchat_core.bean.CpHouseCleanResponse
import com.pelridor.xchat_core.bean.CpHouseLikeResponse
import com.pelridor.xchat_core.bean.CpLevelConfigItemListResponse
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import app.couple.CpItemUIModel
import app.cplist.CPListItemUIModel
import app.talneno.HeadItemUIModel
import app.talneno.ItemUIModel
import json.GsonProvider.getGson
import reactive.ApiCall

class CoupleService {
    val relay: PublishRelay<Pair<Long, Any>> = PublishRelay.create<Pair<Long, Any>>()
    /**
     * Parsed level config, filled lazily from MMKV; it stays null while nothing parses, so each
     * lookup reads storage again until a stored config exists.
     */
    private var config: CpLevelConfigItemListResponse? = null;

    /**
     * 根据等级查找对应的CpLevelConfig
     */
    fun findLevelConfig(level: Int): CpLevelConfigItemListResponse.CpLevel {
        if (config == null) {
            val string = MmkvPrefs.getString2("keyOfCoupleConfig", "") as? String
            config = getGson().fromJson(string, CpLevelConfigItemListResponse::class.java)
        }
        // An exact level match wins; otherwise the first configured level is used, and with no
        // config at all a default from CpLevel.init().
        val cpLevel = config?.cpLevel?.firstOrNull { level == it.level }
        if (cpLevel != null) {
            return cpLevel
        }
        return (config?.cpLevel?.firstOrNull()) ?: CpLevelConfigItemListResponse.CpLevel.init()
    }

    fun findLevelByPoints(point: Long): CpLevelConfigItemListResponse.CpLevel {
        if (config == null) {
            val string = MmkvPrefs.getString2("keyOfCoupleConfig", "") as? String
            config = getGson().fromJson(string, CpLevelConfigItemListResponse::class.java)
        }
        LogUtil.d("CoupleService", config.toString())
        // Bounds are inclusive and the first matching range wins: with ranges 0..99 and 100..199,
        // 150 gives the second level and 99 the first.
        val cpLevel = config?.cpLevel?.firstOrNull {
            point >= it.points && point <= it.maxPoints
        }
        if (cpLevel != null) {
            return cpLevel
        }
        // Points outside every range fall back to the last configured level, e.g. 500 with the
        // ranges above gives the 100..199 level.
        return (config?.cpLevel?.lastOrNull()) ?: CpLevelConfigItemListResponse.CpLevel.init()
    }

    /**
     * 根据cp等级查找所有对应的CpLevelConfig
     */
    fun getCpLevelsByLevel(level: Int): List<CpLevelConfigItemListResponse.CpLevel> {
        if (config == null) {
            val string = MmkvPrefs.getString2("keyOfCoupleConfig", "") as? String
            config = getGson().fromJson(string, CpLevelConfigItemListResponse::class.java)
        }
        LogUtil.d("CoupleService", config.toString())
        // Returns every entry with this level, possibly several; it is empty when none match or no
        // config is loaded.
        val cpLevel = config?.cpLevel?.filter {
            level == it.level
        }
        return cpLevel ?: emptyList()
    }

    // Looks up the cached SVGA medal file name for the given levels.
    fun getCpMedalSvgaIcon(cpLevel: Int, cpMedalLevel: Int): String? {
        // For cpLevel 2 and cpMedalLevel 3 the key is cp_medal_icon2_3.svga.
        val key = "cp_medal_icon${cpLevel}_${cpMedalLevel}.svga"
        val string = MmkvPrefs.getString2("keyOfCpMedalSvgaIconConfig", "") as? String
        var value: String? = null
        if (!string.isNullOrEmpty()) {
            // The whole stored map is parsed on every call; a missing key or no stored map yields
            // null.
            value = (getGson().fromJson<ArrayMap<String, String>>(
                string,
                object : TypeToken<ArrayMap<String, String>>() {}.type
            ))[key]
            LogUtil.d("CoupleService", value)
        }
        return value
    }

    /**
     * 获取当前用户/cp的具体信息
     */
    fun getCpGetOne(
        roomId: Long,
        cpId: Long,
        userSelf: Boolean = false,
    ): ApiCall<ServiceResult<CpGetOneResponse>> {
        // cpId is passed before roomId.
        return RxNet.get().serverApi.cpGetOne(cpId, roomId)
    }

    /**
     * Serializes the fetched config under keyOfCoupleConfig and returns it unchanged so it can sit
     * inside a map step.
     */
    private fun cacheCoupleConfig(config: Any): Any {
        val json = getGson().toJson(config)
        LogUtil.d("CoupleService", json.toString())
        MmkvPrefs.putSafely("keyOfCoupleConfig", json)
        return config
    }

    fun getTaskConfig(): CpLevelConfigItemListResponse.TaskConfig {
        return try {
            val string = MmkvPrefs.getString2("keyOfCoupleConfig", "") as? String
            // Reads the same stored JSON as a TaskConfig; a parse failure, or a null result
            // rejected by !!, is logged and replaced by TaskConfig.init().
            getGson().fromJson(string, CpLevelConfigItemListResponse.TaskConfig::class.java)!!
        } catch (e: Exception) {
            LogUtil.e("CoupleService", e.localizedMessage)
            CpLevelConfigItemListResponse.TaskConfig.init()
        }
    }

    fun fetchCpLevelConfig(): ApiCall<Any> {
        // After unwrapping, the payload is written to MMKV before it is emitted, so subscribers
        // see it only once storage holds it.
        return RxNet.get().serverApi
            .cpLevelConfig()
            .mapServiceResult(true)
            .map {
                cacheCoupleConfig(it)
            }
    }

    fun cacheMedalIcons(staticResource: HashMap<String, String>) {
        LogUtil.d("CoupleService", staticResource)
        // Stored as JSON so getCpMedalSvgaIcon can parse it back into a string map.
        MmkvPrefs.putSafely("keyOfCpMedalSvgaIconConfig", getGson().toJson(staticResource))
    }

    /**
     * 获取当前用户的cp信息
     */
    fun getCpClosest(
        uid: Long,
        userSelf: Boolean = false,
    ): ApiCall<ServiceResult<CpClosestItemResponse>> {
        return RxNet.get().serverApi.cpClosest(uid)
    }

    fun loadCpList(
        uid: Long,
        fake: Boolean = false,
    ): ApiCall<List<CpItemUIModel>> {
        // Fake mode blocks the subscribing thread for 1.5 seconds, then emits generated items.
        if (fake) return ApiCall.create {
            Thread.sleep(1500)
            it.onSuccess(CpItemUIModel.createRandomList())
        }
        return RxNet.get().serverApi
            .cpGetAll(uid)
            .mapServiceResult(true)
            .map { it.map(CpItemUIModel::fromResponse) }
    }

    fun fetchCpAll(
        userSelf: Boolean = false,
        uid: Long,
    ): ApiCall<CpCpClosestItemListResponse> {
        return RxNet.get().serverApi.cpGetAll(uid).mapServiceResult(true)
    }

    fun deleteCp(id: Long): ApiCall<ServiceResult<Any>> {
        return RxNet.get().serverApi.activityCpDel(passiveUid = id)
    }

    fun getCpHouseClean(uid: Long, id: Long): ApiCall<CpHouseCleanResponse> {
        // Yields the unwrapped payload, not the ServiceResult wrapper.
        return RxNet.get().serverApi.cpHouseClean(uid, id).mapServiceResult()
    }

    fun getCpHouseLike(uid: Long, cpId: Long): ApiCall<ServiceResult<CpHouseLikeResponse>> {
        // The logged-in user's uid is sent as the visitor; with no cached login the fixed value 9
        // is sent.
        val visitor = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        return RxNet.get().serverApi.cpHouseLike(visitor?.uid ?: 9L, uid, cpId)
    }

    fun loadActivityCpMy(
        id: Long,
        fake: Boolean = false,
    ): ApiCall<List<CPListItemUIModel>> {
        if (fake) {
            return ApiCall.create {
                // Fake mode emits 21 generated items, one per value of 0..20.
                it.onSuccess((0..20).map {
                    CPListItemUIModel.createFake()
                })
            }
        }
        return RxNet.get().serverApi.fetchActivityCpMy()
            .map {
                it.data.let { re ->
                    CPListItemUIModel.fromRankInfoList(re, id)
                }
            }
    }

    companion object {
        /**
         * Renaming the getter avoids a JVM signature clash with the explicit getInstance below;
         * both return the same lazily created instance.
         */
        @get:JvmName("instanceLazy")
        val instance by lazy { CoupleService() }

        @JvmStatic
        fun getInstance(): CoupleService = instance
    }

    fun getCpHouseLikeList(
        uid: Long,
        visitorUid: Long,
        pageNumber: Int,
        pageSize: Int,
        fake: Boolean,
    ): ApiCall<List<HotItemUIModel>> {
        if (fake) return ApiCall.create {
            Thread.sleep(1500)
            it.onSuccess(ItemUIModel.generateList())
        }
        return RxNet.get().serverApi
            .cpListHouseLike(uid, visitorUid, pageNumber, pageSize)
            .mapServiceResult(true)
            .map {
                // The first page starts with a header item.
                if (pageNumber == 1) {
                    // Page 1 gets a header built from the response, so 3 users yield 4 items;
                    // later pages hold only users.
                    arrayListOf<HotItemUIModel>(HeadItemUIModel.fromResponse(it)) +
                        it.users.map { user -> ItemUIModel.fromUserInfo(user) }
                } else {
                    it.users.map { user -> ItemUIModel.fromUserInfo(user) }
                }
            }
    }

    fun getCpAwards(level: Int): List<CpLevelConfigItemListResponse.CpAward.Award> {
        if (config == null) {
            val string = MmkvPrefs.getString2("keyOfCoupleConfig", "") as? String
            config = getGson().fromJson(string, CpLevelConfigItemListResponse::class.java)
        }
        // Uses the first award group with this level and returns its award list, or empty when
        // there is none or no config.
        return config?.cpAward?.filter { it.level == level }?.getOrNull(0)?.award ?: emptyList()
    }
}
