/*
 * Declares the client's HTTP endpoint contract for Retrofit: each method binds one server path and
 * verb, and states how its arguments are sent: as query values, form fields, path segments, a full
 * URL or, in one case, a request body. Most methods return an RxJava Single, imported under the
 * alias ApiCall, wrapping the ServiceResult envelope. Four suspend methods return the envelope
 * directly, and clientConfigure returns a raw JsonObject. The interface keeps no state of its own,
 * and no call depends on another having run first. The companion object holds the constants used
 * in the header annotations.
 */
package com.pelridor.xchat_core.libcommon.net.rxnet.manager

import io.reactivex.Single as ApiCall

import androidx.collection.ArrayMap

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelridor.xchat_core.activity.bean.RoomActivityResult
import com.pelridor.xchat_core.auth.TicketInfo
import com.pelridor.xchat_core.bean.AccCheckNickResponse
import com.pelridor.xchat_core.bean.AccFBListItem
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.ActivityBannerNumBean
import com.pelridor.xchat_core.bean.AllRankH5GroupResponse
import com.pelridor.xchat_core.bean.BillDetailInfoResponse
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_core.bean.ClientGetThemeResponse
import com.pelridor.xchat_core.bean.CpClosestItemResponse
import com.pelridor.xchat_core.bean.CpCpClosestItemListResponse
import com.pelridor.xchat_core.bean.CpGetOneResponse
import com.pelridor.xchat_core.bean.CpHouseCleanResponse
import com.pelridor.xchat_core.bean.CpHouseLikeResponse
import com.pelridor.xchat_core.bean.CpListHouseLikeItemListResponse
import com.pelridor.xchat_core.bean.DutyRocketInfoResponse
import com.pelridor.xchat_core.bean.DutyRocketRankResponse
import com.pelridor.xchat_core.bean.DutyRocketScreenItemListResponse
import com.pelridor.xchat_core.bean.GameV2ListResponse
import com.pelridor.xchat_core.bean.GiftListAdvancedItemListResponse
import com.pelridor.xchat_core.bean.GiftListAdvancedItemListResponseItem
import com.pelridor.xchat_core.bean.GiftListWeekStarItemListResponse
import com.pelridor.xchat_core.bean.NoAdmittanceListItem
import com.pelridor.xchat_core.bean.RoomActivityFloatLabelResponse
import com.pelridor.xchat_core.bean.SensitiveWordsResponse
import com.pelridor.xchat_core.bean.ShareFriendInfoItem
import com.pelridor.xchat_core.bean.SignInResponse
import com.pelridor.xchat_core.bean.UserBirthdayPopResponse
import com.pelridor.xchat_core.bean.UserGiftPurseDrawV2ItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggAwardItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggConfigResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggRecordItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse
import com.pelridor.xchat_core.behaviortype.SmsAuthType
import com.pelridor.xchat_core.bills.bean.BillCategoryItem
import com.pelridor.xchat_core.bills.bean.IncomeListInfo
import com.pelridor.xchat_core.data.service.AppService
import com.pelridor.xchat_core.find.BankingListInfo
import com.pelridor.xchat_core.gift.BlindBoxGiftReceiveInfo
import com.pelridor.xchat_core.gift.DrawCfg
import com.pelridor.xchat_core.gift.FetchGiftListUsersResponse
import com.pelridor.xchat_core.gift.GiftListInfo
import com.pelridor.xchat_core.gift.GiftReceiveInfo
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo
import com.pelridor.xchat_core.gift.model.PrinoLiaDetailsResponse
import com.pelridor.xchat_core.home.BannerInfo
import com.pelridor.xchat_core.home.CountryInfo
import com.pelridor.xchat_core.home.FindInfoV3
import com.pelridor.xchat_core.home.TelroRelItem
import com.pelridor.xchat_core.home.HomeBroadcast
import com.pelridor.xchat_core.home.HomeInfo
import com.pelridor.xchat_core.home.NewHomeInfo
import com.pelridor.xchat_core.home.NewcomerSign
import com.pelridor.xchat_core.home.SignGift
import com.pelridor.xchat_core.initial.InitInfo
import com.pelridor.xchat_core.manager.RtcKey
import com.pelridor.xchat_core.oss.OSSAuthCredentials
import com.pelridor.xchat_core.oss.QCloudOSSAuthCredentials
import com.pelridor.xchat_core.redpacket.ActionDialogInfo
import com.pelridor.xchat_core.result.CpRankInfo
import com.pelridor.xchat_core.result.FansFriendsItem
import com.pelridor.xchat_core.result.RoomMemberResult
import com.pelridor.xchat_core.result.RoomOnlineMember
import com.pelridor.xchat_core.room.UserLevelDetails
import com.pelridor.xchat_core.room.bean.ChargeActFirstChargeConfigResponse
import com.pelridor.xchat_core.room.bean.ChargeActV2FirstChargeStatusResponse
import com.pelridor.xchat_core.room.bean.PrinoLiaHideOrDisplayRequest
import com.pelridor.xchat_core.room.bean.RoomActivityGetFloatLabelConfigResponse
import com.pelridor.xchat_core.room.bean.RoomEnterWithOpenRoom
import com.pelridor.xchat_core.room.bean.RoomGetInfoResponse
import com.pelridor.xchat_core.room.bean.RoomHonorWallResponse
import com.pelridor.xchat_core.room.bean.RoomHourRankResponse
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.bean.RoomLevel
import com.pelridor.xchat_core.room.bean.RoomLevelMissionResponse
import com.pelridor.xchat_core.room.bean.RoomMemberResultInfo
import com.pelridor.xchat_core.room.bean.RoomStar
import com.pelridor.xchat_core.room.bean.RoomStatusResponse
import com.pelridor.xchat_core.room.bean.RoomTagV2AllResponseItem
import com.pelridor.xchat_core.user.CommodityInfo
import com.pelridor.xchat_core.user.bean.BindInfo
import com.pelridor.xchat_core.user.bean.CarInfoResponse
import com.pelridor.xchat_core.user.bean.PrinoLiaInfo
import com.pelridor.xchat_core.user.bean.HeadWearInfoResponse
import com.pelridor.xchat_core.user.bean.LuckyBox
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_core.user.bean.MedalDetail
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_core.voice.VoiceGroupInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit generates the implementation from these annotations. Every path begins with a slash, so
 * it resolves against the root of the base URL's host rather than against any path segments in the
 * base URL.
 */
