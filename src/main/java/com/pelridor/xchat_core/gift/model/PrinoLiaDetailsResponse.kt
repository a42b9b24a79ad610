/*
 * Gson response that combines a Me object read from "me" with a Top object read from "top".
 */
package com.pelridor.xchat_core.gift.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PrinoLiaDetailsResponse(
    @SerializedName("me")
    val me: Me,
    @SerializedName("top")
    val top: Top
)
