/*
 * Pairs a user id with a gift list; both stay null until Gson fills them.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

class SupriseGift {
    /**
     * uid
     * gift list
     */
    @SerializedName("uid")
    var uid: Long? = null
    @SerializedName("gifts")
    var gifts: List<GiftItem?>? = null
}
