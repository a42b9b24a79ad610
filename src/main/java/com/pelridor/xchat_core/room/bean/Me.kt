/*
 * Gson-mapped row with the same fields as LastRank, except that amount reads the JSON key distance
 * instead of score and keeps it as a string.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

data class Me(
    @SerializedName("distance")
    var amount: String,
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("selnerexNo")
    var selnerexNo: Int,
    @SerializedName("live")
    var live: Boolean,
    @SerializedName("nick")
    var nick: String,
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("uid")
    var uid: Long
)
