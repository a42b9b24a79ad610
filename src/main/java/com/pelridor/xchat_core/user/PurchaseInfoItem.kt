/*
 * Gson model that groups CommodityInfo lists under the JSON keys head and giftCar; a list is null
 * when its key is absent.
 */
package com.pelridor.xchat_core.user

import com.google.gson.annotations.SerializedName

data class PurchaseInfoItem(
    /**
     * 头饰列表
     */
    @SerializedName("head")
    val head: List<CommodityInfo>?,
    /**
     * 礼物
     */
    @SerializedName("giftCar")
    val giftCar: List<CommodityInfo>?,
)
