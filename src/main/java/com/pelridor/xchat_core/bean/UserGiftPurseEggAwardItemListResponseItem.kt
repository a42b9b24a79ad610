/*
 * One egg award entry; without SerializedName, JSON keys must match property names.
 */
package com.pelridor.xchat_core.bean

data class UserGiftPurseEggAwardItemListResponseItem(
        val icon: String,
        val name: String,
        val price: Int
)
