package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

/**
 * CP 小屋清理操作返回
 *
 * @property cpClear Boolean true 首次操作， false 不是
 */
data class CpHouseCleanResponse(
    @SerializedName("cpClear")
    val cpClear: Boolean
)
