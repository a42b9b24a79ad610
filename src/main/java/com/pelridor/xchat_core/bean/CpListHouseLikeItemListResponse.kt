/*
 * Gson model for a like-list response: total and weekly like counts plus the users in the list,
 * each field filled from the JSON key named in its SerializedName.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class CpListHouseLikeItemListResponse(
    @SerializedName("totalLike")
    val totalLike: Int,
    @SerializedName("users")
    val users: List<User>,
    @SerializedName("weekLike")
    val weekLike: Int
) {
    data class User(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("nick")
        val nick: String,
        @SerializedName("time")
        val time: Long,
        @SerializedName("uid")
        val uid: Long
    )
}
