package com.pelridor.selnerex.ui.happybirthday

/**
 * The opened birthday gift box: whose box it is and the gifts in it, in display order.
 */
data class GiftBoxData(val uid: Long, val items: List<GiftBoxItemUiModel>) {

    companion object Factory {
        val factory get() = Factory

        fun create(uid: Long, items: List<GiftBoxItemUiModel>) = GiftBoxData(uid, items)
    }
}
