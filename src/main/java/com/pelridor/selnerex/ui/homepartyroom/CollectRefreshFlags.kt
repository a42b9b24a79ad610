package com.pelridor.selnerex.ui.homepartyroom

import kotlinx.coroutines.flow.collectLatest

/** Refreshes the mic seats whenever a non-zero flag arrives. */
internal suspend fun collectRefreshFlags(fragment: PriteRixRoomFragment) {
  // collectLatest cancels an unfinished refresh when newer flags arrive; zero flags do nothing.
  fragment.interactionVm.refreshFlow.collectLatest { flags ->
    if (flags != 0) {
      fragment.refreshMicState()
      fragment.binding.microphoneView.refresh()
    }
  }
}
