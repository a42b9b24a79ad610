/*
 * Gson-mapped gift entry whose days, pic and type stay null when absent from the JSON.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

class GiftItem {
    @SerializedName("days")
    var days: Int? = null

    @SerializedName("pic")
    var pic: String? = null

    @SerializedName("type")
    var type: Int? = null
}
