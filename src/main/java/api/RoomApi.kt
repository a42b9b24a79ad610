/*
 * Declares the Retrofit service for room features: connect-mic and video mic requests, room
 * backgrounds and styles, barrage decorations, SUD games, truth-or-dare, explore tasks and levels.
 * Callers get an implementation from the Creator companion, which calls RxNet.create on each
 * access, and then pass a map of String parameters to a method. Retrofit builds the request from
 * the annotations: GET methods put the map in the query string, and FormUrlEncoded POST methods
 * put it in the form body. All but one method are suspend and return the ServiceResult directly;
 * loginSudGame returns an RxJava Single instead.
 */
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
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import records.GiftRecordItem

/**
 * 房间相关 API 接口
 */
interface RoomApi {

    /**
     * Creator holds no state, because api is a getter with no backing field. Nothing is cached
     * here, and every accessor below returns what one call to RxNet.create gives.
     */
    companion object Creator {
        // A new service instance is created on every access
        val api: RoomApi
            get() = RxNet.create(RoomApi::class.java)

        // The names callers reach the service by; each one is a new instance, as api is.
        @JvmStatic
        fun instance(): RoomApi = api

        /**
         * Gives the same result as instance(). JvmStatic also exposes it to Java as a static
         * RoomApi.getInstance().
         */
        @JvmStatic
        fun getInstance(): RoomApi = api

        /**
         * Lets Kotlin code write RoomApi.get() as well as RoomApi.api.
         */
        @JvmStatic
        fun get(): RoomApi = api

        /**
         * The property api already compiles to a getApi() method on Creator, so a function with
         * that JVM name would clash. JvmName renames this one to apiInstance for Java, while
         * Kotlin still calls it getApi().
         */
        @JvmStatic
        @JvmName("apiInstance")
        fun getApi(): RoomApi = api
    }

    // region Core room operations

    @FormUrlEncoded
    @POST("/room/update")
    suspend fun updateRoom(@FieldMap params: Map<String, String>): ServiceResult<RoomInfo>

    /**
     * Every method here that carries FormUrlEncoded and POST takes its map under FieldMap, and every GET method
     * takes its map under QueryMap. Keep that pairing when adding an endpoint. All values are Strings,
     * so callers turn numbers and flags into text before putting them in the map.
     */
    @FormUrlEncoded
    @POST("/room/setRoomConnectMic")
    suspend fun setRoomConnectMic(@FieldMap params: Map<String, String>): ServiceResult<RoomInfo>

    /**
     * This is a GET, so the map goes out as URL query parameters, not a body. The payload type Any
     * gives callers no typed data, only the ServiceResult wrapper.
     */
    @GET("/room/truthDare/operate")
    suspend fun operateTruthDare(@QueryMap params: Map<String, String>): ServiceResult<Any>

    /**
     * The /game/sud endpoints are split between this region and the SUD game region below. Apart
     * from getSudGameInfo, getSudHistoryList and the Single-returning loginSudGame, they all post
     * form fields and return Any.
     */
    @FormUrlEncoded
    @POST("/game/sud/update")
    suspend fun updateSudGame(@FieldMap params: Map<String, String>): ServiceResult<Any>

    @FormUrlEncoded
    @POST("/game/sud/invite")
    suspend fun inviteSudGame(@FieldMap params: Map<String, String>): ServiceResult<Any>

    /**
     * Returns a List of LudoGameInfo, so one call can describe several games.
     */
    @GET("/game/sud/info")
    suspend fun getSudGameInfo(@QueryMap params: Map<String, String>): ServiceResult<List<LudoGameInfo>>

    /**
     * Sits in the core room region but posts to /official/app, outside the /room paths.
     */
    @FormUrlEncoded
    @POST("/official/app/notification")
    suspend fun sendOfficialNotification(@FieldMap params: Map<String, String>): ServiceResult<Any>

    // endregion

    // region Barrage / Decoration

    @GET("/room/barrage/send")
    suspend fun sendBarrage(@QueryMap params: Map<String, String>): ServiceResult<Any>

    // endregion

    // region User / CP / Charm

    @FormUrlEncoded
    @POST("/userroom/getRoomCharm")
    suspend fun getRoomCharm(@FieldMap params: Map<String, String>): ServiceResult<Map<String?, Any?>>

