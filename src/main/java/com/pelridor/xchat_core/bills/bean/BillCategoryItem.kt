/*
 * Bill category parsed by Gson: a named, typed entry whose optional sub list holds its subtypes.
 */
package com.pelridor.xchat_core.bills.bean

import com.google.gson.annotations.SerializedName

data class BillCategoryItem(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("sub")
    val sub: List<BillRecordGetSubTypeItem>?
)
