/*
 * Declares a suspend drag-end handler taking a coroutine scope and a Long offset.
 */
package com.pelridor.selnerex.ui.debug.dialog

import kotlinx.coroutines.CoroutineScope

class InnerDialogDragEnd(
) {
    suspend fun invoke(scope: CoroutineScope, offset: Long) {
    }
}
