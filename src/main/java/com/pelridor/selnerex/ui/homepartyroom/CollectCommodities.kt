/*
 * Collects commodity lists from the room view model and redraws the commodity view with each one.
 */
package com.pelridor.selnerex.ui.homepartyroom

import kotlinx.coroutines.flow.collectLatest

/** Pushes each commodity list into the commodity view. */
internal suspend fun collectCommodities(fragment: PriteRixRoomFragment) {
  // collectLatest cancels the handling of an older list as soon as a newer one arrives.
  fragment.roomVm.commodityFlow.collectLatest { commodities ->
    fragment.binding.commodityView.updateCommodities(
      commodities,
      fragment.roomVm.commodityTotal,
      fragment.roomVm.hasCommodityFilter == true,
      fragment.roomVm.sortMode
    )
  }
}
