/*
 * Gson model for a response whose JSON root is an array: the class extends ArrayList, so each
 * array element becomes an item carrying its own award list.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

class DutyRocketInfoResponse : ArrayList<DutyRocketInfoResponse.DutyRocketInfoResponseItem>(){
    data class DutyRocketInfoResponseItem(
        @SerializedName("awardList")
        val awardList: List<Award>,
        @SerializedName("blastWater")
        val blastWater: Int,
        @SerializedName("grade")
        val grade: Byte,
        @SerializedName("icon")
        val icon: String
    ) {
        /**
         * JSON key gold fills coin; when the key is absent, coin ends up 0.
         */
        data class Award(
            @SerializedName("icon")
            val icon: String,
            @SerializedName("gold")
            val coin: Int = 0
        )
    }
}
