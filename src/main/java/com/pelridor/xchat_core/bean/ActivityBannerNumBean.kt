/*
 * Gson-mapped reply carrying a single count read from the "size" key.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class ActivityBannerNumBean(
    @SerializedName("size")
    val size: Int
)
