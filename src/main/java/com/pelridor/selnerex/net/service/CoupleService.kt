/*
 * Wraps couple (CP) server calls and a locally stored CP level configuration behind one shared
 * instance. fetchCpLevelConfig downloads the config and stores it as JSON under keyOfCoupleConfig.
 * The level lookups read that string into levelConfig on first use and keep it afterwards, so a
 * later fetch changes the stored preference but not an already loaded levelConfig. Medal icon
 * names are stored separately as a JSON map and parsed again on every lookup. The remaining
 * methods return the server's Single directly, or map it into list items for the UI.
 */
package com.pelridor.selnerex.net.service

import android.util.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.PublishRelay
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.couplespace.dialog.CoupleListItem
import com.pelridor.selnerex.ui.couplespace.dialog.couplespacelikelist.HeadItemModel
import com.pelridor.selnerex.ui.couplespace.dialog.couplespacelikelist.LikeItemModel
import com.pelridor.selnerex.ui.hot.HotListItem
import com.pelridor.selnerex.ui.user.userinfo.dialog.ActivityCpItem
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
import com.pelridor.xchat_framework.util.unwrapResult
import com.pelridor.xchat_framework.util.util.MmkvPrefs as PrefUtils
import io.reactivex.Single as s_2

@StabilityInferred(parameters = 0)
class CoupleService {
    constructor()

    companion object Companion {
        // Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
        // getInstance get the same instance and therefore share one levelConfig cache.
        private val shared: Lazy<CoupleService> = lazy { CoupleService() }

        fun getInstance(): CoupleService {
            return shared.value
        }
    }

    /**
     * Handed out unchanged by getRelay, so callers share one stream of Long-keyed payloads. As a
     * PublishRelay, it delivers a value only to subscribers present when it is accepted.
     */
    private val relay = PublishRelay.create<Pair<Long, Any>>()

    private var levelConfig: CpLevelConfigItemListResponse? = null

    /**
     * cp等级表
     */
    fun getCpLevelList(level: Int): List<CpLevelConfigItemListResponse.CpLevel> {
        // Parses only while levelConfig is null. If parsing yields null, it stays null and the
        // next call parses the stored string again.
        if (levelConfig == null) {
            levelConfig = qc.a_2.a().fromJson(
                PrefUtils.get("keyOfCoupleConfig", "") as? String,
                CpLevelConfigItemListResponse::class.java
            )
        }
        LogUtil.d("CoupleService", levelConfig.toString())
        // Returns every entry whose level matches, which may be several, and an empty list when no
        // config is loaded.
        return levelConfig?.cpLevel?.filter {
            level == it.level
        } ?: emptyList()
    }

    /**
     * cp等级
     */
    fun getCpLevel(level: Int): CpLevelConfigItemListResponse.CpLevel {
        if (levelConfig == null) {
            levelConfig = qc.a_2.a().fromJson(
                PrefUtils.get("keyOfCoupleConfig", "") as? String,
                CpLevelConfigItemListResponse::class.java
            )
        }
        // The first matching entry wins. If none matches, the first configured level is returned,
        // so asking for level 9 when levels 1 to 5 exist gives level 1. CpLevel.init() is used
        // only when there is no level list at all.
        levelConfig?.cpLevel?.forEach {
            if (level == it.level) {
                return it
            }
        }
        return levelConfig?.cpLevel?.firstOrNull()
            ?: CpLevelConfigItemListResponse.CpLevel.init()
    }

    /**
     * cp配置
     */
    fun getTaskConfig(): CpLevelConfigItemListResponse.TaskConfig {
        // Any exception while reading or parsing the stored string is logged and replaced by
        // TaskConfig.init().
        try {
            return qc.a_2.a().fromJson(
                PrefUtils.get("keyOfCoupleConfig", "") as? String,
                CpLevelConfigItemListResponse.TaskConfig::class.java
            )
        } catch (e: Exception) {
            LogUtil.e("CoupleService", e.localizedMessage)
            return CpLevelConfigItemListResponse.TaskConfig.init()
        }
    }

