/*
 * Binds a chat row for a VIP mic message by casting its attachment to VipMicMessageAttachment and
 * showing that attachment's msg text; any other attachment type makes the cast throw.
 */
package com.pelridor.selnerex.ui.homepartyroom.adapter.viewholder

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter
import com.pelridor.xchat_core.im.custom.bean.VipMicMessageAttachment
import app.databinding.RoomChatVipMicUpMessageBinding

class VipMicMessageViewHolder(private val binding: RoomChatVipMicUpMessageBinding) : BaseMessageViewHolder(binding.root) {

    override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
        val attachment = chatRoomMessage.attachment as VipMicMessageAttachment
        binding.textView.text = attachment.msg
    }
}
