/*
 * Holds one entry of avatar, nick, countdown, selnerexNo and uid values read from a JSON object.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class NoAdmittanceListItem(
        @SerializedName("avatar")
        open val avatar: String,
        @SerializedName("countdown")
        open val countdown: Long,
        @SerializedName("selnerexNo")
        open val selnerexNo: Long,
        @SerializedName("nick")
        open val nick: String,
        @SerializedName("uid")
        open val uid: Long
)
