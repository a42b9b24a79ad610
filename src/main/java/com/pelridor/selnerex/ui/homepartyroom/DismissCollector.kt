/*
 * Closes the fragment's loading dialog on every emission of the flag flow.
 */
package com.pelridor.selnerex.ui.homepartyroom

import kotlinx.coroutines.flow.FlowCollector

class DismissCollector(
    private val fragment: VideoRoomFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleDismissFlag(value)
    }

    /**
     * The flag's value is ignored, so true and false both dismiss.
     */
    private fun handleDismissFlag(value: Boolean) {
        fragment.loadingDialog.dismissDialog()
    }
}
