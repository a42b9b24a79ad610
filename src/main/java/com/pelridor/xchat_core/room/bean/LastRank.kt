/*
 * Gson-mapped ranking entry where the JSON key score fills amount, so the score arrives as a
 * string while uid, rank and selnerexNo are numeric.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

data class LastRank(
    @SerializedName("score")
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
