/*
 * Holds golden and silver egg configurations. Gson fills them from JSON keys of the same names,
 * and both nested types carry a gold amount, an icon list and rule text.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class UserGiftPurseEggConfigResponse(
    @SerializedName("golden")
    val golden: Golden,
    @SerializedName("silver")
    val silver: Silver
) {
    data class Golden(
        @SerializedName("gold")
        val gold: Int,
        @SerializedName("goldIcon")
        val goldIcon: List<String>,
        @SerializedName("rule")
        val rule: String,
    )

    data class Silver(
        @SerializedName("gold")
        val gold: Int,
        @SerializedName("goldIcon")
        val goldIcon: List<String>,
        @SerializedName("rule")
        val rule: String
    )
}
