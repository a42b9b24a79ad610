/*
 * Wraps room-related server requests as RxJava Singles and exposes one lazily created shared
 * instance through the companion object. Some methods return the raw ServiceResult so the caller
 * checks it. Others pass it through mapServiceResult, which by its return types yields the
 * payload, and then deliver through observeOnMain or observeOnMainDefault. Methods with a useFake
 * flag build the Single from an emitter function in the companion object instead of calling
 * serverApi. Requests that send a room type read it from AvRoomDataManager when the method is
 * called, and three relays carry room status, boolean and report events to subscribers.
 */
package com.pelridor.selnerex.net.service

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.pelridor.selnerex.ui.homepartyroom.dialog.walloffame.HonorWallItem
import com.pelridor.selnerex.ui.homepartyroom.view.ActivitiesItemUIModel as ActivityBannerItem
import app.room.blocklist.ItemUIModel as NoAdmittanceItem
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.DutyRocketInfoResponse
import com.pelridor.xchat_core.bean.DutyRocketRankResponse
import com.pelridor.xchat_core.bean.NoAdmittanceListItem
import com.pelridor.xchat_core.bean.RoomActivityFloatLabelResponse
import com.pelridor.xchat_core.home.HomeInfo
import com.pelridor.xchat_core.home.NewHomeInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.redpacket.ActionDialogInfo
import com.pelridor.xchat_core.result.RoomMemberResult
import com.pelridor.xchat_core.result.RoomOnlineMember
import com.pelridor.xchat_core.room.bean.RoomActivityGetFloatLabelConfigResponse
import com.pelridor.xchat_core.room.bean.RoomHonorWallResponse
import com.pelridor.xchat_core.room.bean.RoomHourRankResponse
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.bean.RoomTagV2AllResponseItem
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.observeOnMain
import com.pelridor.xchat_framework.util.observeOnMainDefault
import io.reactivex.Single
import io.reactivex.SingleEmitter

class RoomService {

    companion object {
        /**
         * Converts only the data part of the response into a HonorWallItem; fetchHonorWall applies
         * it through map, so it runs after a successful network emission.
         */
        private fun mapHonorWall(response: ServiceResult<RoomHonorWallResponse>) = HonorWallItem.fromResponse(response.data)
        /**
         * Single.create runs this on subscription, so Thread.sleep blocks whichever thread
         * subscribes for two seconds before HonorWallItem.fake() is emitted.
         */
        private fun honorWallFake(sin: SingleEmitter<HonorWallItem>) {
            Thread.sleep(2000)
            sin.onSuccess(HonorWallItem.fake())
        }

        /**
         * Follows the same two-second blocking pattern, emitting a success result that holds one
         * default-constructed ActivityBannerBean.
         */
        private fun bannerActFake(sin: SingleEmitter<ServiceResult<List<ActivityBannerBean>>>) {
            Thread.sleep(2000)
            sin.onSuccess(ServiceResult.success(listOf(ActivityBannerBean())))
        }

        private fun tagFake(sin: SingleEmitter<ServiceResult<List<RoomTagV2AllResponseItem>>>) {
            Thread.sleep(2000)
            sin.onSuccess(ServiceResult.success(RoomTagV2AllResponseItem.fake()))
        }

        private fun emptyHomeFake(sin: SingleEmitter<ServiceResult<HomeInfo>>) {}

        /**
         * Unlike the sleeping emitters above, this one emits generateMockItems() immediately on
         * subscription.
         */
        private fun activityFake(sin: SingleEmitter<List<ActivityBannerItem>>) {
            sin.onSuccess(ActivityBannerItem.generateMockItems())
        }

        /**
         * Maps one-to-one and keeps the input order, so an empty ActionDialogInfo list yields an
         * empty banner list.
         */
        private fun mapActivityList(value: List<ActionDialogInfo>) = value.map { ActivityBannerItem.fromActionDialogInfo(it) }

        private fun noAdmittanceFake(sin: SingleEmitter<List<NoAdmittanceItem>>) {
            sin.onSuccess(NoAdmittanceItem.createFakeList())
        }

        /**
         * Converts each NoAdmittanceListItem in order; an empty server list gives an empty UI
         * list.
         */
        private fun mapNoAdmittance(value: List<NoAdmittanceListItem>) = value.map { NoAdmittanceItem.fromListItem(it) }
        private fun newRoomFake(sin: SingleEmitter<ServiceResult<NewHomeInfo>>) {
        }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still create exactly
         * one RoomService.
         */
        val shared by lazy {
            RoomService()
        }
    }

