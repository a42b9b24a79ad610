/*
 * Gson-mapped result of a nickname check: a usable flag and a nullable random string.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class AccCheckNickResponse(
    @SerializedName("random")
    val random: String?,
    @SerializedName("usable")
    val usable: Boolean
)
