/*
 * Passes each page index from the view model straight to the fragment's showPage.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import kotlinx.coroutines.flow.FlowCollector

internal class PageCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.showPage(value)
    }
}
