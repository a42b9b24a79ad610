/*
 * Turns room swiping on or off by passing the open flag straight to setSwipeEnabled.
 */
package com.pelridor.selnerex.ui.avroom

private fun AVRoomActivity.applyOpenRoomSlidingSwitch(isOpen: Boolean) {
    setSwipeEnabled(isOpen)
}
