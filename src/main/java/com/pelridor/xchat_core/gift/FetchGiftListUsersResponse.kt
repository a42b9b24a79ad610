/*
 * Holds a gift list response: Gson reads its gift array into FetchGiftListUsersResponseItem
 * entries, each with a gift id, type, sequence number and purse count.
 */
package com.pelridor.xchat_core.gift

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class FetchGiftListUsersResponse(
    @SerializedName("gift") val gift: ArrayList<FetchGiftListUsersResponseItem>
) {
    /**
     * celebrityMine and celebrityRank are nullable, so code that reads them must handle null.
     */
    data class FetchGiftListUsersResponseItem(
        @SerializedName("giftId") val giftId: Int,
        @SerializedName("giftType") val giftType: Int,
        @SerializedName("seqNo") val seqNo: Int,
        @SerializedName("userGiftPurseNum") val userGiftPurseNum: Int,
        @SerializedName("celebrityMine") val celebrityMine : Boolean? = false,//true:礼物属于自己房间，false:礼物非自己房间
        @SerializedName("celebrityRank") val celebrityRank : Int? = 0,
    )
}
