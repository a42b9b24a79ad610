/*
 * Gson model of one user entry with avatar, nick, gender, uid and sendNum. Every field but sendNum
 * is nullable, and sendNum defaults to zero.
 */
package com.pelridor.xchat_core.gift.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Top(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("selnerexNo")
    val selnerexNo: Int?,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("nick")
    val nick: String?,
    @SerializedName("sendNum")
    val sendNum: Int = 0,
    @SerializedName("uid")
    val uid: Long?
)
