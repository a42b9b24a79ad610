/*
 * Models a top-level JSON array of records, each pairing a giftId with avatar, nick, uid and
 * selnerexNoOfName values taken from its element.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson read the top-level JSON array straight into this type, one item
 * per element.
 */
class GiftListWeekStarItemListResponse : ArrayList<GiftListWeekStarItemListResponse.GiftListWeekStarItemListResponseItem>() {

    data class GiftListWeekStarItemListResponseItem(
            @SerializedName("avatarOfName")
            val avatarOfName: String,
            @SerializedName("selnerexNoOfName")
            val selnerexNoOfName: Int,
            @SerializedName("giftId")
            val giftId: Int,
            @SerializedName("nickOfName")
            val nickOfName: String,
            @SerializedName("uidOfName")
            val uidOfName: Int
    )
}
