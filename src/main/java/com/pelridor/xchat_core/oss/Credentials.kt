/*
 * Gson model of temporary OSS access credentials; @Keep keeps it through code shrinking, and any
 * missing key leaves its field null.
 */
package com.pelridor.xchat_core.oss

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Credentials(
    @SerializedName("accessKeyId")
    val accessKeyId: String?,
    @SerializedName("accessKeySecret")
    val accessKeySecret: String?,
    @SerializedName("expiration")
    val expiration: String?,
    @SerializedName("securityToken")
    val securityToken: String?
)
