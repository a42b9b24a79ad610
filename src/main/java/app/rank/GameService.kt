/*
 * Holds the game list for the current room and wraps server calls for duty rockets, gaming rooms
 * and gift purse eggs. loadGameList requests the list for the logged-in user and current room on
 * the io scheduler, sorts it and stores it in gameList, which only that success path writes. The
 * room mode red dot flag lives in the companion and is shared by all callers. A successful load in
 * a voice room overwrites it from MMKV, while setRoomModeRedDotShown only changes the in-memory
 * value.
 */
package app.rank

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.DutyRocketScreenItemListResponse
import com.pelridor.xchat_core.bean.GameV2ListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseDrawV2ItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse
import com.pelridor.xchat_core.home.TelroRelItem
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import rankinglayout.AppConfig
import reactive.ApiCall
import io.reactivex.schedulers.Schedulers

class GameService {
    var gameList: GameV2ListResponse? = null
        private set
    companion object {
        val instance = GameService()
        /**
         * One flag for the whole process, not per instance; it is false until set or loaded.
         */
        private var roomModeRedDot = false
        fun isRedDotShown() = roomModeRedDot
        /**
         * 标记房间模式have-a-go红点已显示
         */
        fun setRoomModeRedDotShown(show: Boolean) {
            roomModeRedDot = show
        }
    }

    fun getDutyRocketScreen(uid: Long): ApiCall<DutyRocketScreenItemListResponse> {
        return RxNet.get().serverApi.dutyRocketScreen(uid).mapServiceResult(true)
    }

    fun loadGameList() {
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        val uid = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid
        // Missing login or room info sends 0 for that id. A null AppConfig.gameListKey throws at
        // the !! before any request is made.
        val roomId = currentRoomInfo?.roomId ?: 0L
        val key = AppConfig.gameListKey
        val disposable = RxNet.get().serverApi
            .gameV2List(uid ?: 0L, roomId, key!!)
            .mapServiceResult(true)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map {
                // Sorts in place by ascending sort value; lists of zero or one item skip sorting.
                if (it.size > 1) {
                    it.sortWith(compareBy { item -> item.sort })
                }
                it
            }
            .subscribe({ t ->
                gameList = t
                if (AvRoomDataManager.get().currentRoomInfo?.isVoiceRoom == true) {
                    // Defaults to true when the key has never been stored.
                    roomModeRedDot = MmkvPrefs.getBoolean("key_room_mode_red_dot_2", true) as Boolean
                }
            }) { e -> LogUtil.e("GameService", e.localizedMessage) }
        val composite = CompositeDisposable()
        disposable.addTo(composite)
    }

    fun getGamingRooms(
        gameId: Int,
        pageSize: Int = 10,
        fake: Boolean = false,
    ): ApiCall<List<TelroRelItem>> {
        return RxNet.get().serverApi
            .fetchTelroRelList(pageNum = gameId, pageSize = pageSize)
            .mapServiceResult()
    }

    /**
     * 礼物盲盒蛋的order
     */
    fun getUserGiftPurseEggScreen(
        @UserGiftPurseEggScreenListResponse.Companion.ApiEggType giftPurseEggOrder: Int,
    ): ApiCall<UserGiftPurseEggScreenListResponse> {
        // The egg order is forwarded as is, and the payload is unwrapped from the service result.
        return RxNet.get().serverApi
            .userGiftPurseEggScreen(giftPurseEggOrder)
            .mapServiceResult(true)
    }

    /**
     * 礼物盲盒蛋的order
     */
    fun getUserGiftPurseDraw(
        statusId: Int,
        roomId: Long,
        @UserGiftPurseEggScreenListResponse.Companion.ApiEggType giftPurseEggOrder: Int,
    ): ApiCall<UserGiftPurseDrawV2ItemListResponse> {
        // Sends the same order value as the screen call, together with the status and room ids.
        return RxNet.get().serverApi
            .userGiftPurseDrawV2(statusId, roomId, giftPurseEggOrder)
            .mapServiceResult(true)
    }
}
