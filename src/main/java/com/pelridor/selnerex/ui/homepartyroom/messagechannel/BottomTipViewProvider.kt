/*
 * Builds the hidden tip label for a message view: a centred 130×30 dp text pinned to the bottom of
 * the frame that, when tapped, hides itself and scrolls the list to its newest item.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils as n_2
import com.pelridor.selnerex.R

internal class BottomTipViewProvider(private val messageView: BaseMessageView) : () -> TextView {
    override fun invoke(): TextView {
        val messageView = messageView
        val param2 = FrameLayout.LayoutParams(n_2.dp2px(130f), n_2.dp2px(30f)).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER
            bottomMargin = n_2.dp2px(0f)
        }
        return TextView(messageView.context).apply {
            isSingleLine = true
            setBackgroundResource(R.drawable.bg_messge_view_bottom_tip)
            gravity = Gravity.CENTER
            text = messageView.context.getString(R.string.message_view_bottom_tip)
            setTextColor(ContextCompat.getColor(messageView.context, R.color.white))
            layoutParams = param2
            // Starts hidden; MessageViewScrollListener hides it again once the last item is fully
            // visible.
            visibility = View.GONE
            setOnClickListener {
                visibility = View.GONE
                // itemCount - 1 is the last adapter position, so with 40 messages the list jumps
                // to position 39.
                messageView.messageListView.scrollToPosition(messageView.mMessageAdapter.itemCount - 1)
            }
        }
    }
}
