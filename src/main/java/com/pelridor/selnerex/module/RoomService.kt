/*
 * Shares one lazily built instance that exposes a room status stream and wraps the server API's
 * room lookup as a Single.
 */
package com.pelridor.selnerex.module

import com.jakewharton.rxrelay2.BehaviorRelay
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import io.reactivex.Single as u

class RoomService {

    /**
     * A BehaviorRelay replays its latest value, so each new subscriber gets NONE until another
     * status is accepted.
     */
    val statusRelay: BehaviorRelay<RoomStatusType> = BehaviorRelay.createDefault(RoomStatusType.NONE)

    companion object {
        private val shared = lazy { RoomService() }
        fun getInstance() = shared.value
    }

    // The first parameter of roomGet keeps its default value
    fun loadRoomInfo(roomId: Long, uid: Long): u<ServiceResult<RoomInfo?>> =
        RxNet.get().serverApi.roomGet(roomId = roomId, uid = uid)
}
