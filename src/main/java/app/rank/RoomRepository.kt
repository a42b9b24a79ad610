/*
 * Room data source reached through a lazily built companion instance. Each fetch or action builds
 * a request on RxNet's serverApi and returns an RxJava Single. Some return the raw ServiceResult,
 * others are unwrapped through mapServiceResult, and some are moved to the main thread. Methods
 * that take no roomType read the current one from AvRoomDataManager when they are called.
 * Alongside the requests it holds three relays that room screens publish to and subscribe on.
 */
package app.rank

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.pelridor.selnerex.net.service.ReportType
import com.pelridor.selnerex.net.service.RoomStatusType
import com.pelridor.selnerex.ui.homepartyroom.view.ActivitiesItemUIModel
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.NoAdmittanceListItem
import com.pelridor.xchat_core.bean.DutyRocketInfoResponse
import com.pelridor.xchat_core.bean.DutyRocketRankResponse
import com.pelridor.xchat_core.bean.RoomActivityFloatLabelResponse
import com.pelridor.xchat_core.home.HomeInfo
import com.pelridor.xchat_core.home.NewHomeInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.result.RoomMemberResult
import com.pelridor.xchat_core.result.RoomOnlineMember
import com.pelridor.xchat_core.room.bean.RoomActivityGetFloatLabelConfigResponse
import com.pelridor.xchat_core.room.bean.RoomHourRankResponse
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.bean.RoomStatusResponse
import com.pelridor.xchat_core.room.bean.RoomTagV2AllResponseItem
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.observeOnMain
import com.pelridor.xchat_framework.util.observeOnMainDefault
import io.reactivex.Single

/**
 * Room requests on RxNet's server API, plus the relays the room screens share (own room status,
 * reports, created activity banners). Calls that take no room type use the current one.
 */
class RoomRepository {

    /** Whether the user's own room must be reloaded; starts at NONE. */
    val roomStatusRelay: BehaviorRelay<RoomStatusType> = BehaviorRelay.createDefault(RoomStatusType.NONE)

    /** Report requests (what is reported, and its id); only current subscribers get them. */
    val reportRelay: PublishRelay<Pair<ReportType, Any?>> = PublishRelay.create()

    /**
     * A PublishRelay keeps no last value, so a subscriber added after an accept misses that event.
     */
    private val activityBannerCreated: PublishRelay<Boolean> = PublishRelay.create()

    fun activityBannerCreatedRelay(): PublishRelay<Boolean> = activityBannerCreated

    /**
     * Read on each call and never cached, so requests follow the room the user is in at that
     * moment.
     */
    private val roomType: Int
        get() = AvRoomDataManager.get().currentRoomType

    /**
     * The argument names cross over: the room id goes to the API's uid and the caller's uid goes
     * to visitorUid. The ServiceResult is returned without being checked.
     */
    fun fetchRoomInfo(uid: Long, roomId: Long): Single<ServiceResult<RoomInfo>> =
        RxNet.get().serverApi.roomGet(uid = roomId, visitorUid = uid, roomType = roomType)

    /**
     * As the return type shows, mapServiceResult unwraps the ServiceResult to its RoomInfo;
     * results are observed through observeOnMainDefault.
     */
    fun fetchUserRoom(uid: Long): Single<RoomInfo> =
        RxNet.get().serverApi.userroomGet(uid).mapServiceResult().observeOnMainDefault()

    /**
     * Takes roomType explicitly, so a status can be asked for a room other than the current one;
     * no scheduler change is applied.
     */
    fun fetchRoomStatus(uid: Long, roomUid: Long, roomType: Int): Single<RoomStatusResponse> =
        RxNet.get().serverApi.getRoomStatus(uid, roomUid, roomType).mapServiceResult()

    /** Online members of the room; a missing list reads as empty. */
    fun fetchRoomOnlineMembers(leaveUid: Long, roomUid: Long): Single<List<RoomOnlineMember>> =
        RxNet.get().serverApi.roomOnlineMembers(leaveUid, roomUid, roomType)
            .map { result ->
                if (result == null || !result.isSuccess) throw java.io.IOException(result?.message ?: "")
                // A null result, or one that is not successful, throws an IOException inside map.
                // That fails the Single with the server message, or with an empty message if there
                // is none.
                result.data ?: emptyList()
            }

    /**
     * Returns the same Single as fetchRoomOnlineMembers; the two names lead to one request.
     */
    fun getRoomOnlineMembers(leaveUid: Long, roomUid: Long): Single<List<RoomOnlineMember>> =
        fetchRoomOnlineMembers(leaveUid, roomUid)

    fun getRoomMembers(roomUid: Long, roomType: Int): Single<RoomMemberResult> =
        RxNet.get().serverApi.roomAllMember(roomUid, roomType).mapServiceResult()

    fun fetchRoomTagList(): Single<ServiceResult<List<RoomTagV2AllResponseItem>>> =
        RxNet.get().serverApi.roomTagAll()

    /**
     * Unwrapped like fetchUserRoom, but observed through observeOnMain(true) instead of the
     * default.
     */
    fun getRoomHourRank(roomUid: Long, roomId: Long): Single<RoomHourRankResponse> =
        RxNet.get().serverApi.roomHourRank(roomUid = roomUid, roomId = roomId).mapServiceResult().observeOnMain(true)

    fun fetchFloatLabel(roomUid: Long): Single<ServiceResult<RoomActivityFloatLabelResponse>> =
        RxNet.get().serverApi.roomActivityFloatLabel(roomUid)

    /**
     * Alias of fetchFloatLabel.
     */
    fun getActivityFloatLabel(roomUid: Long): Single<ServiceResult<RoomActivityFloatLabelResponse>> =
        fetchFloatLabel(roomUid)

