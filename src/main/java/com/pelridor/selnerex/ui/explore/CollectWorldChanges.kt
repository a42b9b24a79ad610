/*
 * Tells worldHolder its data changed when world broadcasts emit; suspends until collection ends or
 * is cancelled.
 */
package com.pelridor.selnerex.ui.explore

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AllBannerFragment.collectWorldChanges() {
    viewModel.worldBroadcasts().collectLatest { worldHolder?.notifyDataChanged() }
}
