/*
 * Gson fills these fields from JSON keys of the same names; every field is nullable, so a missing
 * key leaves null.
 */
package com.pelridor.xchat_core.room

import com.google.gson.annotations.SerializedName

data class UserLevelDetails(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("leftGoldNum")
    val leftGoldNum: Long?,
    @SerializedName("levelName")
    val levelName: String?,
    @SerializedName("levelPercent")
    val levelPercent: Double?,
    @SerializedName("uid")
    val uid: Int?
)