    fun fetchFloatLabelConfig(roomUid: Long): Single<RoomActivityGetFloatLabelConfigResponse> =
        RxNet.get().serverApi.roomActivityGetFloatLabelConfig(roomUid).mapServiceResult().observeOnMainDefault()

    /** Activity banners of the room; the ticket is the current user's (empty if none). */
    fun fetchBannerActivities(roomUid: Long, uid: Long, useFake: Boolean = false): Single<ServiceResult<List<ActivityBannerBean>>> {
        // With useFake no request is made: a Single that has already finished holds a
        // ServiceResult whose data is an empty list.
        if (useFake) return Single.just(ServiceResult<List<ActivityBannerBean>>().apply { data = emptyList() })
        // A missing ticket is sent as an empty string, not as null.
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket ?: ""
        return RxNet.get().serverApi.bannerActList(roomUid = roomUid, uid = uid, ticket = ticket)
    }

    fun inviteFans(roomUid: Long): Single<ServiceResult<Any>> =
        RxNet.get().serverApi.roomInviteFans(roomUid, roomType)

    /** The owner changes the notice through the room update, an admin through the admin update. */
    fun modifyRoomNotice(isRoomOwner: Boolean, roomUid: Long, notice: String): Single<ServiceResult<Any?>> =
        RxNet.get().serverApi.modifyRoomNotice(
            if (isRoomOwner) UriProvider.updateRoomInfo() else UriProvider.updateByAdimin(),
            roomUid, notice, roomType
        )

    /**
     * roomId is a string here and may be null; it is passed on unchanged.
     */
    fun reportMicKick(kuid: Long, roomId: String?): Single<ServiceResult<Any>> =
        RxNet.get().serverApi.roomMicKickReport(kuid, roomId)

    /** Kicks one user (kuid) or several (uids, sent comma joined) off the mics. */
    fun kickMembers(roomId: Long, kuid: Long = 0L, uids: List<Long>? = null): Single<ServiceResult<Any>> =
        RxNet.get().serverApi.roomMicKickIllegalMic(roomId = roomId, kuid = kuid, kuidsStr = uids?.joinToString(","))

    /** Lets a user barred from the room in again. */
    fun removeKickedMember(roomId: Long, removeUid: Long): Single<ServiceResult<Any?>> =
        RxNet.get().serverApi.roomKickKickRemove(roomId = roomId, removeUid = removeUid)

    /**
     * Calls the same endpoint as resetUserInfo, but returns the Single so the caller sees success
     * or failure.
     */
    fun resetRoomInfo(targetUid: Long, type: Int, roomType: Int): Single<ServiceResult<Any>> =
        RxNet.get().serverApi.officialResetInfo(uid = targetUid, type = type, roomType = roomType)

    /** Resets a user's field (1 avatar, 2 nick, 3 room name) and waits for nothing. */
    fun resetUserInfo(targetUid: Long, type: Int, source: Int) {
        // Fire and forget: source is sent as roomType, and the empty error handler drops failures
        // so RxJava does not report them as unhandled.
        RxNet.get().serverApi.officialResetInfo(uid = targetUid, type = type, roomType = source)
            .subscribe({}, {})
    }

    /**
     * With useFake the Single gives an empty ServiceResult and makes no request; otherwise pageNum
     * and pageSize go to the server as given.
     */
    fun fetchRecommendRooms(pageNum: Int, pageSize: Int, useFake: Boolean = false): Single<ServiceResult<HomeInfo>> =
        if (useFake) Single.just(ServiceResult<HomeInfo>())
        else RxNet.get().serverApi.loadRecommendRoomList(pageNum = pageNum, pageSize = pageSize)

    fun fetchRoomsByCountry(pageNum: Int, pageSize: Int, country: String): Single<ServiceResult<NewHomeInfo>> =
        RxNet.get().serverApi.homeV3NewRoom(pageNum = pageNum, pageSize = pageSize, country = country)

    fun fetchDutyRocketInfo(): Single<DutyRocketInfoResponse> =
        RxNet.get().serverApi.dutyRocketInfo().mapServiceResult().observeOnMain(true)

    /**
     * grade is a Byte and is sent as it is.
     */
    fun fetchDutyRocketRank(roomUid: Long, grade: Byte): Single<DutyRocketRankResponse> =
        RxNet.get().serverApi.dutyRocketRank(roomUid, grade).mapServiceResult().observeOnMain(true)

    /** Activities shown in the room's activity banner. */
    fun getActivities(): Single<List<ActivitiesItemUIModel>> =
        RxNet.get().serverApi.activityQuery().mapServiceResult().map { list -> list.map { ActivitiesItemUIModel.fromActionDialogInfo(it) } }

    /** Users barred from the room, each with the time left before they may enter again. */
    fun fetchBlockedUsers(roomId: Long): Single<List<NoAdmittanceListItem>> =
        RxNet.get().serverApi.roomKickMembers(roomId = roomId).mapServiceResult()

    /**
     * One lazily built instance that Java and Kotlin code reach in three ways.
     */
    companion object {
        // Renames the property getter for Java to instanceValue so it does not clash with the
        // explicit getInstance function. by lazy is synchronized by default, so concurrent first
        // calls still create one RoomRepository.
        @get:JvmName("instanceValue")
        val instance: RoomRepository by lazy { RoomRepository() }

        @JvmStatic
        fun getInstance(): RoomRepository = instance

        // get and getInstance both return the same lazy instance.
        @JvmStatic
        fun get(): RoomRepository = instance
    }
}
