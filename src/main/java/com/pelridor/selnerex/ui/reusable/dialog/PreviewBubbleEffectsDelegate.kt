/*
 * Callback for a confirmed bubble preview, receiving the previewed model.
 */
package com.pelridor.selnerex.ui.reusable.dialog

interface PreviewBubbleEffectsDelegate {
    fun onConfirmed(uiModel: PreviewBubbleEffectsUIModel)
}