    /**
     * cp等级表
     */
    fun fetchCpLevelConfig(): s_2<Any?> =
        RxNet.get().serverApi.cpLevelConfig()
            .unwrapResult(true)
            .map {
                // Serializes the unwrapped response, logs it and stores it under
                // keyOfCoupleConfig, where the getters in this class read it from.
                qc.a_2.a().toJson(it)
                    .also {
                        LogUtil.d("CoupleService", it)
                    }.also {
                        PrefUtils.put("keyOfCoupleConfig", it)
                    }
                // This refers to the map lambda's response, because each inner also block shadows
                // it. The Single therefore emits the response object, not the JSON string.
                it
            }

    fun getCpLevelByPoints(points: Long): CpLevelConfigItemListResponse.CpLevel {
        if (levelConfig == null) {
            levelConfig = qc.a_2.a().fromJson(
                PrefUtils.get("keyOfCoupleConfig", "") as? String,
                CpLevelConfigItemListResponse::class.java
            )
        }
        LogUtil.d("CoupleService", levelConfig.toString())
        // Ranges are inclusive at both ends and scanned in list order. With levels spanning 0 to
        // 99 and 100 to 199, 150 maps to the second level, and a boundary shared by two entries
        // picks the earlier one. Points outside every range, such as 500 here, fall back to the
        // last listed level.
        levelConfig?.cpLevel?.forEach {
            if (points >= it.points && points <= it.maxPoints) {
                return it
            }
        }
        return levelConfig?.cpLevel?.lastOrNull()
            ?: CpLevelConfigItemListResponse.CpLevel.init()
    }

    /**
     * cp等级奖励列表
     */
    fun getCpAwardList(level: Int): List<CpLevelConfigItemListResponse.CpAward.Award> {
        if (levelConfig == null) {
            levelConfig = qc.a_2.a().fromJson(
                PrefUtils.get("keyOfCoupleConfig", "") as? String,
                CpLevelConfigItemListResponse::class.java
            )
        }
        // Only the first award group with this level is used. No matching group, or no config,
        // gives an empty list.
        return levelConfig?.cpAward?.filter {
            it.level == level
        }?.getOrNull(0)?.award ?: emptyList()
    }

    /** ************************************cp等级图标******************************************* */

    /**
     * 存储SVG图标配置
     */
    fun saveCpMedalSvgaIcons(staticResource: HashMap<String, String>) {
        LogUtil.d("CoupleService", staticResource)
        // Stores the whole map as one JSON string under keyOfCpMedalSvgaIconConfig, which
        // getCpMedalSvgaIcon parses on every call.
        PrefUtils.put("keyOfCpMedalSvgaIconConfig", qc.a_2.a().toJson(staticResource))
    }

    /**
     * 查找SVG图标配置
     */
    fun getCpMedalSvgaIcon(level: Int, star: Int): String? {
        // This is the key the stored map is searched by; for example, level 3 and star 2 give
        // cp_medal_icon3_2.svga.
        val name = "cp_medal_icon${level}_$star.svga"
        val svgaConfig: String? = PrefUtils.get("keyOfCpMedalSvgaIconConfig", "") as? String
        // Null is returned both when no map is stored and when the name is absent from the map.
        if (svgaConfig.isNullOrEmpty()) {
            return null
        }
        return qc.a_2.a().fromJson<ArrayMap<String, String>>(
            svgaConfig,
            object : TypeToken<ArrayMap<String, String>>() {}.type
        )[name]
            .also {
                LogUtil.d("CoupleService", it)
            }
    }

    /** ************************************我的CP******************************************* */

    /**
     * 查询最亲密的cp
     */
    fun getCpClosest(uid: Long, useFake: Boolean = false): s_2<ServiceResult<CpClosestItemResponse>> {
        return RxNet.get().serverApi.cpClosest(uid)
    }

