/*
 * Holds two hat lists and a map of long values, all of which default to empty collections when
 * missing.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class CharmUpdateBean(
    // 帽子信息
    @SerializedName("femaleHatList")
    val femaleHatList: MutableList<String> = mutableListOf(),

    // 帽子信息
    @SerializedName("hatList")
    val hatList: MutableList<String> = mutableListOf(),

    val values: Map<String, Long> = emptyMap()
) {
    override fun toString(): String {
        // Only the map's values are printed, joined by commas, so keys are dropped; for example
        // {a=3, b=7} shows as values=3,7.
        return "CharmUpdateBean(femaleHatList=$femaleHatList, hatList=$hatList, values=${values.values.joinToString(",")})"
    }
}
