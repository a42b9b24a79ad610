/*
 * Declares two no-argument callbacks, one for leaving and one for entering.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails

internal interface RoomDetailsCallback {

    fun onRoomLeft()

    fun onRoomEntered()
}
