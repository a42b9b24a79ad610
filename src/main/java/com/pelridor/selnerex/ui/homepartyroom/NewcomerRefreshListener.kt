package com.pelridor.selnerex.ui.homepartyroom

import com.netease.nim.uikit.session.widget.NewcomerExpandView

/** Reloads the newcomer list when the newcomer view asks for a refresh. */
class NewcomerRefreshListener internal constructor(
    private val fragment: PriteRixRoomFragment
) : NewcomerExpandView.OnRefreshListener {
    override fun onRefresh() {
        // Without a presenter the refresh request does nothing.
        fragment.mvpPresenter?.refreshNewcomers()
    }
}
