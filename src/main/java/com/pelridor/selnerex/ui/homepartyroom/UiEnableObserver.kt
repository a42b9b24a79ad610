/*
 * Collects the party view model's UI-enable flow and fully handles every value, suspending until
 * the flow ends or is cancelled.
 */
package com.pelridor.selnerex.ui.homepartyroom

/**
 * 观察 UI 启用或禁用
 */
internal class UiEnableObserver(private val fragment: VideoRoomFragment) {

    suspend fun observe() {
        fragment.partyViewModel().enableUiFlow().collect(UiEnableCollector(fragment))
    }

}
