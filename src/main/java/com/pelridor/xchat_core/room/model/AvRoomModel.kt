/*
 * Sends a room-enter request, posting the room id, type, password and reconnect flag with the
 * default common parameters to the open-room enter endpoint.
 */
package com.pelridor.xchat_core.room.model

import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil

fun AvRoomModel.enterWithOpenRoom(uid: String, roomUid: Long, roomType: Int, roomPwd: String,
                                  reconnect: Int, back:OkHttpManager.MyCallBack<*>?){
    // Numbers are sent as decimal text, so roomUid 1024 goes out as "1024".
    val params = CommonParamUtil.getDefaultParam().apply {
        put("roomUid", roomUid.toString())
        put("roomType", roomType.toString())
        put("roomPwd", roomPwd)
        put("reconnect", reconnect.toString())
    }
    // The response is left to back, which may be null.
    OkHttpManager.getInstance().doPostRequest(UriProvider.roomEnterWithOpenRoom(), params, back)
}
