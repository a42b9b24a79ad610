/*
 * Message list view for the room chat. It decides which chat room messages are shown.
 * shouldSkipMessage keeps text, image, custom attachments whose first value is 1000, 1001, 30 or
 * 100043, and member-in notifications. filterMessages then narrows that set according to the
 * current room's isScreen flag. When its child views are added, it fills the adapter from the
 * messages IMNetEaseManager already holds and then asks that manager to query the full history.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel.chat

import android.content.Context
import android.util.AttributeSet
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.BaseMessageChannelView
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.libcommon.utils.SensitiveWordsFilterNew
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_framework.coremanager.CoreManager
import rankinglayout.AppConfig

class ChatMessageView : BaseMessageChannelView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        // Wraps scrollToLatest so it can be posted with a delay.
        private fun scrollToLatestMessage(view: ChatMessageView) {
            view.scrollToLatest()
        }
    }

    override fun shouldSkipMessage(message: ChatRoomMessage): Boolean {
        // Returns true for everything outside the kept kinds. For example, a member-in
        // notification is kept, while any other notification type is skipped.
        return !(message.msgType == MsgTypeEnum.text
                || message.msgType == MsgTypeEnum.image
                || (message.attachment as? CustomAttachment)?.let {
            it.first == 1000
        } ?: false
                || (message.attachment as? CustomAttachment)?.let {
            it.first == 1001
        } ?: false
                || (message.attachment as? CustomAttachment)?.let {
            it.first == 30
        } ?: false
                || (message.attachment as? CustomAttachment)?.let {
            it.first == 100043
        } ?: false
                || message.msgType == MsgTypeEnum.notification
                && message.attachment is ChatRoomNotificationAttachment
                && (message.attachment as ChatRoomNotificationAttachment).type == NotificationType.ChatRoomMemberIn)
    }

    override fun addChildViews(context: Context) {
        super.addChildViews(context)
        // The cached messages are shown before the history query is requested.
        loadHistoryMessages()
        IMNetEaseManager.get().queryHistoryAllMessage()
    }

    private fun loadHistoryMessages() {
        val messages = IMNetEaseManager.get().messages
        if (!ListUtils.isListEmpty(messages)) {
            val filteredMessages = filterMessages(messages!!)
            chatRoomMessages.addAll(filteredMessages)
            mMessageAdapter.setNewData(chatRoomMessages)
            // Scrolls to the index of the last filtered message.
            messageListView.scrollToPosition(filteredMessages.size - 1)
        }
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // The delayed scroll runs only when the current room id differs from AppConfig.lastRoomId.
        // With no room info, there is no scroll.
        if (roomInfo != null && AppConfig.lastRoomId != roomInfo.roomId.toString()) {
            postDelayed({ scrollToLatestMessage(this@ChatMessageView) }, 1000)
        }
    }

    override fun filterMessages(chatRoomMessages: List<ChatRoomMessage>): List<ChatRoomMessage> {
        val legalMessages: MutableList<ChatRoomMessage> = ArrayList()
        for (message in chatRoomMessages) {
            if (shouldSkipMessage(message)) continue
            // With no room info or with isScreen true, chat is shown, member-in notifications are
            // removed, and text from others that contains sensitive words is removed. The user's
            // own text is never checked.
            if (AvRoomDataManager.get().currentRoomInfo == null || AvRoomDataManager.get()
                    .currentRoomInfo?.isScreen == true
            ) {
                if (message.msgType == MsgTypeEnum.notification && message.attachment is ChatRoomNotificationAttachment && (message.attachment as ChatRoomNotificationAttachment).type == NotificationType.ChatRoomMemberIn) {
                    continue
                }
                // 判断是否包含敏感字符
                if (message.msgType == MsgTypeEnum.text && message.content != null && message.fromAccount != CoreManager.getCore(
                        IAuthCore::class.java
                    ).currentUid.toString() && SensitiveWordsFilterNew.isContainSensitiveWord(message)
                ) {
                    continue
                }
                legalMessages.add(message)
            } else {
                // 不是屏蔽房不显示聊天信息
                if (message.msgType == MsgTypeEnum.text || message.msgType == MsgTypeEnum.image) continue
                legalMessages.add(message)
            }
        }
        return legalMessages
    }
}