interface ServerApi {
    /**
     * The header parameter defaults to Header_V2, so Retrofit sends a header named V2 whose value
     * is also V2. A caller that passes another string changes only the value. roomUid, uid and
     * ticket are all required and all travel in the query string.
     */
    @GET("/banner/act/auditInfo")
    fun bannerActAuditInfo(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomUid") roomUid: Long, // 房间号
        @Query("uid") uid: Long, // 用户id
        @Query("ticket") ticket: String, // 票据
    ): ApiCall<ServiceResult<ActivityBannerNumBean>>

    /**
     * 时刻管理
     *
     * @param pageNum    第几页
     * @param pageSize   每一页面数量
     * @param queryUid   查询用户uid（自己或者其他用户）
     * @param type       类型
     * @param topicId    时刻类型
     */
    @GET("/user/moment/list")
    fun getUserMomentList(
        @Header(Header_V2) header: String = Header_V2,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 12,
        @Query("queryUid") queryUid: Long,
        @Query("type") type: Int,
        @Query("topicId") topicId: Int,
    ): ApiCall<ServiceResult<List<VoiceGroupInfo>>>

    /**
     * 邀请关注自己的用户
     */
    @FormUrlEncoded
    @POST("/room/invite/fans")
    fun roomInviteFans(
        @Field("roomUid") roomUid: Long,
        @Field("roomType") roomType: Int,
    ): ApiCall<ServiceResult<Any>>

    /**
     * A POST with no header parameter, fields or body; Retrofit sends an empty body.
     * fetchStsOssToken is the counterpart that sends the V2 header and decodes OSSAuthCredentials
     * instead.
     */
    @POST("/qcloud/oss/token")
    fun fetchQcloudStsOssToken(): ApiCall<ServiceResult<QCloudOSSAuthCredentials>>

    @POST("/duty/receive/sign/in/V2")
    @FormUrlEncoded
    fun dutyReceiveSignIn(
        @Field("uid") uid: Long,
    ): ApiCall<ServiceResult<SignGift>>

    /**
     * type is passed through unchanged as a query value, and the data decodes into a list of
     * BannerInfo.
     */
    @GET("/display/banner/list")
    fun displayBannerList(
        @Header(Header_V2) header: String = Header_V2,
        @Query("type") type: Int,
    ): ApiCall<ServiceResult<List<BannerInfo>>>


