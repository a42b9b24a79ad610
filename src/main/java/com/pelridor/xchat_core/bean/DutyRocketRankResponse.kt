/*
 * Gson model for the rocket ranking response: a detonator user, the ifBlast flag and a ranked user
 * list, each field read from its SerializedName key.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class DutyRocketRankResponse(
    @SerializedName("detonator")
    val detonator: Detonator,
    @SerializedName("ifBlast")
    val ifBlast: Boolean,
    @SerializedName("rank")
    val rank: List<Rank>
) {
    /**
     * Holds the same identity fields as Rank but no amount or rank position; the two types share
     * no supertype, so code handling both must read each one's fields separately.
     */
    data class Detonator(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("selnerexNo")
        val selnerexNo: String,
        @SerializedName("hasPrettySelnerexNo")
        val hasPrettySelnerexNo: Boolean,
        @SerializedName("nick")
        val nick: String,
        @SerializedName("uid")
        val uid: Long
    )

    /**
     * amount is a Double, and selnerexNo is kept as a String rather than a number.
     */
    data class Rank(
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("selnerexNo")
        val selnerexNo: String,
        @SerializedName("hasPrettySelnerexNo")
        val hasPrettySelnerexNo: Boolean,
        @SerializedName("nick")
        val nick: String,
        @SerializedName("rank")
        val rank: Int,
        @SerializedName("uid")
        val uid: Long
    )
}
