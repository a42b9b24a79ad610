/*
 * Forwards each BlindBoxGiftEffectUIModel collected from the room-event flow straight to the
 * view's enqueue, with no buffering of its own.
 */
package com.pelridor.selnerex.ui.widget.giftblindboxview

import kotlinx.coroutines.flow.FlowCollector
import com.pelridor.selnerex.ui.widget.giftblindboxview.BlindBoxGiftEffectUIModel as BlindBoxGiftEffectUiModel

internal class UiModelEmitter(private val view: BlindBoxGiftEffectView) :
    FlowCollector<BlindBoxGiftEffectUiModel> {

    override suspend fun emit(value: BlindBoxGiftEffectUiModel) {
        emitUiModel(value)
    }

    private suspend fun emitUiModel(uiModel: BlindBoxGiftEffectUiModel) {
        view.enqueue(uiModel)
    }
}