    /**
     * Unlike the other POST methods, this one has no FormUrlEncoded and no map. It takes two separate values
     * under the Query names "broadcastId" and "uid", so renaming the Kotlin parameters leaves those
     * names as they are.
     */
    @POST("/room/broadcast/delete")
    suspend fun deleteBroadcast(
        @Query("broadcastId") broadcastId: Long,
        @Query("uid") uid: String
    ): ServiceResult<Any>

    // endregion

    // region Connect mic

    @GET("/room/connectMic/list")
    suspend fun getConnectMicList(@QueryMap params: Map<String, String>): ServiceResult<MicApplyListResponse>

    /**
     * Returns the caller's own state as MicConnectStatus, while getConnectMicList returns the
     * whole MicApplyListResponse.
     */
    @GET("/room/connectMic/getMyMicStatus")
    suspend fun getMyMicStatus(@QueryMap params: Map<String, String>): ServiceResult<MicConnectStatus>

    @FormUrlEncoded
    @POST("/room/connectMic/apply")
    suspend fun applyConnectMic(@FieldMap params: Map<String, String>): ServiceResult<Any>

    /**
     * Agree and reject return the same MicApplyListResponse type as the list call. Apply, cancel,
     * operationMic and quit return Any instead.
     */
    @FormUrlEncoded
    @POST("/room/connectMic/agree")
    suspend fun agreeConnectMic(@FieldMap params: Map<String, String>): ServiceResult<MicApplyListResponse>

    @FormUrlEncoded
    @POST("/room/connectMic/reject")
    suspend fun rejectConnectMic(@FieldMap params: Map<String, String>): ServiceResult<MicApplyListResponse>

    @FormUrlEncoded
    @POST("/room/connectMic/cancel")
    suspend fun cancelConnectMic(@FieldMap params: Map<String, String>): ServiceResult<Any>

    @FormUrlEncoded
    @POST("/room/connectMic/operationMic")
    suspend fun operateConnectMic(@FieldMap params: Map<String, String>): ServiceResult<Any>

    @FormUrlEncoded
    @POST("/room/connectMic/quit")
    suspend fun quitConnectMic(@FieldMap params: Map<String, String>): ServiceResult<Any>

    /**
     * This is a GET even though it names an action, so its parameters travel in the URL.
     */
    @GET("/room/mic/downOldVipMic")
    suspend fun downOldVipMic(@QueryMap params: Map<String, String>): ServiceResult<Any>

    // endregion

    // region Video mic

    @GET("/room/video/list")
    suspend fun getVideoList(@QueryMap params: Map<String, String>): ServiceResult<MicApplyListResponse>

    /**
     * The video mic endpoints match the connect-mic set one for one: list, status, apply, agree,
     * reject, quit, cancel and operationMic. They use /room/video paths and the same response
     * types, so changing MicApplyListResponse or MicConnectStatus affects both groups.
     */
    @GET("/room/video/getMyMicStatus")
    suspend fun getVideoMyMicStatus(@QueryMap params: Map<String, String>): ServiceResult<MicConnectStatus>

    @FormUrlEncoded
    @POST("/room/video/apply")
    suspend fun applyVideo(@FieldMap params: Map<String, String>): ServiceResult<Any>

    @FormUrlEncoded
    @POST("/room/video/agree")
    suspend fun agreeVideo(@FieldMap params: Map<String, String>): ServiceResult<MicApplyListResponse>

    @FormUrlEncoded
    @POST("/room/video/reject")
    suspend fun rejectVideo(@FieldMap params: Map<String, String>): ServiceResult<MicApplyListResponse>

    @FormUrlEncoded
    @POST("/room/video/quit")
    suspend fun quitVideo(@FieldMap params: Map<String, String>): ServiceResult<Any>

    @FormUrlEncoded
    @POST("/room/video/cancel")
    suspend fun cancelVideoApply(@FieldMap params: Map<String, String>): ServiceResult<Any>

    @FormUrlEncoded
    @POST("/room/video/operationMic")
    suspend fun operateVideoMic(@FieldMap params: Map<String, String>): ServiceResult<Any>

    // endregion

    @GET("/user/thank/letter")
    suspend fun getThankLetters(@QueryMap params: Map<String, String>): ServiceResult<List<CpBadgeBean>>

    // region Gift wall

    @GET("/prinolia/detail")
    suspend fun getPrinoLiaDetail(@QueryMap params: Map<String, String>): ServiceResult<GiftTotalInfo>

    // endregion

