/*
 * Serializable gift record mapped by Gson, with defaults so every field has a value when its JSON
 * key is absent.
 */
package com.pelridor.xchat_core.user.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrinoLiaInfo(
    var uid: Long = 0L,
    var giftId: Int = 0,
    @SerializedName("reciveCount")
    var receivedCount: Int = 0,
    var giftName: String = "",
    var picUrl: String? = null,
    var avatar: String? = null,
    var nogUid: Long = 0L,
    val goldPrice: Int = 0,
    var nick: String? = null,
    @SerializedName("isHiddenGift")
     var isHiddenGift: Int = 0,
    @SerializedName("giftLevel")
    val giftLevel: Int? = null
): Serializable {
   /**
    * True only when isHiddenGift is exactly 1; 0 or any other value reads as not disabled.
    */
   val isDisabled: Boolean get() = isHiddenGift == 1
}
