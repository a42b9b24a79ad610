/*
 * Suspends and passes each Int from the view model's banner-state flow, in order, to refreshBanner
 * until the flow ends.
 */
package com.pelridor.selnerex.ui.explore

import kotlinx.coroutines.flow.FlowCollector

suspend fun AllBannerFragment.collectBannerState() {
    viewModel.bannerState().collect(object : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            this@collectBannerState.refreshBanner(value)
        }
    })
}
