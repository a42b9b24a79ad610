/*
 * Gson wrapper combining the assumed role, the credential set and the request id; only
 * assumedRoleUser is declared nullable.
 */
package com.pelridor.xchat_core.oss

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OSSAuthCredentials(
    @SerializedName("assumedRoleUser")
    val assumedRoleUser: AssumedRoleUser?,
    @SerializedName("credentials")
    val credentials: Credentials,
    @SerializedName("requestId")
    val requestId: String
)
