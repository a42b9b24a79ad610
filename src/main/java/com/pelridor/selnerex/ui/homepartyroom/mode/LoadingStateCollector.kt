/*
 * Mirrors the view model's loading state onto the fragment's dialog manager: true shows a progress
 * dialog with the waiting text, and false calls dismissDialog.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import com.pelridor.selnerex.R
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.getDialogManager2().showProgressDialog(fragment.getString(R.string.waiting_text), false)
        } else {
            fragment.getDialogManager2().dismissDialog()
        }
    }
}
