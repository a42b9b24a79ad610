/*
 * Gson model for the assumed-role part of a credential response; both fields may be null.
 */
package com.pelridor.xchat_core.oss

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssumedRoleUser(
    @SerializedName("arn")
    val arn: String?,
    @SerializedName("assumedRoleId")
    val assumedRoleId: String?
)
