/*
 * Single hook the red point tip dialog calls when its detail view is tapped.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

interface RoomLevelRedPointDialogDelegate {
    fun onDetailClick()
}
