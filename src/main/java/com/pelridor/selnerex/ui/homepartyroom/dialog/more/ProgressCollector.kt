/*
 * Mirrors the view model's loading flag through the fragment's dialog manager.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import com.pelridor.selnerex.R
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True shows a progress dialog with the waiting text, and false calls dismissDialog on the
        // same manager.
        if (value) {
            fragment.getDialogManager().showProgressDialog(fragment.getString(R.string.waiting_text), false)
        } else {
            fragment.getDialogManager().dismissDialog()
        }
    }
}
