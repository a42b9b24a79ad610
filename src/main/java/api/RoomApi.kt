package api

import io.reactivex.Single
import bsgame.BaiShunCode
import com.pelridor.selnerex.ui.customimage.FreeNumInfo
import com.pelridor.selnerex.ui.homepartyroom.barrage.DecorationInfo
import com.pelridor.selnerex.ui.homepartyroom.connectmicrophone.MicApplyListResponse
import com.pelridor.selnerex.ui.homepartyroom.connectmicrophone.MicConnectStatus
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomLevelRewardList
import com.pelridor.selnerex.ui.homepartyroom.RoomUidModel
import com.pelridor.selnerex.ui.homepartyroom.level.ExchangeResult
import com.pelridor.selnerex.ui.homepartyroom.level.RoomTaskState
import com.pelridor.selnerex.ui.homepartyroom.mode.RoomModeDialogViewModel
import com.pelridor.selnerex.ui.ludo.LudoGameInfo
import com.pelridor.selnerex.ui.ludo.LudoListResponse
import com.pelridor.selnerex.ui.ludo.PlayerInfo
import com.pelridor.selnerex.ui.webview.baishun.BaiShunConfig
import com.pelridor.xchat_core.bean.GameV2ListResponseV2
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.pay.bean.ChargeBean
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.bean.MedalResponse
import com.pelridor.xchat_core.user.bean.RoomBackground
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import couple.bean.CpBadgeBean
import gamelevel.LevelConfig
import gamelevel.LevelGoldProgress
import gamelevel.LevelProgress
import gamelevel.LiteLevelConfig
import gamelevel.RankResponse
import gift.GiftTotalInfo
import retrofit2.http.FieldMap as d_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2
import retrofit2.http.QueryMap as u_2
import records.GiftRecordItem

/**
 * 房间相关 API 接口
 */
interface RoomApi {

    /**
     * Each read of api goes through RxNet.create again, so code making several calls in a row can
     * keep one RoomApi in a local instead of reading api each time.
     */
    companion object Creator {
        // A new service instance is created on every access
        val api: RoomApi
            get() = RxNet.create(RoomApi::class.java)

        // The names callers reach the service by; each one is a new instance, as api is.
        @JvmStatic
        fun instance(): RoomApi = api

        @JvmStatic
        fun getInstance(): RoomApi = api

        @JvmStatic
        fun get(): RoomApi = api

        @JvmStatic
        @JvmName("apiInstance")
        fun getApi(): RoomApi = api
    }

    // region Core room operations

    @e_2
    @o_2("/room/update")
    suspend fun updateRoom(@d_2 params: Map<String, String>): ServiceResult<RoomInfo>

    /**
     * Every method here that carries e_2 and o_2 takes its map under d_2, and every f_2 method
     * takes its map under u_2. Keep that pairing when adding an endpoint. All values are Strings,
     * so callers turn numbers and flags into text before putting them in the map.
     */
    @e_2
    @o_2("/room/setRoomConnectMic")
    suspend fun setRoomConnectMic(@d_2 params: Map<String, String>): ServiceResult<RoomInfo>

    @f_2("/room/truthDare/operate")
    suspend fun operateTruthDare(@u_2 params: Map<String, String>): ServiceResult<Any>

    @e_2
    @o_2("/game/sud/update")
    suspend fun updateSudGame(@d_2 params: Map<String, String>): ServiceResult<Any>

    @e_2
    @o_2("/game/sud/invite")
    suspend fun inviteSudGame(@d_2 params: Map<String, String>): ServiceResult<Any>

    @f_2("/game/sud/info")
    suspend fun getSudGameInfo(@u_2 params: Map<String, String>): ServiceResult<List<LudoGameInfo>>

    @e_2
    @o_2("/official/app/notification")
    suspend fun sendOfficialNotification(@d_2 params: Map<String, String>): ServiceResult<Any>

    // endregion

    // region Barrage / Decoration

    @f_2("/room/barrage/send")
    suspend fun sendBarrage(@u_2 params: Map<String, String>): ServiceResult<Any>

    // endregion

    // region User / CP / Charm

    @e_2
    @o_2("/userroom/getRoomCharm")
    suspend fun getRoomCharm(@d_2 params: Map<String, String>): ServiceResult<Map<String?, Any?>>

    /**
     * Unlike the other o_2 methods, this one has no e_2 and no map. It takes two separate values
     * under the t_2 names "broadcastId" and "uid", so renaming the Kotlin parameters leaves those
     * names as they are.
     */
    @o_2("/room/broadcast/delete")
    suspend fun deleteBroadcast(
        @t_2("broadcastId") broadcastId: Long,
        @t_2("uid") uid: String
    ): ServiceResult<Any>

    // endregion

    // region Connect mic

    @f_2("/room/connectMic/list")
    suspend fun getConnectMicList(@u_2 params: Map<String, String>): ServiceResult<MicApplyListResponse>

