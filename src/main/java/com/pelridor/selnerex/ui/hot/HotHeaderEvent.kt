package com.pelridor.selnerex.ui.hot

/**
 * Each event is sent through the shared relay in HotItemListViewWrapper, paired with its item.
 */
enum class HotHeaderEvent {

    ACTIVITY_BANNER,

    TOP_BANNER,

    RANKS_BANNER,

    /**
     * Click event the game banner.
     */
    GAME_BANNER,

    /**
     * The room in the recommended room list events
     */
    ROOM
}
