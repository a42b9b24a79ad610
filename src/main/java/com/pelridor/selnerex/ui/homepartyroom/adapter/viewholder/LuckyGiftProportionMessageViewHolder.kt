/*
 * Shows a lucky-gift reward notice in a chat room. The congratulation line is built from the
 * attachment's nickname, gift name, count and proportion, and each of these values is highlighted.
 * One of two backgrounds is chosen by the star-light flag. Tapping the line opens the sender's
 * user card in UserIntroductionBottomSheetDialog, with the adapter's room action listener as its
 * delegate.
 */
package com.pelridor.selnerex.ui.homepartyroom.adapter.viewholder

import android.view.View
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.data.netease.LuckyGiftRewardNoticeMsgAttachment
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter
import com.pelridor.selnerex.utils.SpanUtils
import com.pelridor.xchat_framework.util.util.AccountUtils
import app.databinding.LuckyGiftRewardNoticeBinding
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog

class LuckyGiftProportionMessageViewHolder(private val binding: LuckyGiftRewardNoticeBinding) :
    BaseMessageViewHolder(binding.root) {

    private fun showUserCard(
        holder: LuckyGiftProportionMessageViewHolder,
        message: ChatRoomMessage,
        messageAdapter: MessageAdapter,
        v: View
    ) {
        // Any exception while building or filling the dialog is reported to CrashReport instead of
        // escaping the click.
        try {
            val sheetDialog = UserIntroductionBottomSheetDialog(
                holder.binding.root.context,
                AccountUtils.parseLong(message.fromAccount)
            )
            // The dialog is shown first and only then given the delegate and the account to
            // display.
            sheetDialog.show()
            sheetDialog.setUiDelegate(messageAdapter.roomActionListener)
            sheetDialog.updateForAccount(message.fromAccount)
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
        val attachment = chatRoomMessage.attachment as LuckyGiftRewardNoticeMsgAttachment
        val context = binding.root.context
        // The proportion goes through toLong, which drops any fraction, so 2.9 appears as "2".
        val string = context.getString(
            R.string.s_1730_congratulations_to_,
            attachment.nick,
            attachment.giftName,
            "" + attachment.giftNum,
            "" + attachment.proportion.toLong()
        )
        // The highlight pairs repeat the exact values used to format the string, so each one
        // matches text present in it. All four use the same color int.
        binding.contentText.text = SpanUtils.colorMultiple(
            string,
            Pair(attachment.nick, -200651),
            Pair(attachment.giftName, -200651),
            Pair("" + attachment.giftNum, -200651),
            Pair("" + attachment.proportion.toLong(), -200651)
        )
        // Star-light notices get their own background, and all other notices use the default
        // voice-room background.
        binding.contentText.setBackgroundResource(
            if (attachment.isStarLight) {
                R.drawable.bg_screen_in_voice_chat_room_star_light
            } else {
                R.drawable.bg_screen_in_voice_chat_room
            }
        )
        // The listener is replaced on every bind, so a tap always refers to the message bound
        // last.
        binding.contentText.setOnClickListener { v: View ->
            showUserCard(
                this,
                chatRoomMessage,
                messageAdapter,
                v
            )
        }
    }
}
