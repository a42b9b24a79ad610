/*
 * Gson fills these fields from the matching JSON keys; private setters leave them read-only to
 * other code, and absent keys keep their defaults, such as price 10.
 */
package com.pelridor.selnerex.ui.homepartyroom.barrage

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.user.CommodityInfo

class DecorationInfo {
    @SerializedName("hasUsed")
    var hasUsed: Boolean = false
        private set
    @SerializedName("decorationList")
    var decorationList: List<CommodityInfo>? = null
        private set
    @SerializedName("hasFree")
    var hasFree: Boolean = false
        private set
    @SerializedName("price")
    var price = 10
        private set
}
