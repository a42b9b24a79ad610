/*
 * Two room-list callbacks with empty defaults; both accept a null list, so implementers must
 * handle that case.
 */
package com.pelridor.xchat_core.room.view

import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

interface INewRoomView : IMvpBaseView {
    fun reqRoomDataSuccess(rooms: List<HomeRoom>?){

    }

    fun getMoraListResult(rooms: List<HomeRoom>?) {

    }

}
