/*
 * Sends chat room messages through IMNetEaseManager and handles the asynchronous result. A null
 * message is only logged. On success, IIMRoomCoreClient clients get onSendRoomMessageSuccess, and
 * some custom types are added to the local list at once. On failure, the error is logged.
 */
package com.pelridor.xchat_core.im.room

import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore

/**
 * 房间IM消息事件
 */
class IMRoomCoreImpl : AbstractBaseCore(), IIMRoomCore {

    override fun sendMessage(message: ChatRoomMessage?) {
        message ?: run {
            LogUtil.i(TAG, "sendMessage message is null")
            return
        }
        // The callback gets a non-null result on success or a throwable on failure; clients
        // receive the original message, not the result.
        IMNetEaseManager.get().sendChatRoomMessage(message, false).subscribe { result: ChatRoomMessage?, throwable: Throwable? ->
            result?.run {
                notifyClients(IIMRoomCoreClient::class.java, "onSendRoomMessageSuccess", message)
                if (message.msgType == MsgTypeEnum.custom) {
                    // Custom messages are cast to CustomAttachment so that their first type code
                    // can be matched against the codes below.
                    val attachment = message.attachment as CustomAttachment
                    // 这些类型的消息发送成功后立即加入本地消息列表
                    if (attachment.first == 12
                        || attachment.first == 2
                        || attachment.first == 3
                        || attachment.first == 17
                        || attachment.first == 26
                        || attachment.first == 100070
                        || attachment.first == 28
                        || attachment.first == 32
                    ) {
                        IMNetEaseManager.get().addMessagesImmediately(message)
                    }
                }
            } ?: throwable?.let {
                LogUtil.e(TAG, it.message, it)
            }
        }
    }

    companion object {
        private const val TAG = "IMRoomCoreImpl"
    }

}
