/*
 * Turns a lucky-gift win into a reward notice in the current chat room, shown as a custom chat
 * room message. The two extension overloads on the room presenter both build the attachment, wrap
 * it in a message for the current room's id, send it through IMNetEaseManager and add it to the
 * local message list straight away. The send subscription goes into the presenter's
 * compositeDisposable, and its success and error results are ignored.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.selnerex.data.netease.LuckyGiftRewardNoticeMsgAttachment
import com.pelridor.selnerex.utils.observeOnMainThread
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.model.LuckyGiftFullBannerMessage
import com.pelridor.xchat_core.model.LuckyGiftMessage
import io.reactivex.rxkotlin.addTo

/**
 * 如果幸运礼物爆奖倍数小于 250 倍，展示一条本地公屏消息
 */
fun PriteRixRoomPresenter.sendLocalScreenMsgOfLuckyGift(luckyGiftMessage: LuckyGiftMessage) {
    // A proportion of 249 posts the notice; 250 or more posts nothing here.
    if (luckyGiftMessage.proportion < 250) {
        LuckyGiftRewardNoticeMsgAttachment(999, -1).apply {
            setNick(luckyGiftMessage.nick)
            setAmount(luckyGiftMessage.outputGold)
            setProportion(luckyGiftMessage.proportion)
        }.let { attachment ->
            ChatRoomMessageBuilder.createChatRoomCustomMessage(
                AvRoomDataManager.get().currentRoomInfo?.roomId.toString(),
                attachment
            ).apply {
                setAttachment(attachment)
            }
        }.let { message ->
            IMNetEaseManager.get()
                .sendChatRoomMessage(message, false)
                .observeOnMainThread(success = {}, error = {})
                .addTo(compositeDisposable)

            // Runs right after the send is started, so the notice is listed locally whatever the
            // send's outcome.
            IMNetEaseManager.get().addMessagesImmediately(message)
        }
    }
}

/**
 * Unlike the LuckyGiftMessage overload, this one has no proportion check, so every full-banner
 * message posts a notice.
 */
fun PriteRixRoomPresenter.sendLocalScreenMsgOfLuckyGift(luckyGiftFullBannerMessage: LuckyGiftFullBannerMessage) {
    LuckyGiftRewardNoticeMsgAttachment(999, -1).apply {
        setNick(luckyGiftFullBannerMessage.nick)
        setAmount(luckyGiftFullBannerMessage.outputGold)
        setProportion(luckyGiftFullBannerMessage.proportion)
    }.let { attachment ->
        ChatRoomMessageBuilder.createChatRoomCustomMessage(
            AvRoomDataManager.get().currentRoomInfo?.roomId.toString(),
            attachment
        ).apply {
            setAttachment(attachment)
        }
    }.let { message ->
        IMNetEaseManager.get()
            .sendChatRoomMessage(message, false)
            .observeOnMainThread(success = {}, error = {})
            .addTo(compositeDisposable)

        IMNetEaseManager.get().addMessagesImmediately(message)
    }
}
