/*
 * Tells gameHolder its data changed whenever the game banner flow emits.
 */
package com.pelridor.selnerex.ui.explore

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AllBannerFragment.collectGameChanges() {
    viewModel.gameBanners().collectLatest { gameHolder?.notifyDataChanged() }
}