    /**
     * Starts at RoomStatusType.NONE; a BehaviorRelay hands its latest value to every new
     * subscriber at once, and relays never emit errors or completion.
     */
    val roomStatus = BehaviorRelay.createDefault(RoomStatusType.NONE)
    /**
     * PublishRelay delivers only the values accepted after a subscriber attaches; nothing is
     * replayed.
     */
    val boolEvents = PublishRelay.create<Boolean>()
    /**
     * Each event pairs a ReportType with an optional payload of any type, which subscribers must
     * cast themselves.
     */
    val reportRelay = PublishRelay.create<Pair<ReportType, Any?>>()

    /**
     * Has no backing field, so every access re-reads the manager and a request carries the room
     * type current at call time.
     */
    private val roomType: Int
        get() = AvRoomDataManager.get().currentRoomType

    //Room Honor Wall
    fun fetchHonorWall(roomId: Long, uid: Long, useFake: Boolean = false): Single<HonorWallItem> {
        return if (useFake) {
            Single.create(::honorWallFake)
        } else {
            RxNet.get().serverApi.roomHonorWall(roomId = roomId, uid = uid).map(::mapHonorWall)
        }
    }

    fun fetchBannerActs(roomUid: Long, uid: Long, useFake: Boolean): Single<ServiceResult<List<ActivityBannerBean>>> {
        return if (useFake) {
            Single.create(::bannerActFake)
        } else {
            // A null ticket from IAuthCore is sent as an empty string, so the request is still
            // made.
            val ticket = CoreManager.getCore(IAuthCore::class.java).ticket ?: ""
            RxNet.get().serverApi.bannerActList(roomUid = roomUid, uid = uid, ticket = ticket)
        }
    }
    fun fetchRoomInfo(uid: Long, visitorUid: Long): Single<ServiceResult<RoomInfo>> {
        return RxNet.get().serverApi.roomGet(uid = uid, visitorUid = visitorUid, roomType = roomType)
    }

    fun fetchOnlineMembers(leaveUid: Long, roomUid: Long): Single<List<RoomOnlineMember>> {
        // The !! turns a null response into a NullPointerException that fails the Single before
        // mapServiceResult is reached.
        return RxNet.get().serverApi.roomOnlineMembers(leaveUid, roomUid, roomType).map { it!! }.mapServiceResult().observeOnMainDefault()
    }

    fun fetchRoomTags(useFake: Boolean = false): Single<ServiceResult<List<RoomTagV2AllResponseItem>>> {
        if (useFake) {
            return Single.create(::tagFake)
        } else {
            // Tags are always requested with the "V2" argument; callers get the unwrapped
            // ServiceResult.
            return RxNet.get().serverApi.roomTagAll("V2")
        }
    }

    fun inviteFans(roomUid: Long): Single<ServiceResult<Any>> {
        return RxNet.get().serverApi.roomInviteFans(roomUid, roomType)
    }

    fun reportMicKick(kuid: Long, roomid: String): Single<ServiceResult<Any>> {
        return RxNet.get().serverApi.roomMicKickReport(kuid, roomid)

    }

    fun fetchRecommendRooms(pageNum: Int, pageSize: Int, useFake: Boolean = false): Single<ServiceResult<HomeInfo>> {
        return if (useFake) {
            return Single.create(::emptyHomeFake)
        } else {
            return RxNet.get().serverApi.loadRecommendRoomList(pageNum = pageNum, pageSize = pageSize)
        }
    }

    fun modifyNotice(isRoomOwner: Boolean, roomUid: Long, notice: String): Single<ServiceResult<Any?>> {
        // The endpoint is chosen by role: owners use UriProvider.updateRoomInfo(), everyone else
        // updateByAdimin(), and both receive the same roomUid, notice and roomType.
        return RxNet.get().serverApi.modifyRoomNotice(if (isRoomOwner) {
            UriProvider.updateRoomInfo()
        } else {
            UriProvider.updateByAdimin()
        }, roomUid, notice, roomType)
    }

