/*
 * Gson fills these nullable fields from the matching JSON keys, and a key missing from the JSON
 * leaves its field null.
 */
package com.pelridor.xchat_core.model

import com.google.gson.annotations.SerializedName

/**
 * The uids value is kept as a single string and is not split into a list.
 */
data class LudoGameCreatorUserInfo(
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("coin")
    val coin: Int? = null,
    @SerializedName("gameType")
    val gameType: Int? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("uids")
    val uids: String? = null
)
