/*
 * Suspends while collecting the view model's onlineMembers flow through an OnlineMemberCollector.
 */
package com.pelridor.selnerex.ui.homepartyroom

class OnlineMembersObserver(
    private val fragment: VideoRoomFragment
) {

    suspend fun observe() {
        fragment.viewModel.onlineMembers.collect(OnlineMemberCollector(fragment))
    }
}
