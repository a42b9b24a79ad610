/*
 * Tells giftHolder its data changed whenever the gift banner flow emits.
 */
package com.pelridor.selnerex.ui.explore

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AllBannerFragment.collectGiftChanges() {
    viewModel.giftBanners().collectLatest { giftHolder?.notifyDataChanged() }
}
