/*
 * Gson model holding two integer counts, sendNum and balance; each defaults to zero.
 */
package com.pelridor.xchat_core.gift.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Me(
    @SerializedName("sendNum")
    val sendNum: Int = 0,
    @SerializedName("balance")
    val balance: Int = 0,
)
