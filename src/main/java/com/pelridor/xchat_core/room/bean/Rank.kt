/*
 * One ranking entry filled by Gson, each property matched to the key in its annotation.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

data class Rank (
    @field:SerializedName("distance")
    var amount: String,
    @field:SerializedName("avatar")
    var avatar: String,
    @field:SerializedName("selnerexNo")
    var selnerexNo: Int,
    @field:SerializedName("live")
    var live: Boolean,
    @field:SerializedName("nick")
    var nick: String,
    @field:SerializedName("rank")
    var rank: Long,
    @field:SerializedName("uid")
    var uid: Long
)
