/*
 * Friend entry for sharing, mapped by Gson from matching keys. select has no SerializedName and
 * defaults to false, and avatar may be null.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class ShareFriendInfoItem(
    @SerializedName("uid")
    val uid: Long, @SerializedName("nick")
    val nick: String, @SerializedName("selnerexNo")
    val selnerexNo: String, @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("experLevel")
    val experLevel: Int = 0,
    val select: Boolean = false
)
