/*
 * Builds the full-size message list for a message view, wiring in that view's own layout manager,
 * adapter and scroll listener. Call it only once per view, because a layout manager can be
 * attached to only one RecyclerView.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.DividerItemDecoration

internal class MessageListViewProvider(private val messageView: BaseMessageView) : () -> RecyclerView {
    override fun invoke(): RecyclerView {
        val messageView = messageView
        // -1 is MATCH_PARENT for both width and height, so the list fills the message view's
        // frame.
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        val recyclerView = RecyclerView(messageView.context)
        recyclerView.layoutParams = layoutParams
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        recyclerView.isHorizontalScrollBarEnabled = false
        val itemAnimator = recyclerView.itemAnimator
        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        // The message view keeps this layout manager, and its scroll listener queries it for the
        // last fully visible position.
        recyclerView.layoutManager = messageView.layoutManager
        //布局需要增加这个分割线
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                messageView.context, messageView.layoutManager.orientation,
                3, R.color.transparent
            )
        )
        recyclerView.adapter = messageView.mMessageAdapter
        recyclerView.addOnScrollListener(messageView.onScrollListener)
        return recyclerView
    }
}
