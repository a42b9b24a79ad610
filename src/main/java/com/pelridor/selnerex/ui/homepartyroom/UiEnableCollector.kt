/*
 * A flow collector that passes every emitted Boolean, repeats included, straight to the control
 * panel's setEnableUi.
 */
package com.pelridor.selnerex.ui.homepartyroom

import kotlinx.coroutines.flow.FlowCollector

internal class UiEnableCollector(private val fragment: VideoRoomFragment) : FlowCollector<Boolean> {

    private suspend fun emitUiEnable(enable: Boolean) {
        fragment.binding.controlPanel.setEnableUi(enable)
    }

    override suspend fun emit(value: Boolean) = emitUiEnable(value)

}
