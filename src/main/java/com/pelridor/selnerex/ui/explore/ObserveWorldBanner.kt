/*
 * Suspends collecting world-banner refresh values and calls refreshWorldBanner with each one.
 */
package com.pelridor.selnerex.ui.explore

import kotlinx.coroutines.flow.collectLatest

suspend fun AllBannerFragment.observeWorldBanner() {
    viewModel.worldBannerRefresh().collectLatest {
        refreshWorldBanner(it)
    }
}
