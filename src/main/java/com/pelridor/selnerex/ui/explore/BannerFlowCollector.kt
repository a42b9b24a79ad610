/*
 * Passes the Long values a flow emits to the fragment's worldHolder.removeBroadcast; nothing
 * happens while worldHolder is null.
 */
package com.pelridor.selnerex.ui.explore

import kotlinx.coroutines.flow.FlowCollector

internal class BannerFlowCollector(private val fragment: AllBannerFragment) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        collectTick(value)
    }

    private suspend fun collectTick(value: Long) {
        fragment.worldHolder?.removeBroadcast(value)
    }
}
