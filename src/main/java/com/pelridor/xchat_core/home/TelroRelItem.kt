/*
 * Describes one room entry read from JSON by Gson: each property is bound through
 * `@SerializedName` to the JSON key of the same name.
 */
package com.pelridor.xchat_core.home

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this class without running its Kotlin constructor, so a missing `country`,
 * `roomUid` or `uid` key can leave a null or zero value despite the non-null types. `roomUid` is
 * an `Int` here, while `FullBannerUIModel` uses `Long`.
 */
data class TelroRelItem(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("badge")
    val badge: String?,
    @SerializedName("country")
    val country: String,
    @SerializedName("selnerexNo")
    val selnerexNo: Int?,
    @SerializedName("gameIcon")
    val gameIcon: String?,
    @SerializedName("gameType")
    val gameType: Int?,
    @SerializedName("iconList")
    val iconList: String?,
    @SerializedName("nick")
    val nick: String?,
    @SerializedName("onlineNum")
    val onlineNum: Int?,
    @SerializedName("recordId")
    val recordId: Int?,
    @SerializedName("roomDesc")
    val roomDesc: String?,
    @SerializedName("roomNotice")
    val roomNotice: String?,
    @SerializedName("roomUid")
    val roomUid: Int,
    @SerializedName("tagId")
    val tagId: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("uid")
    val uid: Long
)
