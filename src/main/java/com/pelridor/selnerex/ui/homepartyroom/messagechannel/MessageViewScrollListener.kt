/*
 * Reacts to the message list's scroll states: a postponed refresh flagged by needUpdateDataSet
 * runs when dragging starts, and the bottom tip hides once scrolling stops at the end.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MessageViewScrollListener internal constructor(private val messageView: BaseMessageView) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 1 is SCROLL_STATE_DRAGGING; the flag is reset first so each postponement triggers one
        // full refresh.
        if (messageView.needUpdateDataSet && newState == 1) {
            messageView.needUpdateDataSet = false
            messageView.mMessageAdapter.notifyDataSetChanged()
        }
        // 0 is SCROLL_STATE_IDLE; with 40 items the tip hides only when position 39 is completely
        // visible.
        if (newState == 0 && messageView.layoutManager
                .findLastCompletelyVisibleItemPosition() == messageView.mMessageAdapter.itemCount - 1
        ) {
            messageView.tvBottomTip.visibility = View.GONE
        }
    }
}
