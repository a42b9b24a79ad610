/*
 * Suspends while collecting pageIndex into a PageCollector bound to this fragment.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

internal suspend fun RoomModeDialogFragment.observePage() {
    roomModeViewModel.pageIndex.collect(PageCollector(this))
}
