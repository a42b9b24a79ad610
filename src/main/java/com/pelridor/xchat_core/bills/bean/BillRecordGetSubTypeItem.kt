/*
 * Gson-mapped bill record subtype made of a name and an integer type.
 */
package com.pelridor.xchat_core.bills.bean

import com.google.gson.annotations.SerializedName

data class BillRecordGetSubTypeItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: Int,
) {
    companion object {
        /**
         * Builds eleven items with types 0 through 10, each named with the current millisecond
         * timestamp as text.
         */
        fun fake() = (0..10).map {
            BillRecordGetSubTypeItem(System.currentTimeMillis().toString(), it)
        }
    }
}
