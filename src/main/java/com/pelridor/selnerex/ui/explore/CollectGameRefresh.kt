/*
 * Rebinds gameHolder's data whenever a game refresh event arrives, if gameHolder exists.
 */
package com.pelridor.selnerex.ui.explore

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AllBannerFragment.collectGameRefresh() {
    viewModel.gameRefreshEvents().collectLatest { gameHolder?.bindData() }
}
