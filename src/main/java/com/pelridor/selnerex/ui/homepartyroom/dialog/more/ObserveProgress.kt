/*
 * Suspends while collecting loading into a ProgressCollector bound to this fragment.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

internal suspend fun RoomModeDialogFragment.observeProgress() {
    roomModeViewModel.loading.collect(ProgressCollector(this))
}