    @f_2("/room/connectMic/getMyMicStatus")
    suspend fun getMyMicStatus(@u_2 params: Map<String, String>): ServiceResult<MicConnectStatus>

    @e_2
    @o_2("/room/connectMic/apply")
    suspend fun applyConnectMic(@d_2 params: Map<String, String>): ServiceResult<Any>

    /**
     * Agree and reject return the same MicApplyListResponse type as the list call, unlike apply,
     * cancel and quit, which return Any.
     */
    @e_2
    @o_2("/room/connectMic/agree")
    suspend fun agreeConnectMic(@d_2 params: Map<String, String>): ServiceResult<MicApplyListResponse>

    @e_2
    @o_2("/room/connectMic/reject")
    suspend fun rejectConnectMic(@d_2 params: Map<String, String>): ServiceResult<MicApplyListResponse>

    @e_2
    @o_2("/room/connectMic/cancel")
    suspend fun cancelConnectMic(@d_2 params: Map<String, String>): ServiceResult<Any>

    @e_2
    @o_2("/room/connectMic/operationMic")
    suspend fun operateConnectMic(@d_2 params: Map<String, String>): ServiceResult<Any>

    @e_2
    @o_2("/room/connectMic/quit")
    suspend fun quitConnectMic(@d_2 params: Map<String, String>): ServiceResult<Any>

    @f_2("/room/mic/downOldVipMic")
    suspend fun downOldVipMic(@u_2 params: Map<String, String>): ServiceResult<Any>

    // endregion

    // region Video mic

    @f_2("/room/video/list")
    suspend fun getVideoList(@u_2 params: Map<String, String>): ServiceResult<MicApplyListResponse>

    @f_2("/room/video/getMyMicStatus")
    suspend fun getVideoMyMicStatus(@u_2 params: Map<String, String>): ServiceResult<MicConnectStatus>

    @e_2
    @o_2("/room/video/apply")
    suspend fun applyVideo(@d_2 params: Map<String, String>): ServiceResult<Any>

    /**
     * Mirrors the connect-mic agree and reject calls: the same MicApplyListResponse type comes
     * back as from the video list.
     */
    @e_2
    @o_2("/room/video/agree")
    suspend fun agreeVideo(@d_2 params: Map<String, String>): ServiceResult<MicApplyListResponse>

    @e_2
    @o_2("/room/video/reject")
    suspend fun rejectVideo(@d_2 params: Map<String, String>): ServiceResult<MicApplyListResponse>

    @e_2
    @o_2("/room/video/quit")
    suspend fun quitVideo(@d_2 params: Map<String, String>): ServiceResult<Any>

    @e_2
    @o_2("/room/video/cancel")
    suspend fun cancelVideoApply(@d_2 params: Map<String, String>): ServiceResult<Any>

    @e_2
    @o_2("/room/video/operationMic")
    suspend fun operateVideoMic(@d_2 params: Map<String, String>): ServiceResult<Any>

    // endregion

    @f_2("/user/thank/letter")
    suspend fun getThankLetters(@u_2 params: Map<String, String>): ServiceResult<List<CpBadgeBean>>

    // region Gift wall

    @f_2("/prinolia/detail")
    suspend fun getPrinoLiaDetail(@u_2 params: Map<String, String>): ServiceResult<GiftTotalInfo>

    // endregion

    // region Client security

    @f_2("/client/check/ip")
    suspend fun checkClientIp(@u_2 params: Map<String, String>): ServiceResult<String>

    @f_2("/client/check/integrity")
    suspend fun checkIntegrity(@u_2 params: Map<String, String>): ServiceResult<Any>

    // endregion

    // region Room styles

    @f_2("/room/bg/list")
    suspend fun getRoomBackgroundList(@u_2 params: Map<String, String>): ServiceResult<List<RoomBackground>>

    @f_2("/room/bg/get/free")
    suspend fun getFreeRoomBackground(@u_2 params: Map<String, String>): ServiceResult<FreeNumInfo>

    @e_2
    @o_2("/room/bg/use")
    suspend fun useRoomBackground(@d_2 params: Map<String, String>): ServiceResult<RoomBackground>

    @e_2
    @o_2("/room/update/room/style")
    suspend fun updateRoomStyle(@d_2 params: Map<String, String>): ServiceResult<Any>

    @f_2("/room/level/reward/icon/list")
    suspend fun getRoomLevelRewardIcons(@u_2 params: Map<String, String>): ServiceResult<RoomLevelRewardList>

    // endregion

    // region Barrage decoration

    @e_2
    @o_2("/barrage/decoration/use")
    suspend fun useBarrageDecoration(@d_2 params: Map<String, String>): ServiceResult<Any>

    /**
     * This list read uses e_2 and o_2 with a d_2 map, not f_2 with u_2 like most reads in this
     * interface.
     */
    @e_2
    @o_2("/barrage/decoration/room/list")
    suspend fun getBarrageDecorationRoomList(@d_2 params: Map<String, String>): ServiceResult<DecorationInfo>

