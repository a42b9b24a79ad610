/*
 * Applies the end-of-drag rule for a bottom sheet whose offset and height live in two shared float
 * states, either calling the dismiss callback or resetting the offset.
 */
package com.pelridor.selnerex.ui.debug.dialog

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

class InnerDialogDismissCheck(
    private val cancelable: Boolean,
    private val onDismissRequest: () -> Unit,
    private val offsetY: MutableFloatState,
    private val bottomSheetHeight: MutableFloatState,
) {
    /**
     * Example: with a height of 600, an offset of 301 dismisses, while 300 snaps back to 0; a
     * non-cancelable sheet always snaps back.
     */
    suspend fun invoke(scope: CoroutineScope, offset: Float) {
        // Dismiss once dragged past half the sheet height, otherwise snap back
        if (cancelable && offsetYOf(offsetY) > bottomSheetHeightOf(bottomSheetHeight) / 2) {
            onDismissRequest()
        } else {
            updateOffsetY(offsetY, 0f)
        }
    }
}
