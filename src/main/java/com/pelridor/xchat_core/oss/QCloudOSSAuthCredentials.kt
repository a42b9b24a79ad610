/*
 * Gson model for a temporary-key response, holding nested credentials plus an expiration string
 * and numeric start and expiry times.
 */
package com.pelridor.xchat_core.oss

import com.google.gson.annotations.SerializedName

data class QCloudOSSAuthCredentials(
        @SerializedName("credentials")
        val credentials: Credentials,
        @SerializedName("expiration")
        val expiration: String,
        @SerializedName("expiredTime")
        val expiredTime: Long,
        @SerializedName("requestId")
        val requestId: String,
        @SerializedName("startTime")
        val startTime: Long
) {
    /**
     * Shadows the package-level Credentials, so the outer credentials field uses this nested type.
     */
    data class Credentials(
            @SerializedName("sessionToken")
            val sessionToken: String,
            @SerializedName("tmpSecretId")
            val tmpSecretId: String,
            @SerializedName("tmpSecretKey")
            val tmpSecretKey: String
    )
}