    // region Client security

    @GET("/client/check/ip")
    suspend fun checkClientIp(@QueryMap params: Map<String, String>): ServiceResult<String>

    /**
     * Returns Any, unlike checkClientIp above, which declares a String payload.
     */
    @GET("/client/check/integrity")
    suspend fun checkIntegrity(@QueryMap params: Map<String, String>): ServiceResult<Any>

    // endregion

    // region Room styles

    @GET("/room/bg/list")
    suspend fun getRoomBackgroundList(@QueryMap params: Map<String, String>): ServiceResult<List<RoomBackground>>

    /**
     * Returns FreeNumInfo rather than a RoomBackground, although it shares the /room/bg prefix.
     */
    @GET("/room/bg/get/free")
    suspend fun getFreeRoomBackground(@QueryMap params: Map<String, String>): ServiceResult<FreeNumInfo>

    /**
     * Returns a single RoomBackground, the same element type that getRoomBackgroundList returns in
     * its list.
     */
    @FormUrlEncoded
    @POST("/room/bg/use")
    suspend fun useRoomBackground(@FieldMap params: Map<String, String>): ServiceResult<RoomBackground>

    @FormUrlEncoded
    @POST("/room/update/room/style")
    suspend fun updateRoomStyle(@FieldMap params: Map<String, String>): ServiceResult<Any>

    /**
     * A GET under /room/level that returns RoomLevelRewardList.
     */
    @GET("/room/level/reward/icon/list")
    suspend fun getRoomLevelRewardIcons(@QueryMap params: Map<String, String>): ServiceResult<RoomLevelRewardList>

    // endregion

    // region Barrage decoration

    @FormUrlEncoded
    @POST("/barrage/decoration/use")
    suspend fun useBarrageDecoration(@FieldMap params: Map<String, String>): ServiceResult<Any>

    /**
     * This list read uses FormUrlEncoded and POST with a FieldMap map, not GET with QueryMap like most reads in this
     * interface.
     */
    @FormUrlEncoded
    @POST("/barrage/decoration/room/list")
    suspend fun getBarrageDecorationRoomList(@FieldMap params: Map<String, String>): ServiceResult<DecorationInfo>

    /**
     * Despite the get prefix, this posts form fields and declares Any as its payload.
     */
    @FormUrlEncoded
    @POST("/barrage/decoration/purse")
    suspend fun getBarrageDecorationPurse(@FieldMap params: Map<String, String>): ServiceResult<Any>

    // endregion

    // region SUD game

    @FormUrlEncoded
    @POST("/game/sud/close")
    suspend fun closeSudGame(@FieldMap params: Map<String, String>): ServiceResult<Any>

    /**
     * This is the only method here that is not suspend. It returns a Single wrapping the
     * ServiceResult instead of the result itself, so it can be called outside a coroutine.
     */
    @FormUrlEncoded
    @POST("/game/sud/login")
    fun loginSudGame(@FieldMap params: Map<String, String>): Single<ServiceResult<String>>

    /**
     * Join, create, start and end all post a form map and return Any. This interface does not
     * enforce any order among them; callers must follow whatever sequence the server expects.
     */
    @FormUrlEncoded
    @POST("/game/sud/join")
    suspend fun joinSudGame(@FieldMap params: Map<String, String>): ServiceResult<Any>

    @FormUrlEncoded
    @POST("/game/sud/create")
    suspend fun createSudGame(@FieldMap params: Map<String, String>): ServiceResult<Any>

    @FormUrlEncoded
    @POST("/game/sud/start")
    suspend fun startSudGame(@FieldMap params: Map<String, String>): ServiceResult<Any>

    @FormUrlEncoded
    @POST("/game/sud/end")
    suspend fun endSudGame(@FieldMap params: Map<String, String>): ServiceResult<Any>

    /**
     * Returns LudoListResponse, from the same ludo package as the LudoGameInfo that getSudGameInfo
     * returns.
     */
    @GET("/game/sud/history/list")
    suspend fun getSudHistoryList(@QueryMap params: Map<String, String>): ServiceResult<LudoListResponse>

    // endregion

    // region Others

    @GET("/medal/have/list/V2")
    suspend fun getHaveMedalList(@QueryMap params: Map<String, String>): ServiceResult<MedalResponse>

    @GET("/chargeprod/list")
    suspend fun getChargeProdList(@QueryMap params: Map<String, String>): ServiceResult<List<ChargeBean>>

