/*
 * Holds one gift's integer id in a data class compared by value.
 */
package com.pelridor.xchat_core.manager.imneteasemannager.entity

data class GiftEntity(
    val giftId: Int
)
