/*
 * Copies the current value of a shared mutable int holder into ludoCountdownFlow.
 */
package com.pelridor.selnerex.ui.avroom

import kotlin.jvm.internal.Ref

class LudoCountdownUpdate(private val viewModel: AVRoomViewModel,private val count: Ref.IntRef) {
    suspend fun run() {
        viewModel.ludoCountdownFlow.value = count.element
    }
}