    /**
     * Returns GameV2ListResponseV2 from the /game/V2 family, which also serves the level config,
     * my level and daily rank calls below.
     */
    @GET("/game/V2/listV2")
    suspend fun getGameListV2(@QueryMap params: Map<String, String>): ServiceResult<GameV2ListResponseV2>

    /**
     * getBsGameCode and getBaiShunConfig are both GETs under /bsGame, returning BaiShunCode and
     * BaiShunConfig respectively.
     */
    @GET("/bsGame/getCode")
    suspend fun getBsGameCode(@QueryMap params: Map<String, String>): ServiceResult<BaiShunCode>

    @GET("/bsGame/getConfig")
    suspend fun getBaiShunConfig(@QueryMap params: Map<String, String>): ServiceResult<BaiShunConfig>

    // endregion

    // region Explore / misc

    @FormUrlEncoded
    @POST("/room/invite/fans")
    suspend fun inviteFans(@FieldMap params: Map<String, String>): ServiceResult<Any>

    /**
     * The level config comes back as LevelConfig and the caller's own level as LevelProgress, from
     * two separate requests.
     */
    @GET("/game/V2/gameLevelConfig")
    suspend fun getGameLevelConfig(@QueryMap params: Map<String, String>): ServiceResult<LevelConfig>

    @GET("/game/V2/myGameLevel")
    suspend fun getMyGameLevel(@QueryMap params: Map<String, String>): ServiceResult<LevelProgress>

    /**
     * Returns a list of RoomUidModel items, so an empty list is a possible result callers must
     * handle.
     */
    @GET("/home/v3/home/nextRoomUid")
    suspend fun getNextRoomUids(@QueryMap params: Map<String, String>): ServiceResult<List<RoomUidModel>>

    /**
     * Retrofit sends the path exactly as written, so its spelling must match the server's route.
     */
    @GET("/level/exeperience/get")
    suspend fun getExperience(@QueryMap params: Map<String, String>): ServiceResult<LevelGoldProgress>

    /**
     * Room members come back as PlayerInfo items from the ludo package.
     */
    @GET("/room/online/members")
    suspend fun getOnlineMembers(@QueryMap params: Map<String, String>): ServiceResult<List<PlayerInfo>>

    /**
     * Returns a list of GiftRecordItem under the /home/v3 prefix, like getNextRoomUids.
     */
    @GET("/home/v3/streamer/record")
    suspend fun getStreamerRecord(@QueryMap params: Map<String, String>): ServiceResult<List<GiftRecordItem>>

    /**
     * Starts a round with a GET, sharing the /room/truthDare prefix with operateTruthDare.
     */
    @GET("/room/truthDare/begin")
    suspend fun beginTruthDare(@QueryMap params: Map<String, String>): ServiceResult<Any>

    @GET("/game/V2/rank/day")
    suspend fun getGameRankDay(@QueryMap params: Map<String, String>): ServiceResult<RankResponse>

    /**
     * getExploreState and collectExploreFragments both return RoomTaskState, so the result of
     * collecting has the same shape as a fresh state read.
     */
    @GET("/room/explore/state")
    suspend fun getExploreState(@QueryMap params: Map<String, String>): ServiceResult<RoomTaskState>

    @GET("/room/explore/collectFragments")
    suspend fun collectExploreFragments(@QueryMap params: Map<String, String>): ServiceResult<RoomTaskState>

    /**
     * Returns LiteLevelConfig from /user, outside the /room and /game paths.
     */
    @GET("/user/getAllUserLevel")
    suspend fun getAllUserLevel(@QueryMap params: Map<String, String>): ServiceResult<LiteLevelConfig>

    /**
     * A GET that carries its parameters in the URL and returns ExchangeResult rather than
     * RoomTaskState.
     */
    @GET("/room/explore/exchangeGold")
    suspend fun exchangeGold(@QueryMap params: Map<String, String>): ServiceResult<ExchangeResult>

    /**
     * Like the barrage decoration list, this read uses FormUrlEncoded and POST with a FieldMap map. It returns the
     * nested RoomModeDialogViewModel.RoomMode type directly.
     */
    @FormUrlEncoded
    @POST("/room/list/roomMode")
    suspend fun getRoomModeList(@FieldMap params: Map<String, String>): ServiceResult<List<RoomModeDialogViewModel.RoomMode>>

    // endregion
}
