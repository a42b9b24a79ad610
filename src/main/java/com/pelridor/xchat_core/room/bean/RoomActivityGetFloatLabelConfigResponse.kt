/*
 * Floating label settings for a room activity, which Gson reads from the annotated keys.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.bean.RoomActivityFloatLabelResponse

/**
 * skipType is limited by the SkipType annotation; skipUid may be null.
 */
data class RoomActivityGetFloatLabelConfigResponse(
    @SerializedName("h5Url")
    val h5Url: String,
    @SerializedName("skipType")
    @RoomActivityFloatLabelResponse.SkipType
    val skipType: Int,
    @SerializedName("skipUrl")
    val skipUrl: String,
    @SerializedName("skipUid")
    val skipUid: Long?
)
