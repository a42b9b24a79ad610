/*
 * Suspends while collecting modeList into a ModeListCollector bound to this fragment.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

internal suspend fun RoomModeDialogFragment.observeModeList() {
    roomModeViewModel.modeList.collect(ModeListCollector(this))
}
