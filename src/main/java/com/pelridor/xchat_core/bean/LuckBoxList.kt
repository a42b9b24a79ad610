/*
 * Models a top-level JSON array of entries, each holding integer condition, gold and lv values
 * plus name and img strings.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

/**
 * Each item property is bound to the JSON key named in its SerializedName annotation.
 */
class LuckBoxList : ArrayList<LuckBoxList.LuckBoxListItem>() {
    data class LuckBoxListItem(
            @SerializedName("condition")
            val condition: Int,
            @SerializedName("gold")
            val gold: Int,
            @SerializedName("img")
            val img: String,
            @SerializedName("lv")
            val lv: Int,
            @SerializedName("name")
            val name: String
    )
}
