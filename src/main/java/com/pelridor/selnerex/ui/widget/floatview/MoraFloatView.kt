/*
 * Shows a floating badge with the number of running mora games in the current room.
 * setupMoraFloatView(RoomEvent) reads RoomMoraAttachment messages, adjusts count for the room that
 * AvRoomDataManager reports, and passes the total to setupMoraFloatView(Int), which stores it and
 * hides the view when it is not positive.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.MoraFloatBinding
import com.blankj.utilcode.util.SizeUtils
import com.pelridor.xchat_core.im.custom.bean.RoomMoraAttachment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.LanguageUtils

class MoraFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    BaseFloatView(context, attrs, defStyleAttr) {

    private val binding = MoraFloatBinding.inflate(LayoutInflater.from(context), this, true)
    var iconImageView: AppCompatImageView = binding.image
    var gameCountTextView: AppCompatTextView = binding.text
    /**
     * Running total kept between events; more removals than additions make it negative, which
     * keeps the view hidden.
     */
    private var count = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        val width = layoutParams.width
        // In LTR the right edge sits SizeUtils.dp2px(15f) from the screen's right; RTL aligns to the parent
        // end with the same margin.
        val left = ScreenUtil2.screenWidth - width - SizeUtils.dp2px(15f)
        if (LanguageUtils.isRtl()) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.setMarginEnd(SizeUtils.dp2px(15f))
        } else {
            layoutParams.setMarginStart(left)
        }
        // Raised SizeUtils.dp2px(80f) further above the bottom view.
        layoutParams.topMargin = ScreenUtil2.screenHeight - layoutParams.height - mbottomViewHeight - SizeUtils.dp2px(80f)
        setLayoutParams(layoutParams)
        // Asks for a new layout pass so the changed margins take effect.
        requestLayout()
    }

    fun setupMoraFloatView(roomEvent: RoomEvent?) {
        roomEvent?.let {
            val imMessage = it.chatRoomMessage
            val attachment = imMessage?.attachment
            if (attachment is RoomMoraAttachment) {
                val roomInfo = AvRoomDataManager.get().currentRoomInfo
                // With no current room, count is left alone but the view is still refreshed below.
                roomInfo?.let { info ->
                    if (attachment.roomUid != info.uid) {
                        // Non-local return out of setupMoraFloatView, so an event for another room
                        // neither changes count nor refreshes the view.
                        return
                    }
                    // second 1 adds a running game, second 2 removes one
                    if (attachment.second == 1) {
                        count += 1
                    } else if (attachment.second == 2) {
                        count -= 1
                    }
                }
                // Example: count 0 and an event with second 1 gives 1, shows "1" and makes the
                // view visible; a later second 2 brings it back to 0 and hides it.
                setupMoraFloatView(count)
            }
        }
    }

    /**
     * The given value replaces the running count, so later events add to or subtract from it.
     */
    fun setupMoraFloatView(count: Int) {
        visibility = if (count > 0) VISIBLE else GONE
        gameCountTextView.text = count.toString()
        this.count = count
    }
}
