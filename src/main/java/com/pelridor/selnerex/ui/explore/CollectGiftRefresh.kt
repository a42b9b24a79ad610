/*
 * Rebinds giftHolder's data whenever a gift refresh event arrives, if giftHolder exists.
 */
package com.pelridor.selnerex.ui.explore

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AllBannerFragment.collectGiftRefresh() {
    viewModel.giftRefreshEvents().collectLatest { giftHolder?.bindData() }
}
