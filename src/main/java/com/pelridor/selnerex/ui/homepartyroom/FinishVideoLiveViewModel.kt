/*
 * Fetches the list of video rooms and publishes it through a shared flow. loadVideoRoomListData
 * sends a GET request to UriProvider.videoList() with the default params plus the current uid,
 * ticket and a room id. A successful reply with rooms is emitted from viewModelScope, and a
 * failure is only logged.
 */
package com.pelridor.selnerex.ui.homepartyroom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.related.VideoRoomListResponse
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_framework.coremanager.CoreManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FinishVideoLiveViewModel : ViewModel() {

    /**
     * A default MutableSharedFlow has no replay and no buffer. A list emitted while nothing
     * collects is lost, and late subscribers never see earlier lists.
     */
    private var videoRooms = MutableSharedFlow<List<HomeRoom>>()

    /**
     * This exposes the mutable flow itself, so outside code can also emit into it.
     */
    val roomList: MutableSharedFlow<List<HomeRoom>> get() = videoRooms

    fun loadVideoRoomListData(roomId: String) {
        val params = CommonParamUtil.getDefaultParam()
        params["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        params["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        // The caller's roomId is sent as excludedRoomId.
        params["excludedRoomId"] = roomId
        OkHttpManager.getInstance().getRequest(
            UriProvider.videoList(),
            params,
            object : HttpRequestCallBack<VideoRoomListResponse>() {
                override fun onSuccess(
                    message: String?,
                    response: VideoRoomListResponse?
                ) {
                    // A null response or a null room list emits nothing, but an empty list is
                    // still emitted. emit suspends, so it is launched in viewModelScope, and that
                    // scope is cancelled once the model is cleared.
                    response?.rooms?.let { rooms ->
                        viewModelScope.launch {
                            roomList.emit(rooms)
                        }
                    }
                }

                // Nothing is emitted on failure, so collectors keep the last list they received.
                override fun onFailure(code: Int, msg: String?) {
                    LogUtil.i("devlog", "onFailure: $msg")
                }

            }
        )
    }
}
