/*
 * One record entry, read under its own property names.
 */
package com.pelridor.xchat_core.bean

data class UserGiftPurseEggRecordItemListResponseItem(
    val icon: String,
    val name: String,
    val nameAr: String,
    val time: Long,
)