    /**
     * 获取周星排名
     */
    @GET("/room/weekGift/rank")
    fun activityHtmlGetWeekStarRank(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<RoomStar>>

    /**
     * Uses the same path as signInRewards but leaves the data untyped as Any. With Gson, such a
     * payload arrives as generic maps, lists and doubles, whereas signInRewards decodes into
     * SignInResponse.
     */
    @GET("/duty/daily/signin/config")
    fun signInConfig(): ApiCall<ServiceResult<Any>>


    /**
     * 活动列表
     */
    @GET("/activity/query")
    fun activityQuery(
        @Header(Header_V2) header: String = Header_V2,
        @Query("type") type: Int = 2
    ): ApiCall<ServiceResult<List<ActionDialogInfo>>>


    /**
     * 获取房间活动浮标数据
     *
     * @param roomUid 房间号
     */
    @GET("/room/activity/floatLabel")
    fun roomActivityFloatLabel(
        @Query("roomUid") roomUid: Long //房间号
    ): ApiCall<ServiceResult<RoomActivityFloatLabelResponse>>


    /**
     * 房间活动
     */
    @POST("/activity/release/activity/get")
    fun activityReleaseActivityGet(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomId") roomId: Long,
    ): ApiCall<ServiceResult<RoomActivityResult>>


    /**
     * uid is required here; roomId and the gift list version may be left out.
     */
    @GET("/gift/list/package")
    fun fetchGiftListPackage(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomId") roomId: Long? = null,
        @Query("uid") uid: Long,// 当前人的ID
        @Query("version") version: Long? = null,
    ): ApiCall<ServiceResult<GiftListInfo>>


    /**
     * Takes no arguments, so nothing in the request names a room or user. The related
     * dutyRocketRank and dutyRocketScreen both take roomUid.
     */
    @GET("/duty/rocket/info")
    fun dutyRocketInfo(): ApiCall<ServiceResult<DutyRocketInfoResponse>>

    /**
     * 房间状态
     * @param uid 用户ID
     * @param roomUid 房间号
     * @param roomType 房间类型
     */
    @FormUrlEncoded
    @POST("/room/room/status")
    fun getRoomStatus(
        @Field("uid") uid: Long,
        @Field("roomUid") roomUid: Long,
        @Field("roomType") roomType: Int
    ): ApiCall<ServiceResult<RoomStatusResponse>>

    /**
     * 获取宝箱配置
     */
    @GET("/user/giftPurse/v4/getDrawConf")
    fun userGiftPurseV4GetDrawConf(): ApiCall<ServiceResult<DrawCfg>>

    /**
     * 获取好友列表
     */
    @GET("/fans/friends")
    fun fansFriends(
        @Header(Header_V2) header: String = Header_V2,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiCall<ServiceResult<List<ShareFriendInfoItem>>>

    /**
     * 获取好友列表
     */
    @GET("/fans/friends")
    fun fansFriends2(
        @Header(Header_V2) header: String = Header_V2,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiCall<ServiceResult<List<FansFriendsItem>>>

    /**
     * 获取推荐房间列表
     *
     * @param pageNum  当前页数
     * @param pageSize 每页数量
     */
    @GET("/home/v3/home/list")
    fun loadRecommendRoomList(
        @Header(Header_V2) header: String = Header_V2,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiCall<ServiceResult<HomeInfo>>


    /**
     * 聊天室在线成员
     *
     * @param leaveUid   leaveUid
     */
    @GET("/room/online/members")
    fun roomOnlineMembers(
        @Query("leaveUid") leaveUid: Long,
        @Query("roomUid") roomUid: Long,
        @Query("roomType") roomType: Int,
    ): ApiCall<ServiceResult<List<RoomOnlineMember>>?>

    /**
     * 设置屏蔽
     *
     * @param blockUid 被屏蔽的uid
     */
    @GET("/fans/block")
    fun fansBlock(
        @Header(Header_V2) header: String = Header_V2,
        @Query("blockUid") blockUid: Long,
        @Query("type") type: Int,
    ): ApiCall<ServiceResult<Any>>

    @POST("/fans/contacted/point")
    fun fansContactedPoint(
        @Header(Header_V2) header: String = Header_V2,
        @Query("contactedUid") contactedUid: Long,
        @Query("uid") uid: Long,
    ): ApiCall<ServiceResult<Any>>

    /**
     * Both values are typed Byte, so each must fit in -128..127. Retrofit writes them in decimal;
     * for example, type 3 and value 1 become ?type=3&value=1.
     */
    @GET("/user/update/user/config")
    fun userUpdateUserConfig(
        @Query("type") type: Byte,
        @Query("value") value: Byte,
    ): ApiCall<ServiceResult<Any>>

    /**
     * Same endpoint and result type as userV2Get, plus a nick query value. Because nick is
     * non-null, it always appears in the URL.
     */
    @GET("/user/v4/get")
    fun userV2GetTest(
        @Header(Header_V2) header: String = Header_V2,
        @Query("uid") uid: Long,
        @Query("operatorId") operatorId: Long,
        @Query("nick") nick: String = "",
    ): ApiCall<ServiceResult<UserInfo>>

    /**
     * uid is an Int here, while most endpoints type it Long. A caller holding a Long uid must
     * convert it, and only values up to Int.MAX_VALUE fit.
     */
    @POST("/room/level/box/receive")
    fun postRoomLevelBoxReceive(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomUid") roomUid: Long,
        @Query("uid") uid: Int,
        @Query("roomType") roomType: Int,
    ): ApiCall<ServiceResult<Any>>

    /**
     * Every query pair comes from the caller's map, one pair per entry. The interface fixes no
     * parameter names for this endpoint.
     */
    @GET("/room/mic/downmicV2")
    fun downMicV2(@QueryMap params: Map<String, String>): ApiCall<ServiceResult<Any>>

    /**
     * 礼物列表
     *
     * @param roomId 房间id
     */
    @GET("/gift/listUsers")
    fun giftListUsers(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomId") roomId: Long,
    ): ApiCall<ServiceResult<FetchGiftListUsersResponse>>

    /**
     * 获取礼物配置
     * @param giftVersion 礼物缓存版本
     */
    @GET("/gift/all")
    fun fetchAllGiftList(
        @Header(Header_V2) header: String = Header_V2,
        @Query("giftVersion") giftVersion: String,
    ): ApiCall<ServiceResult<GiftListInfo>>

    /**
     * 获取房间信息
     *
     * @param uid 用户ID
     * @param visitorUid 访客uid
     * @param roomType 房间类型
     */
    @GET("/room/get")
    fun roomGet(
        @Header(Header_V2) header: String = Header_V2,
        @Query("uid") uid: Long,
        @Query("visitorUid") visitorUid: Long,
        @Query("roomType") roomType: Int,
    ): ApiCall<ServiceResult<RoomInfo>>

    /**
     * A POST that carries only the header; the data decodes into a list of CpRankInfo.
     * activityCpDel works under the same /activity/cp prefix, keyed by passiveUid.
     */
    @POST("/activity/cp/my")
    fun fetchActivityCpMy(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<List<CpRankInfo>>>

    /**
     * lastId is nullable, and Retrofit drops null query values. A call with lastId null therefore
     * requests /room/broadcast/list?pageSize=10, while a non-null lastId adds lastId to the query
     * string.
     */
    @GET("/room/broadcast/list")
    fun fetchBroadcastList(
        @Header(Header_V2) header: String = Header_V2,
        @Query("lastId") lastId: Long?,
        @Query("pageSize") pageSize: Int = 10,
    ): ApiCall<ServiceResult<List<HomeBroadcast>>>


    /**
     * The path ends in countryV3 although the method name says V2. Retrofit uses only the
     * annotation, so renaming the method does not change the request.
     */
    @GET("/client/countryV3")
    fun clientCountryV2(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<List<ClientCountryV2Item>>>

    /**
     * Carries only the header; the data decodes into a list of AccFBListItem.
     */
    @GET("/acc/fb/list")
    fun accFbList(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<List<AccFBListItem>>>

    /**
     * @param uid         用户id
     * @param dateType     日期类型
     * @param type          类型
     * @param roomType  房间类型
     */
    @FormUrlEncoded
    @POST("/official/app/resetInfo")
    fun officialResetInfo(
        @Field("targetUid") uid: Long,
        @Field("type") type: Int,
        @Field("dateType") dateType: Int? = null,
        @Field("roomType") roomType: Int,
    ): ApiCall<ServiceResult<Any>>

    /**
     * Sends no V2 header, only the type query value.
     */
    @GET("/sensitiveWord/getByType")
    fun sensitiveWordConfig(
        @Query("type") type: Int,
    ): ApiCall<ServiceResult<SensitiveWordsResponse>>


    /**
     * All form fields come from params, so the caller decides the field names. The data decodes
     * into TicketInfo.
     */
    @FormUrlEncoded
    @POST("/oauth/ticket")
    fun oauthTicket(
        @FieldMap params: Map<String, String>,
    ): ApiCall<ServiceResult<TicketInfo>>


    /**
     * A form POST whose fields all come from params. sendRoomGift, sendRoomBlindBoxGift and
     * sendRoomMultiBlindBoxGift share this header-plus-FieldMap shape and differ only in path and
     * result type.
     */
    @FormUrlEncoded
    @POST("/gift/sendWholeMicroV10")
    fun sendRoomMultiGift(
        @Header(Header_V2) header: String = Header_V2,
        @FieldMap params: Map<String, String>,
    ): ApiCall<ServiceResult<MultiGiftReceiveInfo>>

    /**
     * eggType is a plain Int here, without the ApiEggType annotation that the /user/giftPurse/egg
     * endpoints carry.
     */
    @GET("/user/giftPurse/getRank")
    fun userGiftPurseGetRank(
        @Query("type") type: Int,
        @Query("eggType") eggType: Int,
    ): ApiCall<ServiceResult<List<LuckyBox>>>

    /**
     * Takes no arguments and returns NewcomerSign. newComerRewards posts uid to a neighbouring
     * /new/user path.
     */
    @GET("/new/user/list")
    fun newUserList(): ApiCall<ServiceResult<NewcomerSign>>

    /**
     * 新人签到
     * @param uid 用户ID
     */
    @POST("/new/user/rewardV2")
    @FormUrlEncoded
    fun newComerRewards(
        @Field("uid") uid: Long,
    ): ApiCall<ServiceResult<List<SignGift>>>

    /**
     * 获取排行榜
     *
     * @param pageSize 每页数据条数(默认为50)
     */
    @GET("/allrank/geth5")
    fun allrankGeth5(
        @Header(Header_V2) header: String = Header_V2,
        @Query("type") type: String,
        @Query("group") group: String?,
        @Query("datetype") datetype: String,
        @Query("pageSize") pageSize: Int = 50,
    ): ApiCall<ServiceResult<BankingListInfo>>

    /**
     * 获取礼物配置
     * @param roomId 房间ID
     */
    @GET("/gift/listV2")
    fun fetchGiftListV2(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomId") roomId: Long?,
        @Query("uid") uid: Long? = null,
        @Query("giftVersion") giftVersion: Long? = null,
    ): ApiCall<ServiceResult<GiftListInfo>>

    /**
     * 获取房间信息
     * @param roomUid 房间uid
     * @param roomType 房间类型
     */
    @GET("/room/getInfo")
    fun fetchRoomInfo(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomUid") roomUid: Long,
        @Query("roomType") roomType: String,
    ): ApiCall<ServiceResult<RoomGetInfoResponse>>

    /**
     * pageSize has no default here, and gender and country are non-null Strings. All four query
     * values are therefore always in the URL.
     */
    @GET("/home/v3/home/find/v3")
    fun fetchHomeFindV3(
        @Header(Header_V2) header: String = Header_V2,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("gender") gender: String,
        @Query("country") country: String,
    ): ApiCall<ServiceResult<FindInfoV3>>

    /**
     * Same shape as sendRoomMultiGift, but posts to /gift/sendV10 and decodes GiftReceiveInfo.
     */
    @FormUrlEncoded
    @POST("/gift/sendV10")
    fun sendRoomGift(
        @Header(Header_V2) header: String = Header_V2,
        @FieldMap params: Map<String, String>,
    ): ApiCall<ServiceResult<GiftReceiveInfo>>

    /**
     * Shares its path with giftListWeekStarByGiftId. Without giftId, the data decodes into the
     * full GiftListWeekStarItemListResponse.
     */
    @GET("/gift/list/weekStar")
    fun giftListWeekStar(@Query("roomUid") roomUid: Long): ApiCall<ServiceResult<GiftListWeekStarItemListResponse>>

    /**
     * Adds giftId and decodes into the nested item type. Gson decoding of the data fails if the
     * server sends an array where this single object is expected.
     */
    @GET("/gift/list/weekStar")
    fun giftListWeekStarByGiftId(
        @Query("roomUid") roomUid: Long,
        @Query("giftId") giftId: Int,
    ): ApiCall<ServiceResult<GiftListWeekStarItemListResponse.GiftListWeekStarItemListResponseItem>>

    /**
     * Decodes directly into the nested CurrentAdvancedGiftData type for one giftId, whereas
     * giftListAdvanced returns the whole list response.
     */
    @GET("/gift/data/advanced")
    fun giftDataAdvanced(@Query("giftId") giftId: Int): ApiCall<ServiceResult<GiftListAdvancedItemListResponseItem.CurrentAdvancedGiftData>>

    /**
     * Takes no arguments and sends no header.
     */
    @GET("/gift/list/advanced")
    fun giftListAdvanced(): ApiCall<ServiceResult<GiftListAdvancedItemListResponse>>

    //房间小时榜
    @GET("/room/hour/rank")
    fun roomHourRank(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomUid") roomUid: Long,
        @Query("roomId") roomId: Long,
    ): ApiCall<ServiceResult<RoomHourRankResponse>>

    /**
     * passiveUid travels in the query string of this POST, not in a form body.
     */
    @POST("/activity/cp/del")
    fun activityCpDel(
        @Header(Header_V2) header: String = Header_V2,
        @Query("passiveUid") passiveUid: Long,
    ): ApiCall<ServiceResult<Any>>

    // 获取礼物墙详情
    @GET("/prinolia/get/prinolia/info")
    fun getPrinoLiaInfo(
        @Header(Header_V2) header: String = Header_V2,
        @Query("passiveUid") passiveUid: Long,
        @Query("operationUid") operationUid: Long,
        @Query("giftId") giftId: Int,
    ): ApiCall<ServiceResult<PrinoLiaDetailsResponse>>


    // 获取排行分组
    @GET("/allrank/h5/group")
    fun allRankH5Group(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<AllRankH5GroupResponse>>

    /**
     * 送盲盒礼物
     */
    @FormUrlEncoded
    @POST("/gift/sendLuckBox")
    fun sendRoomBlindBoxGift(
        @Header(Header_V2) header: String = Header_V2,
        @FieldMap params: Map<String, String>,
    ): ApiCall<ServiceResult<BlindBoxGiftReceiveInfo>>

    /**
     * 全麦盲盒礼物
     */
    @FormUrlEncoded
    @POST("/gift/sendWholeMicroLuckBox")
    fun sendRoomMultiBlindBoxGift(
        @Header(Header_V2) header: String = Header_V2,
        @FieldMap params: Map<String, String>,
    ): ApiCall<ServiceResult<BlindBoxGiftReceiveInfo>>


    /**
     * Sends the V2 header and decodes OSSAuthCredentials. The QCloud variant above decodes a
     * different credentials type.
     */
    @POST("/sts/oss/token")
    fun fetchStsOssToken(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<OSSAuthCredentials>>


    /**
     * 获取接受的礼物
     *
     * @param uid         用户id
     * @param visitorUid 访客uid
     * @param orderType 排序类型
     */
    @GET("/prinolia/get")
    fun fetchReceivedGifts(
        @Header(Header_V2) header: String = Header_V2,
        @Query("uid") uid: Long,
        @Query("visitorUid") visitorUid: Long,
        @Query("orderType") orderType: Short,
    ): ApiCall<ServiceResult<List<PrinoLiaInfo>>>

    /**
     * 获取接受的礼物
     *
     * @param uid         用户id
     * @param visitorUid 访客uid
     * @param orderType 排序类型
     * @param pageNum 当前页
     * @param pageSize 页面限制条数
     */
    @GET("/prinolia/get")
    fun fetchReceivedGifts(
        @Header(Header_V2) header: String = Header_V2,
        @Query("uid") uid: Long,
        @Query("visitorUid") visitorUid: Long,
        @Query("orderType") orderType: Short,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiCall<ServiceResult<List<PrinoLiaInfo>>>

    @FormUrlEncoded
    @POST("/feedback")
    fun feedback(
        @Header(Header_V2) header: String = Header_V2,
        @Field("uid") uid: Long,
        @Field("feedbackDesc") feedbackDesc: String?,
        @Field("contact") contact: String?,
        @Field("type") type: Int,
        @Field("subType") subType: Int,
        @Field("photoStr") photoStr: String?,
    ): ApiCall<ServiceResult<String>>

    /**
     * Sends no header parameter; uid, roomId and language are all required query values.
     */
    @GET("/game/V2/list")
    fun gameV2List(
        @Query("uid") uid: Long,
        @Query("roomId") roomId: Long,
        @Query("language") language: String,
    ): ApiCall<ServiceResult<GameV2ListResponse>>


    /**
     * Decodes the same MedalDetail as medalDetails, but every query value comes from the caller's
     * map instead of named parameters.
     */
    @GET("/medal/others/details")
    fun medalOthersDetails(
        @Header(Header_V2) header: String = Header_V2,
        @QueryMap params: Map<String, String>,
    ): ApiCall<ServiceResult<MedalDetail>>

    //个人徽章详情
    @GET("/medal/details")
    fun medalDetails(
        @Header(Header_V2) header: String = Header_V2,
        @Query("uid") uid: Long,
        @Query("operationUid") operationUid: Long? = null,
        @Query("medalId") medalId: Long,
        @Query("grade") grade: Long? = null,
        @Query("ticket") ticket: String,
    ): ApiCall<ServiceResult<MedalDetail>>

    /**
     * Same path and result as userV2GetTest, without the nick value.
     */
    @GET("/user/v4/get")
    fun userV2Get(
        @Header(Header_V2) header: String = Header_V2,
        @Query("uid") uid: Long,
        @Query("operatorId") operatorId: Long,
    ): ApiCall<ServiceResult<UserInfo>>

    /**
     * 获取用户绑定状态
     * @param uid 用户ID
     * @param optMode 当前设备系统类型
     */
    @GET("/user/bind/status")
    fun userBindStatus(
        @Header(Header_V2) header: String = Header_V2,
        @Query("optMode") optMode: String?,
        @Query("uid") uid: Long,
    ): ApiCall<ServiceResult<BindInfo>>


    /**
     * goodsCategory fills the first path segment; for example, "shop" produces POST
     * /shop/list?pageNum=1&pageSize=20&type=0. As a suspend method it returns the envelope
     * directly, and with Retrofit's coroutine support a non-2xx status is thrown as HttpException.
     */
    @POST("/{goodsCategory}/list")
    suspend fun shopMallList(
        @Header(Header_V2) header: String = Header_V2,
        @Path("goodsCategory") goodsCategory: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
    ): ServiceResult<List<CommodityInfo>>

    /**
     * gameType is non-null, so it is always present in the URL alongside pageNum and pageSize.
     */
    @GET("/home/v3/game/room")
    fun fetchTelroRelList(
        @Header(Header_V2) header: String = Header_V2,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("gameType") gameType: String = "",
    ): ApiCall<ServiceResult<List<TelroRelItem>>>

    /**
     * 用户行为记录
     */
    @GET("/client/user/behavior")
    fun clientUserBehavior(
        @Query("type") type: Int,
    ): ApiCall<ServiceResult<Any>>


    /**
     * A POST that keeps queryUid and the paging values in the query string; pageSize defaults to
     * 20.
     */
    @POST("/bestfriend/bestFriendList")
    fun bestFriendList(
        @Header(Header_V2) header: String = Header_V2,
        @Query("queryUid") queryUid: Long,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiCall<ServiceResult<List<SpecialFriendInfo>>>

    /**
     * The data type is Any?, so a null data payload is allowed. Like roomKickMembers, this call is
     * keyed by roomId.
     */
    @POST("/room/kick/remove")
    fun roomKickKickRemove(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomId") roomId: Long,
        @Query("removeUid") removeUid: Long,
    ): ApiCall<ServiceResult<Any?>>

    /**
     * Sends roomId in the query string of a POST; the data decodes into a list of
     * NoAdmittanceListItem.
     */
    @POST("/room/kick/members")
    fun roomKickMembers(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomId") roomId: Long,
    ): ApiCall<ServiceResult<List<NoAdmittanceListItem>>>

    /**
     * kuid is required, while kuidsStr is nullable. When kuidsStr is null, Retrofit omits it, and
     * the URL carries only roomId and kuid.
     */
    @GET("/room/mic/kickIllegalMic")
    fun roomMicKickIllegalMic(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomId") roomId: Long,
        @Query("kuid") kuid: Long,
        @Query("kuidsStr") kuidsStr: String?,
    ): ApiCall<ServiceResult<Any>>

    /**
     * roomId is a nullable String here, unlike the Long roomId elsewhere. When it is null, only
     * kuid is sent.
     */
    @GET("/room/mic/kick/report")
    fun roomMicKickReport(
        @Query("kuid") kuid: Long,
        @Query("roomId") roomId: String?,
    ): ApiCall<ServiceResult<Any>>

    /**
     * All ids travel as one String query value, so joining them is the caller's job. The data
     * decodes into a list of Medal.
     */
    @GET("/medal/wear/v2")
    fun medalWearV2(
        @Header(Header_V2) header: String = Header_V2,
        @Query("medalIds") medalIds: String,
    ): ApiCall<ServiceResult<List<Medal>>>

    //公告修改
    @FormUrlEncoded
    @POST
    fun modifyRoomNotice(
        @Url url: String,
        @Field("roomUid") roomUid: Long,
        @Field("entryNotice") entryNotice: String,
        @Field("roomType") roomType: Int,
    ): ApiCall<ServiceResult<Any?>>

    /**
     * A suspend form POST whose fields all come from the map. It returns the envelope directly,
     * and a non-2xx response is thrown rather than returned.
     */
    @FormUrlEncoded
    @POST("/info/sync")
    suspend fun infoSync(
        @Header(Header_V2) header: String = Header_V2,
        @FieldMap fields: Map<String, String>,
    ): ServiceResult<List<ShareFriendInfoItem>>

    // 自己的房间
    @GET("/userroom/get")
    fun userroomGet(
        @Query("uid") uid: Long,
    ): ApiCall<ServiceResult<RoomInfo>>

    /**
     * Carries only the header and decodes InitInfo.
     */
    @GET("/client/init")
    fun clientInit(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<InitInfo>>

    @GET
    fun testGet(
        @Url url: String,
        @Query("entryNotice") entryNotice: String,
    ): ApiCall<ServiceResult<Any>>

    /**
     * 获取配置
     */
    @GET("/duty/daily/signin/config")
    fun signInRewards(): ApiCall<ServiceResult<SignInResponse>>

    /**
     * All three form fields are non-null and always sent. officialResetInfo uses the same
     * /official/app path family.
     */
    @FormUrlEncoded
    @POST("/official/app/unBlock")
    fun unBlockRoom(
        @Field("targetUid") targetUid: Long,
        @Field("type") type: Int,
        @Field("roomType") roomType: Int,
    ): ApiCall<ServiceResult<Any?>>

    /**
     * Returns a bare JsonObject rather than a ServiceResult, so callers read the top-level keys
     * themselves. The query values come from params.
     */
    @GET("/client/configure")
    fun clientConfigure(
        @Header(Header_V2) header: String = Header_V2,
        @QueryMap params: Map<String, String>,
    ): ApiCall<JsonObject>

    /**
     * The data decodes into a Gson JsonArray, which leaves the element structure for the caller to
     * interpret.
     */
    @GET("/official/app/blockReason")
    fun officialAppBlockReason(): ApiCall<ServiceResult<JsonArray>>

    /**
     * roomType and reconnect are Strings and always sent. roomPwd and avatarGif are omitted when
     * null, so a call with both null posts only roomUid, roomType and reconnect.
     */
    @FormUrlEncoded
    @POST("/room/enterWithOpenRoom")
    fun enterWithOpenRoom(
        @Header(Header_V2) header: String = Header_V2,
        @Field("roomUid") roomUid: Long,
        @Field("roomType") roomType: String,
        @Field("roomPwd") roomPwd: String?,
        @Field("reconnect") reconnect: String,
        @Field("avatarGif") avatarGif: String? = null,
    ): ApiCall<ServiceResult<RoomEnterWithOpenRoom>>

    //房间标签
    @GET("/room/tag/all")
    fun roomTagAll(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<List<RoomTagV2AllResponseItem>>>

    /**
     * Shares /user/turingShield with getDeviceInfo. This Rx variant sends the V2 header and only
     * token, while getDeviceInfo is a suspend method that adds uid as a String.
     */
    @GET("/user/turingShield")
    fun userTuringShield(
        @Header(Header_V2) header: String = Header_V2,
        @Query("token") token: String,
    ): ApiCall<ServiceResult<Any>>

    /**
     * Takes the same three required query values as bannerActAuditInfo and returns a list of
     * ActivityBannerBean.
     */
    @GET("/banner/act/list")
    fun bannerActList(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomUid") roomUid: Long, // 房间号
        @Query("uid") uid: Long, // 用户id
        @Query("ticket") ticket: String, // 票据
    ): ApiCall<ServiceResult<List<ActivityBannerBean>>>

    /**
     * Sends no header. roomActivityFloatLabel reads /room/activity/floatLabel with the same
     * roomUid but decodes a different response type.
     */
    @GET("/room/activity/get/floatLabel/config")
    fun roomActivityGetFloatLabelConfig(
        @Query("roomUid") roomUid: Long,// 房间uid
    ): ApiCall<ServiceResult<RoomActivityGetFloatLabelConfigResponse>>

    /**
     * roomUid and roomType are both required query values; the data decodes into
     * RoomLevelMissionResponse.
     */
    @GET("/room/level/mission")
    fun fetchRoomLevelMission(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomUid") roomUid: Long,
        @Query("roomType") roomType: Int,
    ): ApiCall<ServiceResult<RoomLevelMissionResponse>>

    /**
     * A POST whose missionId, roomUid and roomType all travel in the query string. The data is
     * untyped.
     */
    @POST("/room/level/mission/receive")
    fun fetchRoomLevelMissionReceive(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomUid") roomUid: Long,
        @Query("missionId") missionId: Int,
        @Query("roomType") roomType: Int,
    ): ApiCall<ServiceResult<Any>>

    /**
     *  房间等级
     */
    @GET("/room/level/get")
    fun roomLevelGet(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomUid") roomUid: Long,
        @Query("roomType") roomType: Int,
    ): ApiCall<ServiceResult<RoomLevel>>

    /**
     *  房间荣誉墙
     */
    @GET("/room/honorWall")
    fun roomHonorWall(
        @Header(Header_V2) header: String = Header_V2,
        @Query("roomId") roomId: Long,
        @Query("uid") uid: Long,
    ): ApiCall<ServiceResult<RoomHonorWallResponse>>

    /**
     * Retrofit percent-encodes nick in the query string, so non-ASCII characters are safe to pass.
     */
    @GET("/acc/check/nick")
    fun accCheckNick(
        @Query("nick") nick: String,
    ): ApiCall<ServiceResult<AccCheckNickResponse>>

    /**
     * Sends no header; type is the only query value.
     */
    @GET("/acc/check/turing")
    fun accCheckTuring(
        @Query("type") type: Int,
    ): ApiCall<ServiceResult<Any>>

    /**
     * Carries only the header; the data decodes into a list of BillCategoryItem.
     */
    @GET("/billrecord/getTypeListV2")
    fun billRecordGetTypeList(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<List<BillCategoryItem>>>

    /**
     * id and type are both required query values.
     */
    @GET("/billrecord/consumption/details")
    fun billrecordConsumptionDetails(
        @Header(Header_V2) header: String = Header_V2,
        @Query("id") id: Long,
        @Query("type") type: Int,
    ): ApiCall<ServiceResult<BillDetailInfoResponse>>

    /**
     * All six query values are required. date is a Long written in decimal, and its unit is
     * whatever the caller computes.
     */
    @GET("/billrecord/getV2")
    fun billrecordGetV2(
        @Header(Header_V2) header: String = Header_V2,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("date") date: Long,
        @Query("type") type: Int,
        @Query("sub") sub: Int,
    ): ApiCall<ServiceResult<IncomeListInfo>>

    /**
     * Takes no arguments; the data decodes into ChargeActFirstChargeConfigResponse.
     */
    @GET("/charge/act/first/charge/config")
    fun chargeActFirstChargeConfig(): ApiCall<ServiceResult<ChargeActFirstChargeConfigResponse>>

    /**
     * Takes no arguments, like chargeActFirstChargeConfig, but uses the v2 status path.
     */
    @GET("/charge/act/v2/first/charge/status")
    fun chargeActV2FirstChargeStatus(): ApiCall<ServiceResult<ChargeActV2FirstChargeStatusResponse>>

    @GET("/test")
    fun checkInSmsAvailable(): ApiCall<ServiceResult<Boolean>>

    @GET("/acc/confirm")
    fun checkSmsCode(
        @Query("regionCode") regionCode: String,
        @Query("smsCode") smsCode: String,
        @Query("phone") phone: String,
        @AppService.Scene @Query("type") type: Int,
        @SmsAuthType @Query("smsChannel") smsChannel: Int,
    ): ApiCall<ServiceResult<Any>>

    /**
     * language and uid are both nullable, and either one is dropped from the URL when null. With
     * both null, only the header is sent.
     */
    @GET("/client/getTheme")
    fun clientGetTheme(
        @Header(Header_V2) header: String = Header_V2,
        @Query("language") language: String?,
        @Query("uid") uid: Long?,
    ): ApiCall<ServiceResult<ClientGetThemeResponse>>

    /**
     * title and content travel percent-encoded in the query string. skip defaults to null and is
     * then omitted.
     */
    @GET("/client/outside/push")
    fun clientOutsidePush(
        @Query("operationUid") operationUid: Long,
        @Query("targetUid") targetUid: Long,
        @Query("title") title: String,
        @Query("content") content: String,
        @Query("pushType") pushType: Int,
        @Query("skip") skip: String? = null,
    ): ApiCall<ServiceResult<String>>

    /**
     * Sends uid only; the data decodes into CpClosestItemResponse.
     */
    @GET("/cp/closest")
    fun cpClosest(
        @Query("uid") uid: Long,
    ): ApiCall<ServiceResult<CpClosestItemResponse>>

    /**
     * Sends uid only, and the data decodes into the list response type.
     */
    @GET("/cp/getAll")
    fun cpGetAll(
        @Query("uid") uid: Long,
    ): ApiCall<ServiceResult<CpCpClosestItemListResponse>>

    /**
     * cpUid comes before uid here, while cpHouseClean puts uid first, so positional callers must
     * follow each method's own order.
     */
    @GET("/cp/getOne")
    fun cpGetOne(
        @Query("cpUid") cpUid: Long,
        @Query("uid") uid: Long,
    ): ApiCall<ServiceResult<CpGetOneResponse>>

    /**
     * uid and cpUid are both required query values.
     */
    @GET("/cp/house/clean")
    fun cpHouseClean(
        @Query("uid") uid: Long,
        @Query("cpUid") cpUid: Long,
    ): ApiCall<ServiceResult<CpHouseCleanResponse>>

    /**
     * Takes three required ids: uid, targetUid and targetCpUid.
     */
    @GET("/cp/house/like")
    fun cpHouseLike(
        @Query("uid") uid: Long,
        @Query("targetUid") targetUid: Long,
        @Query("targetCpUid") targetCpUid: Long,
    ): ApiCall<ServiceResult<CpHouseLikeResponse>>

    /**
     * Takes no arguments and leaves the data untyped as Any.
     */
    @GET("/cp/level/config")
    fun cpLevelConfig(): ApiCall<ServiceResult<Any>>

    /**
     * Paging uses the query names page and size rather than pageNum and pageSize.
     */
    @GET("/cp/list/house/like")
    fun cpListHouseLike(
        @Query("targetUid") targetUid: Long,
        @Query("cpUid") cpUid: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): ApiCall<ServiceResult<CpListHouseLikeItemListResponse>>

    /**
     * grade is a Byte, so it must fit in -128..127, and Retrofit writes it in decimal.
     */
    @GET("/duty/rocket/rank")
    fun dutyRocketRank(
        @Query("roomUid") roomUid: Long,
        @Query("grade") grade: Byte,
    ): ApiCall<ServiceResult<DutyRocketRankResponse>>

    /**
     * roomUid is the only query value.
     */
    @GET("/duty/rocket/screen")
    fun dutyRocketScreen(
        @Query("roomUid") roomUid: Long,
    ): ApiCall<ServiceResult<DutyRocketScreenItemListResponse>>

    @GET("/todo")
    fun fetchObteRixBox(
        @Header(Header_V2) header: String = Header_V2,
        @Query("uid") uid: Long,
    ): ApiCall<ServiceResult<Any>>

    /**
     * Carries only the header; the data decodes into a list of CountryInfo.
     */
    @GET("/home/v2/country/icon/more")
    fun fetchCountryIconMoreV2(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<List<CountryInfo>>>

    /**
     * getAll defaults to null and is then omitted, so the URL carries only operationUid and type.
     */
    @GET("/medal/list")
    fun fetchMedalList(
        @Header(Header_V2) header: String = Header_V2,
        @Query("operationUid") operationUid: Long,
        @Query("type") type: Int,
        @Query("getAll") getAll: Int? = null,
    ): ApiCall<ServiceResult<List<Medal>>>

    /**
     * pageSize defaults to 20; the data decodes into RoomMemberResultInfo.
     */
    @GET("/room/myRoomMember")
    fun fetchRoomMyRoomMemberList(
        @Header(Header_V2) header: String = Header_V2,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiCall<ServiceResult<RoomMemberResultInfo>>

    /**
     * A suspend method with no header parameter. uid is sent as a String, and a non-2xx status is
     * thrown as HttpException.
     */
    @GET("/user/turingShield")
    suspend fun getDeviceInfo(
        @Query("token") token: String,
        @Query("uid") uid: String,
    ): ServiceResult<Any>

    /**
     * Carries only the header and decodes UserLevelDetails.
     */
    @GET("/level/exeperience/get")
    fun getLevelExeperience(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<UserLevelDetails>>

    /**
     * A suspend method whose query values all come from the map. It returns the envelope with
     * RtcKey directly.
     */
    @GET("/rtc/getKey")
    suspend fun getRtcKey(
        @QueryMap params: Map<String, String>,
    ): ServiceResult<RtcKey>

    @PUT("/prinolia/hideOrDisplay")
    fun prinoLiaHideOrDisplay(
        @Header(Header_V2) header: String = Header_V2,
        @Body request: PrinoLiaHideOrDisplayRequest,
    ): ApiCall<ServiceResult<Any>>

    /**
     * The path is under /giftwall even though the method name uses prinolia. passiveUid, uid and
     * both paging values are required.
     */
    @GET("/giftwall/get/car/V2")
    fun prinoliaGetCar(
        @Header(Header_V2) header: String = Header_V2,
        @Query("passiveUid") passiveUid: Long,
        @Query("uid") uid: Long,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiCall<ServiceResult<CarInfoResponse>>

    /**
     * Same query shape as prinoliaGetCar.
     */
    @GET("/giftwall/get/headwear/V2")
    fun prinoliaGetHeadwear(
        @Header(Header_V2) header: String = Header_V2,
        @Query("passiveUid") passiveUid: Long,
        @Query("uid") uid: Long,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiCall<ServiceResult<HeadWearInfoResponse>>

    /**
     * The data is typed Double, and the path is under /family.
     */
    @GET("/family/isHasApplication")
    fun guildV2IsHasApplication(
        @Header(Header_V2) header: String = Header_V2,
        @Query("uid") uid: Long,
    ): ApiCall<ServiceResult<Double>>

    /**
     * country is required; pageSize defaults to 20.
     */
    @GET("/home/v3/new/room")
    fun homeV3NewRoom(
        @Header(Header_V2) header: String = Header_V2,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("country") country: String,
    ): ApiCall<ServiceResult<NewHomeInfo>>

    /**
     * Takes the same regionCode, phone, type and smsChannel as checkSmsCode, without smsCode.
     */
    @GET("/acc/sms")
    fun requestSmsCode(
        @Query("regionCode") regionCode: String,
        @Query("phone") phone: String,
        @AppService.Scene @Query("type") type: Int,
        @SmsAuthType @Query("smsChannel") smsChannel: Int,
    ): ApiCall<ServiceResult<Any>>

    /**
     * Sends no header; roomUid and roomType are required.
     */
    @GET("/room/all/member")
    fun roomAllMember(
        @Query("roomUid") roomUid: Long,
        @Query("roomType") roomType: Int,
    ): ApiCall<ServiceResult<RoomMemberResult>>

    /**
     * params is typed as androidx ArrayMap rather than Map, so callers must build that type.
     * accessoriesCategory fills the first path segment, as in shopMallList.
     */
    @FormUrlEncoded
    @POST("/{accessoriesCategory}/use")
    fun useAccessories(
        @Header(Header_V2) header: String = Header_V2,
        @Path("accessoriesCategory") accessoriesCategory: String,
        @FieldMap params: ArrayMap<String, String>,
    ): ApiCall<ServiceResult<Any>>

    /**
     * type is a Byte and must fit in -128..127.
     */
    @GET("/user/birthday/pop")
    fun userBirthdayPop(
        @Header(Header_V2) header: String = Header_V2,
        @Query("type") type: Byte,
    ): ApiCall<ServiceResult<UserBirthdayPopResponse>>

    /**
     * A GET keyed by uid that returns SpecialFriendInfo, the same type the paged POST
     * bestFriendList returns.
     */
    @GET("/user/getBestFriend")
    fun userGetBestFriend(
        @Header(Header_V2) header: String = Header_V2,
        @Query("uid") uid: Long,
    ): ApiCall<ServiceResult<List<SpecialFriendInfo>>>

    /**
     * uid is the only query value; the data decodes into a list of UserPhoto.
     */
    @GET("/user/getUserPhoto")
    fun userGetUserPhoto(
        @Header(Header_V2) header: String = Header_V2,
        @Query("uid") uid: Long,
    ): ApiCall<ServiceResult<List<UserPhoto>>>

    /**
     * The data is left as a raw Gson JsonObject. userGiftPurseDrawV2 takes the same three fields
     * but decodes a typed list response.
     */
    @FormUrlEncoded
    @POST("/user/giftPurse/draw")
    fun userGiftPurseDraw(
        @Field("type") type: Int,
        @Field("roomId") roomId: Long,
        @UserGiftPurseEggScreenListResponse.Companion.ApiEggType @Field("eggType") eggType: Int,
    ): ApiCall<ServiceResult<JsonObject>>

    /**
     * Same form fields as userGiftPurseDraw, with the data decoded into
     * UserGiftPurseDrawV2ItemListResponse.
     */
    @FormUrlEncoded
    @POST("/user/giftPurse/drawV2")
    fun userGiftPurseDrawV2(
        @Field("type") type: Int,
        @Field("roomId") roomId: Long,
        @UserGiftPurseEggScreenListResponse.Companion.ApiEggType @Field("eggType") eggType: Int,
    ): ApiCall<ServiceResult<UserGiftPurseDrawV2ItemListResponse>>

    /**
     * eggType is the only query value.
     */
    @GET("/user/giftPurse/egg/award")
    fun userGiftPurseEggAward(
        @UserGiftPurseEggScreenListResponse.Companion.ApiEggType @Query("eggType") eggType: Int,
    ): ApiCall<ServiceResult<UserGiftPurseEggAwardItemListResponse>>

    /**
     * Takes no arguments and sends no header.
     */
    @GET("/user/giftPurse/egg/config")
    fun userGiftPurseEggConfig(): ApiCall<ServiceResult<UserGiftPurseEggConfigResponse>>

    /**
     * Paging uses page and size, alongside the required eggType.
     */
    @GET("/user/giftPurse/egg/record")
    fun userGiftPurseEggRecord(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @UserGiftPurseEggScreenListResponse.Companion.ApiEggType @Query("eggType") eggType: Int,
    ): ApiCall<ServiceResult<UserGiftPurseEggRecordItemListResponse>>

    /**
     * eggType is the only query value; the data decodes into UserGiftPurseEggScreenListResponse.
     */
    @GET("/user/giftPurse/egg/screen")
    fun userGiftPurseEggScreen(
        @UserGiftPurseEggScreenListResponse.Companion.ApiEggType @Query("eggType") eggType: Int,
    ): ApiCall<ServiceResult<UserGiftPurseEggScreenListResponse>>

    /**
     * Carries only the header; the data decodes into a list of ShareFriendInfoItem.
     */
    @GET("/user/last/share/user")
    fun userLastShareUser(
        @Header(Header_V2) header: String = Header_V2,
    ): ApiCall<ServiceResult<List<ShareFriendInfoItem>>>

    /**
     * All six values, phoneNo included, travel in the query string of this POST. type and
     * reportType are Shorts and must fit in -32768..32767.
     */
    @POST("/user/report/other")
    fun userReportOther(
        @Header(Header_V2) header: String = Header_V2,
        @Query("uid") uid: Long,
        @Query("phoneNo") phoneNo: String,
        @Query("reportUid") reportUid: Long,
        @Query("reportId") reportId: Long,
        @Query("type") type: Short,
        @Query("reportType") reportType: Short,
    ): ApiCall<ServiceResult<Double>>

    /**
     * targetUid is a String here, not a Long, and it is always sent.
     */
    @GET("/user/share/report")
    fun userShareReport(
        @Header(Header_V2) header: String = Header_V2,
        @Query("targetUid") targetUid: String,
    ): ApiCall<ServiceResult<String>>

    companion object {
        // Serves as both the header name and the default header value in each header parameter
        // above, so changing it renames the header and changes its default value at the same time.
        const val Header_V2 = "V2"

        //忽略拦截器的请求头
        const val HEADER_IGNORE_INTERCEPTOR_TYPE = "ignoreInterceptorType"
    }

}
