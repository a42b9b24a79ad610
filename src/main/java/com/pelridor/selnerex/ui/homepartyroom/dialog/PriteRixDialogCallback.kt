/*
 * Callback that reports either a selection, identified by a Long id, or a cancel.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

interface PriteRixDialogCallback {
    fun onSelected(id: Long)
    fun onCancel()
}
