/*
 * Gson maps each JSON key of the same name onto these immutable properties of one activity bill
 * entry, and only icon is declared nullable.
 */
package com.pelridor.xchat_core.bills.bean

import com.google.gson.annotations.SerializedName

data class ActivityBillDetail(
    @SerializedName("date")
    val date: Long,
    @SerializedName("goldNum")
    val goldNum: Int,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("recordTime")
    val recordTime: Long,
    @SerializedName("uid")
    val uid: Int,
)
