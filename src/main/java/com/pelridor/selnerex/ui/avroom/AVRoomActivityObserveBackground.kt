/*
 * Watches the singing style flow and refreshes the room background with an empty value whenever a
 * non-zero style arrives.
 */
package com.pelridor.selnerex.ui.avroom

import kotlinx.coroutines.flow.collectLatest

private suspend fun AVRoomActivity.observeRoomBackground() {
    singingModeSettingsViewModel.styleFlow.collectLatest {
        if (it != 0) {
            refreshRoomBackground("")
        }
    }
}
