/*
 * Forwards each emitted page index to RoomModeDialogFragment.updateState together with the
 * fragment.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import kotlinx.coroutines.flow.FlowCollector

class PositionCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        RoomModeDialogFragment.updateState(fragment, value)
    }
}
