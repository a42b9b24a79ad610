/*
 * Carries a room user's profile as parsed by Gson: avatar, nick, country, follower and following
 * counts, roles and family details. Counts, selnerexNo and hasRegPacket are non-null types, the
 * rest may be null, and the family fields can be reassigned.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

data class RoomUser(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("selnerexNo") val selnerexNo: Int,
    @SerializedName("fansNum") val fansNum: Int,
    @SerializedName("followNum") val followNum: Int,
    @SerializedName("hasRegPacket") val hasRegPacket: Boolean,
    @SerializedName("nick") val nick: String?,
    @SerializedName("uid") val uid: Int?,
    @SerializedName("userRoles") val userRoles: List<Int>?,
    @SerializedName("familyAvatar") var familyAvatar: String?,
    @SerializedName("familyName") var familyName: String?,
    @SerializedName("familyUid") var familyUid: Long?
)