    fun resetOfficialInfo(targetUid: Long, type: Int): Single<ServiceResult<Any>> {
        return RxNet.get().serverApi.officialResetInfo(targetUid, type, roomType = roomType)
    }

    fun fetchFloatLabel(roomUid: Long): Single<ServiceResult<RoomActivityFloatLabelResponse>> {
        return RxNet.get().serverApi.roomActivityFloatLabel(roomUid)
    }
    
    fun fetchFloatLabelConfig(roomUid: Long): Single<RoomActivityGetFloatLabelConfigResponse> {
        // Unlike fetchFloatLabel, which returns the raw ServiceResult, this one unwraps the
        // payload and delivers on the default main-thread observation.
        return RxNet.get().serverApi.roomActivityGetFloatLabelConfig(roomUid).mapServiceResult().observeOnMainDefault()
    }
    
    fun fetchHourRank(roomUid: Long, roomId: Long): Single<RoomHourRankResponse> {
        return RxNet.get().serverApi.roomHourRank("V2", roomUid, roomId).mapServiceResult().observeOnMain(true)
    }

    fun kickIllegalMics(roomid: Long, kuid: Long = 0L, kuidsStr: List<Long>? = null): Single<ServiceResult<Any>> {
        // The id list is joined with commas, for example listOf(3L, 7L) becomes "3,7"; a null list
        // sends null, and kuid defaults to 0 when only the list is used.
        return RxNet.get().serverApi.roomMicKickIllegalMic(roomId = roomid, kuid = kuid, kuidsStr = kuidsStr?.joinToString(","))
    }

    fun fetchUserRoom(uid: Long): Single<RoomInfo> {
        return RxNet.get().serverApi.userroomGet(uid).mapServiceResult().observeOnMainDefault()
    }

    fun fetchActivities(useFake: Boolean = false): Single<List<ActivityBannerItem>> {
        if (useFake) {
            return Single.create(::activityFake)
        } else {
            // The mapping to ActivityBannerItem comes after observeOnMain(false), so it runs on
            // whatever scheduler that operator delivers on, not on the network thread.
            return RxNet.get().serverApi.activityQuery().mapServiceResult()
                .observeOnMain(false)
                .map(::mapActivityList)
        }
    }

    fun fetchDutyRocketInfo(): Single<DutyRocketInfoResponse> {
        return RxNet.get().serverApi.dutyRocketInfo().mapServiceResult().observeOnMain(true)
    }

    fun fetchDutyRocketRank(roomUid: Long, grade: Byte): Single<DutyRocketRankResponse> {
        return RxNet.get().serverApi.dutyRocketRank(roomUid, grade).mapServiceResult().observeOnMain(true)
    }

    fun kickMember(roomId: Long, removeUid: Long): Single<ServiceResult<Any?>> {
        return RxNet.get().serverApi.roomKickKickRemove(roomId = roomId, removeUid = removeUid)
    }

    fun fetchNoAdmittanceList(roomId: Long, useFake: Boolean = false): Single<List<NoAdmittanceItem>> {
        if (useFake) {
            return Single.create(::noAdmittanceFake)
        } else {
            // The list is unwrapped and observed before mapNoAdmittance converts it, so the
            // conversion also runs after the thread switch.
            return RxNet.get().serverApi.roomKickMembers(roomId = roomId).mapServiceResult().observeOnMainDefault()
                .map(::mapNoAdmittance)
        }
    }

    fun fetchNewRooms(
        pageNum: Int,
        pageSize: Int,
        country: String,
        useFake: Boolean = false
    ): Single<ServiceResult<NewHomeInfo>> {
        if (useFake) {
            return Single.create(::newRoomFake)
        } else {
            // Paging values and the country string are forwarded unchanged; the caller checks the
            // returned ServiceResult.
            return RxNet.get().serverApi.homeV3NewRoom(pageNum = pageNum, pageSize = pageSize, country = country)
        }
    }

    fun fetchAllMembers(roomUid: Long): Single<RoomMemberResult> {
        // Sends the current roomType with the room owner id and returns the unwrapped
        // RoomMemberResult.
        return RxNet.get().serverApi.roomAllMember(roomUid, roomType).mapServiceResult().observeOnMainDefault()
    }
}
