/*
 * Builds the "all" channel of the party-room message list. When child views are added, cached room
 * messages are fetched from IMNetEaseManager, passed through filterMessages, appended to the
 * shared list from getChatRoomMessages and handed to the adapter before a history query is issued.
 * filterMessages keeps or drops each message according to the custom attachment's first and second
 * codes, whether the current room's isScreen flag is set, the logged-in user's lucky-gift notice
 * setting and a sensitive-word check. shouldSkipMessage overrides a base-class hook with a
 * separate, smaller rule set.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel.all;

import android.content.Context;
import android.util.AttributeSet;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.BaseMessageChannelView;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.libcommon.utils.SensitiveWordsFilterNew;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import rankinglayout.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class AllMessageView extends BaseMessageChannelView {

    public AllMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing to the list when the cache is empty, but still checks whether to schedule the
     * delayed scroll.
     */
    private void loadHistoryMessages() {
        List<ChatRoomMessage> messages = IMNetEaseManager.get().getMessages();
        if (!ListUtils.isListEmpty(messages)) {
            List<ChatRoomMessage> filteredMessages = filterMessages(messages);
            getChatRoomMessages().addAll(filteredMessages);
            getMMessageAdapter().setNewData(getChatRoomMessages());
            // Scrolls to the index of the last filtered message.
            getMessageListView().scrollToPosition(filteredMessages.size() - 1);
        }
        RoomInfo info = AvRoomDataManager.get().getCurrentRoomInfo();
        // The one-second delayed scroll to the newest message is scheduled only when room info
        // exists and its id, as a string, differs from AppConfig.REFUSE_NOTICE.
        if (info != null && !AppConfig.REFUSE_NOTICE.equals(String.valueOf(info.getRoomId()))) {
            postDelayed(this::scrollToLatest, 1000);
        }
    }

    @Override
    public boolean shouldSkipMessage(ChatRoomMessage message) {
        // Only custom messages can be skipped. For example, first 2 with second 20 is skipped,
        // first 2 with second 21 is kept, and first 15 is always skipped.
        boolean skipMessage = false;
        if(message.getMsgType() == MsgTypeEnum.custom){
            // Assumes every custom-type message carries a CustomAttachment; any other attachment
            // type would throw ClassCastException here.
            CustomAttachment attachment = (CustomAttachment) message.getAttachment();
            if(attachment.getFirst() == 2){
                if(attachment.getSecond() != 21){
                    skipMessage = true;
                }
            }else if(attachment.getFirst() == 15){
                skipMessage = true;
            }
        }

        return skipMessage;
    }

    @Override
    public void addChildViews(Context context) {
        // The base setup runs first, then cached messages are shown, and only after that is the
        // history query issued.
        super.addChildViews(context);
        loadHistoryMessages();
        IMNetEaseManager.get().queryHistoryAllMessage();
    }

    @Override
    public List<ChatRoomMessage> filterMessages(List<? extends ChatRoomMessage> messages) {
        // Builds a new list in input order and leaves the input untouched.
        List<ChatRoomMessage> adds = new ArrayList<>();
        for (ChatRoomMessage message : messages) {
            if (message.getMsgType() == MsgTypeEnum.custom) {
                CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                // Drops attachments with first 998 and second -1, and any attachment with first
                // 15.
                if (((attachment.getFirst() == 998 && attachment.getSecond() == -1) || (attachment.getFirst() == 15))) {
                    continue;
                }
                // A lucky multi-gift is hidden only when cached user info exists, that user has
                // lucky-gift notices disabled, and the receiver uid is not the user. With no
                // cached user info the message is kept.
                if (attachment instanceof MultiGiftAttachment) {
                    MultiGiftAttachment attachment1 = (MultiGiftAttachment) attachment;
                    if (attachment1.getMultiGiftRecieveInfo().isLuckyGift()) {
                        if (CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo() != null && !CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo().isEnableLuckyGiftNotice()) {
                            if (!AvRoomDataManager.get().isMySelf(attachment1.getMultiGiftRecieveInfo().getUid())) {
                                // 不显示礼物通知
                                continue;
                            }
                        }
                    }
                }
                // Applies the same lucky-gift rule to single gifts, using the attachment's uid.
                if (attachment instanceof GiftAttachment) {
                    GiftAttachment attachment1 = (GiftAttachment) attachment;
                    if (attachment1.giftRecieveInfo.isLuckyGift()) {
                        if (CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo() != null && !CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo().isEnableLuckyGiftNotice()) {
                            if (!AvRoomDataManager.get().isMySelf(attachment1.uid)) {
                                continue;
                            }
                        }
                    }
                }
                // 屏蔽派对房提示
                if (AvRoomDataManager.get().getCurrentRoomInfo() != null && !AvRoomDataManager.get().getCurrentRoomInfo().isScreen()) {
                    // Reached only when room info exists and isScreen() is false. In that case
                    // custom messages with first 9, 3, 12 or 32 are dropped, whatever their second
                    // code.
                    if (attachment.getFirst() == 9 ||
                            attachment.getFirst() == 3 ||
                            attachment.getFirst() == 12 ||
                            attachment.getFirst() == 32) {
                        continue;
                    }
                }
            } else {
                // 屏蔽派对房提示
                if (AvRoomDataManager.get().getCurrentRoomInfo() != null && !AvRoomDataManager.get().getCurrentRoomInfo().isScreen()) {
                    // With the same room condition, plain text and image messages are dropped, so
                    // only other non-custom types such as notifications remain.
                    if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.image) {
                        continue;
                    }
                } else {
                    // This branch runs when there is no room info or isScreen() is true.
                    // Member-join notifications are hidden here.
                    if (message.getMsgType() == MsgTypeEnum.notification) {
                        if (message.getAttachment() instanceof ChatRoomNotificationAttachment) {
                            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
                            if (attachment.getType() == NotificationType.ChatRoomMemberIn) {
                                continue;
                            }
                        }
                    } else if (message.getMsgType() == MsgTypeEnum.text) {
                        // Text from other accounts is dropped if it contains a sensitive word. The
                        // user's own text and text with null content are always kept.
                        if (message.getContent() != null && !message.getFromAccount().equals(String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()))) {
                            if (SensitiveWordsFilterNew.isContainSensitiveWord(message)) {
                                continue;
                            }
                        }
                    }
                }
            }
            LogUtil.d("AllMessageView", "messages.size: " + adds.size());
            // Every message that passes all checks is added in its original order.
            adds.add(message);
        }
        return adds;
    }

}