    /**
     * 查询CP信息
     */
    fun getCpUsers(
        uid: Long,
        useFake: Boolean = false
    ): s_2<List<CoupleListItem>> =
        if (useFake)
            /**
             * The fake branch blocks whichever thread runs this block for 1500 ms before
             * delivering CoupleListItem.fakes().
             */
            s_2.d {
                Thread.sleep(1500)
                it.onSuccess(CoupleListItem.fakes())
            }
        else
            RxNet.get().serverApi.cpGetAll(uid)
                .unwrapResult(true)
                .map {
                    // Each server entry becomes one CoupleListItem in the same order, and an empty
                    // response gives an empty list.
                    mutableListOf<CoupleListItem>().apply {
                        it.forEach {
                            add(CoupleListItem.from(it))
                        }
                    }
                }

    /**
     * 查询CP信息
     */
    fun cpGetAll(
        useFake: Boolean = false,
        uid: Long
    ): s_2<CpCpClosestItemListResponse> =
            RxNet.get().serverApi.cpGetAll(uid)
                .unwrapResult(true)

    /**
     * 结束CP关系
     */
    fun deleteActivityCp(passiveUid: Long): s_2<ServiceResult<Any?>> {
        return RxNet.get().serverApi.activityCpDel(passiveUid = passiveUid)
    }

    /**
     * 查询cp
     */
    fun getCpOne(uid: Long, cpUid: Long, useFake: Boolean = false): s_2<ServiceResult<CpGetOneResponse>> {
        return RxNet.get().serverApi.cpGetOne(cpUid, uid)
    }

    /**
     * CP爱巢积分清零
     */
    fun cleanCpHouse(uid: Long, cpUid: Long): s_2<CpHouseCleanResponse> {
        return RxNet.get().serverApi.cpHouseClean(uid, cpUid).unwrapResult()
    }

    /**
     * CP爱巢点赞
     */
    fun likeCpHouse(targetUid: Long, targetCpUid: Long): s_2<ServiceResult<CpHouseLikeResponse>> {
        // The caller's own uid is taken from the cached login user and sent along with the target
        // pair.
        return RxNet.get().serverApi.cpHouseLike(CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid?:9, targetUid, targetCpUid)
    }

    fun getActivityCpMy(
        userid: Long,
        useFake: Boolean = false
    ): s_2<MutableList<ActivityCpItem>> {
        return if (useFake)
            s_2.d {
                mutableListOf<ActivityCpItem>().apply {
                    // The range 0..20 is inclusive, so the fake list holds 21 items.
                    for (i in 0..20) {
                        add(ActivityCpItem.fake())
                    }
                }.let { hotList -> it.onSuccess(hotList) }
            }
        else {
            // Unlike the other mapped calls, this one reads result.data directly instead of going
            // through unwrapResult, and hands it with userid to ActivityCpItem.fromList.
            RxNet.get().serverApi.fetchActivityCpMy()
                .map { result -> ActivityCpItem.fromList(result.data, userid) }
        }
    }

    /**
     * 拉取CP爱巢喜欢列表
     */
    fun getHouseLikeList(
        targetUid: Long,
        cpUid: Long,
        page: Int,
        pageSize: Int,
        useFake: Boolean
    ): s_2<MutableList<HotListItem>> {
        return if (useFake)
            s_2.d {
                Thread.sleep(1500)
                it.onSuccess(LikeItemModel.fakes())
            }
        else
            RxNet.get().serverApi.cpListHouseLike(targetUid, cpUid, page, pageSize).unwrapResult(true)
                .map { cpListHouseLikeItemListResponse ->
                    if (page == 1) {
                        // Only page 1 starts with a HeadItemModel built from the response,
                        // followed by one LikeItemModel per user; page 1 with 3 users gives 4
                        // items. Later pages hold only LikeItemModels, so appending pages keeps a
                        // single header at the top.
                        mutableListOf<HotListItem>().apply {
                            add(HeadItemModel.from(cpListHouseLikeItemListResponse))
                            addAll(cpListHouseLikeItemListResponse.users.map {
                                LikeItemModel.from(it)
                            })
                        }
                    } else {
                        mutableListOf<HotListItem>().apply {
                            addAll(cpListHouseLikeItemListResponse.users.map {
                                LikeItemModel.from(it)
                            })
                        }
                    }
                }
    }

    fun getRelay(): PublishRelay<Pair<Long, Any>> = relay
}