    @e_2
    @o_2("/barrage/decoration/purse")
    suspend fun getBarrageDecorationPurse(@d_2 params: Map<String, String>): ServiceResult<Any>

    // endregion

    // region SUD game

    @e_2
    @o_2("/game/sud/close")
    suspend fun closeSudGame(@d_2 params: Map<String, String>): ServiceResult<Any>

    /**
     * This is the only method here that is not suspend. It returns a Single wrapping the
     * ServiceResult instead of the result itself, so it can be called outside a coroutine.
     */
    @e_2
    @o_2("/game/sud/login")
    fun loginSudGame(@d_2 params: Map<String, String>): Single<ServiceResult<String>>

    @e_2
    @o_2("/game/sud/join")
    suspend fun joinSudGame(@d_2 params: Map<String, String>): ServiceResult<Any>

    @e_2
    @o_2("/game/sud/create")
    suspend fun createSudGame(@d_2 params: Map<String, String>): ServiceResult<Any>

    @e_2
    @o_2("/game/sud/start")
    suspend fun startSudGame(@d_2 params: Map<String, String>): ServiceResult<Any>

    @e_2
    @o_2("/game/sud/end")
    suspend fun endSudGame(@d_2 params: Map<String, String>): ServiceResult<Any>

    @f_2("/game/sud/history/list")
    suspend fun getSudHistoryList(@u_2 params: Map<String, String>): ServiceResult<LudoListResponse>

    // endregion

    // region Others

    @f_2("/medal/have/list/V2")
    suspend fun getHaveMedalList(@u_2 params: Map<String, String>): ServiceResult<MedalResponse>

    @f_2("/chargeprod/list")
    suspend fun getChargeProdList(@u_2 params: Map<String, String>): ServiceResult<List<ChargeBean>>

    @f_2("/game/V2/listV2")
    suspend fun getGameListV2(@u_2 params: Map<String, String>): ServiceResult<GameV2ListResponseV2>

    @f_2("/bsGame/getCode")
    suspend fun getBsGameCode(@u_2 params: Map<String, String>): ServiceResult<BaiShunCode>

    @f_2("/bsGame/getConfig")
    suspend fun getBaiShunConfig(@u_2 params: Map<String, String>): ServiceResult<BaiShunConfig>

    // endregion

    // region Explore / misc

    @e_2
    @o_2("/room/invite/fans")
    suspend fun inviteFans(@d_2 params: Map<String, String>): ServiceResult<Any>

    @f_2("/game/V2/gameLevelConfig")
    suspend fun getGameLevelConfig(@u_2 params: Map<String, String>): ServiceResult<LevelConfig>

    @f_2("/game/V2/myGameLevel")
    suspend fun getMyGameLevel(@u_2 params: Map<String, String>): ServiceResult<LevelProgress>

    @f_2("/home/v3/home/nextRoomUid")
    suspend fun getNextRoomUids(@u_2 params: Map<String, String>): ServiceResult<List<RoomUidModel>>

    @f_2("/level/exeperience/get")
    suspend fun getExperience(@u_2 params: Map<String, String>): ServiceResult<LevelGoldProgress>

    @f_2("/room/online/members")
    suspend fun getOnlineMembers(@u_2 params: Map<String, String>): ServiceResult<List<PlayerInfo>>

    @f_2("/home/v3/streamer/record")
    suspend fun getStreamerRecord(@u_2 params: Map<String, String>): ServiceResult<List<GiftRecordItem>>

    @f_2("/room/truthDare/begin")
    suspend fun beginTruthDare(@u_2 params: Map<String, String>): ServiceResult<Any>

    @f_2("/game/V2/rank/day")
    suspend fun getGameRankDay(@u_2 params: Map<String, String>): ServiceResult<RankResponse>

    @f_2("/room/explore/state")
    suspend fun getExploreState(@u_2 params: Map<String, String>): ServiceResult<RoomTaskState>

    @f_2("/room/explore/collectFragments")
    suspend fun collectExploreFragments(@u_2 params: Map<String, String>): ServiceResult<RoomTaskState>

    @f_2("/user/getAllUserLevel")
    suspend fun getAllUserLevel(@u_2 params: Map<String, String>): ServiceResult<LiteLevelConfig>

    @f_2("/room/explore/exchangeGold")
    suspend fun exchangeGold(@u_2 params: Map<String, String>): ServiceResult<ExchangeResult>

    /**
     * Like the barrage decoration list, this read uses e_2 and o_2 with a d_2 map. It returns the
     * nested RoomModeDialogViewModel.RoomMode type directly.
     */
    @e_2
    @o_2("/room/list/roomMode")
    suspend fun getRoomModeList(@d_2 params: Map<String, String>): ServiceResult<List<RoomModeDialogViewModel.RoomMode>>

    // endregion
}
