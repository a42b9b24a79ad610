/*
 * Wraps server calls for game data. fetchGameV2List runs its request itself, sorts the returned
 * list and keeps it in gameList, syncing the shared redDot flag from local preferences when the
 * current room is a voice room. Every other method only builds a Single from the server API and
 * leaves subscribing, threading and result handling to the caller. State is shared through the
 * single eagerly created instance and the companion's redDot.
 */
package com.pelridor.selnerex.net.service

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.DutyRocketScreenItemListResponse
import com.pelridor.xchat_core.bean.GameV2ListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseDrawV2ItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse
import com.pelridor.xchat_core.home.TelroRelItem
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreFactory as ClientDispatcher
import com.pelridor.xchat_framework.util.handleResult
import com.pelridor.xchat_framework.util.util.MmkvPrefs as MicConnectUser
import rankinglayout.AppConfig
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class GameService {

    /**
     * Stays null until the first successful fetchGameV2List and is replaced whole on each later
     * success; a failed fetch keeps the previous list.
     */
    var gameList: GameV2ListResponse? = null

    companion object {
        val instance: GameService = GameService()

        /**
         * 游戏是否存在新游戏的小红点
         */
        var redDot = false
    }

    fun fetchGameV2List() {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // With no current room the request still goes out, with roomId 0; uid likewise falls back
        // to 0 when no user is cached.
        val roomId = roomInfo?.roomId ?: 0L
        val uid = ClientDispatcher.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L
        val lang = AppConfig.language
        val refreshCommunityUserInfoList: Disposable = RxNet.get().getServerApi()
            .gameV2List(uid, roomId, lang)
            .handleResult(true)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map {
                // Sorts the response list in place in ascending order of item.sort, so sort values
                // 3, 1, 2 are stored in the order 1, 2, 3.
                it.sortBy { item -> item.sort }
                it
            }
            .subscribe({
                gameList = it
                val roomInfo = AvRoomDataManager.get().currentRoomInfo
                // Outside a voice room, redDot is left at whatever value it already had.
                if (roomInfo?.isVoiceRoom() == true) {
                    // 同步本地保存的新游戏小红点状态
                    val localRedDot =
                        MicConnectUser.get("key_room_mode_red_dot", true) as Boolean
                    redDot = localRedDot
                }
            }, {
                // Failures are only logged; gameList and redDot stay unchanged.
                LogUtil.e("GameService", it.localizedMessage)
            })
        refreshCommunityUserInfoList.addTo(CompositeDisposable())
    }

    /**
     * 获取房间 [roomUid] 的 DutyRocketScreen 物品列表
     *
     * @param roomUid 房间号
     */
    fun fetchDutyRocketScreen(
        roomUid: Long
    ): Single<DutyRocketScreenItemListResponse> {
        return RxNet.get()
            .getServerApi()
            .dutyRocketScreen(roomUid)
            .handleResult(true)
    }

    /**
     * @param page 页数
     * @param pageSize 每页拉取多少个
     * @param useFake 当前未使用
     * @return List<TelroRelItem> 游戏房间列表
     */
    fun fetchTelroRelList(
        page: Int,
        pageSize: Int = 10,
        useFake: Boolean = false
    ): Single<List<TelroRelItem>> {
        // Unlike the other calls here, handleResult is called with its default argument instead of
        // true.
        return RxNet
            .get()
            .getServerApi()
            .fetchTelroRelList(
                pageNum = page,
                pageSize = pageSize
            ).handleResult()
    }


    /**
     * 头奖扭蛋 的扭蛋 [apiEggType] 物品列表
     *
     * @return 扭蛋 的物品列表
     */
    fun fetchGiftPurseEggScreen(@UserGiftPurseEggScreenListResponse.Companion.ApiEggType apiEggType: Int): Single<UserGiftPurseEggScreenListResponse> {
        return RxNet
            .get()
            .getServerApi()
            .userGiftPurseEggScreen(apiEggType)
            .handleResult(true)
    }

    /**
     * 头奖扭蛋 的扭蛋结果
     *
     * @param type      抽奖类型
     * @param roomId    房间号
     * @param apiEggType 扭蛋类型
     * @return 扭蛋结果
     */
    fun fetchGiftPurseDraw(
        type: Int,
        roomId: Long,
        @UserGiftPurseEggScreenListResponse.Companion.ApiEggType apiEggType: Int,
    ): Single<UserGiftPurseDrawV2ItemListResponse> {
        // No scheduler is set here, so the subscriber chooses the threads.
        return RxNet
            .get()
            .getServerApi()
            .userGiftPurseDrawV2(type, roomId, apiEggType)
            .handleResult(true)
    }
}
