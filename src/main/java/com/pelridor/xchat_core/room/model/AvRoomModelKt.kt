/*
 * Adds an extension on AvRoomModel that posts a room-entry request. It takes the shared default
 * parameter map, adds the room fields, and hands the map and callback to the OkHttpManager
 * singleton.
 */
package com.pelridor.xchat_core.room.model

import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil

fun AvRoomModel.enterWithOpenRoom(
        uid: String?,
        roomUid: Long?,
        roomType: Int?,
        roomPwd: String?,
        reconnect: Int?,
        callBack: OkHttpManager.MyCallBack<*>?) {
    val params = CommonParamUtil.getDefaultParam()
    with(params) {
        // A null argument is sent as an empty string rather than left out, so all four keys are
        // always present.
        put("roomUid", roomUid?.toString() ?: "")
        put("roomType", roomType?.toString() ?: "")
        put("roomPwd", roomPwd ?: "")
        put("reconnect", reconnect?.toString() ?: "")
    }
    OkHttpManager.getInstance().doPostRequest(UriProvider.roomEnterWithOpenRoom(), params, callBack)
}
