package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

/**
 * CP点亮爱心 返回
 *
 * @property remain Int 剩余点亮爱心次数
 */
data class CpHouseLikeResponse(
    @SerializedName("remain")
    val remain: Int,
)
