package com.pelridor.selnerex.ui.related

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.home.HomeRoom

/**
 * Body of the video room list request: one page of video rooms.
 */
data class VideoRoomListResponse(
    @SerializedName(value = "list", alternate = ["rooms"])
    val list: List<HomeRoom>? = null
) {
    val rooms: List<HomeRoom>?
        get() = list
}
