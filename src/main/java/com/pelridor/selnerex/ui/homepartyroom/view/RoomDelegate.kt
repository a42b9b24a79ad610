package com.pelridor.selnerex.ui.homepartyroom.view

/**
 * Host of the room activity label: it opens the label's page and shares the room.
 */
interface RoomDelegate {
    fun openUrl(url: String?)

    fun shareSingleRoom()
}
