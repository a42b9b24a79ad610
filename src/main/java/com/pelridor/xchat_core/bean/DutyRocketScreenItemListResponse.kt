/*
 * Holds the decoded rows of a JSON array, where each element becomes one immutable item whose
 * properties take their values from fixed JSON keys.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList fixes the element type, so Gson can parse a top-level JSON array straight
 * into this class without a TypeToken.
 */
class DutyRocketScreenItemListResponse : ArrayList<DutyRocketScreenItemListResponse.DutyRocketScreenItemListResponseItem>() {
    /**
     * Each SerializedName pins the JSON key, so renaming a Kotlin property leaves parsing
     * unchanged.
     */
    data class DutyRocketScreenItemListResponseItem(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("selnerex_no")
        val selnerexNo: Int,
        @SerializedName("giftIcon")
        val giftIcon: String,
        @SerializedName("giftId")
        val giftId: Int,
        @SerializedName("giftName")
        val giftName: String,
        @SerializedName("giftNameAr")
        val giftNameAr: String,
        @SerializedName("giftPrice")
        val giftPrice: Int,
        @SerializedName("nick")
        val nick: String,
        @SerializedName("rockLevel")
        val rockLevel: Int,
        @SerializedName("roomUid")
        val roomUid: Long,
        @SerializedName("time")
        val time: Long,
        @SerializedName("uid")
        val uid: Int
    )
}
