/*
 * The three kinds of press HotFragment handles from the hot-list header.
 */
package com.pelridor.selnerex.ui.hot

enum class HotHeaderPressedEvent {
    TOP_BANNER,
    RANKS_BANNER,
    ROOM
}
