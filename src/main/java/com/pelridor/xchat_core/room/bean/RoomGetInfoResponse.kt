/*
 * Room info response parsed by Gson; its four parts have non-null types, yet Gson leaves one null
 * if its key is missing.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

data class RoomGetInfoResponse(
    @SerializedName("roomInfo")
    val roomInfo: RoomInfo,
    @SerializedName("roomLevel")
    val roomLevel: RoomLevel,
    @SerializedName("roomUser")
    val roomUser: RoomUser,
    @SerializedName("userRole")
    val userRole: UserRole
)
