package com.pelridor.selnerex.ui.homepartyroom.dialog.more

/**
 * One game row of the room menu: its title, icon url and whether the badge shows.
 */
data class GameItem(
    val title: String,
    val iconUrl: String?,
    val isBadgeVisible: Boolean = false
)
