/*
 * Builds the gift channel of the party-room message list. When child views are added, cached room
 * messages are filtered, appended to the shared list and shown, and then a gift-history query is
 * issued. shouldSkipMessage acts as an allow-list that skips everything except a few custom
 * attachment kinds. filterMessages applies that allow-list first, then removes more entries
 * according to the room's isScreen flag and the lucky-gift notice setting.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel.gift;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.BaseMessageChannelView;
import com.pelridor.xchat_core.im.custom.bean.BlindBoxGiftPrizingUserMessage;
import com.pelridor.xchat_core.im.custom.bean.BlindBoxGiftRaffleUserMessage;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class GiftMessageView extends BaseMessageChannelView {


    public GiftMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty cache leaves the list untouched. Otherwise the filtered messages are appended and
     * the view scrolls to the index of the last one.
     */
    private void loadHistoryMessages() {
        List<ChatRoomMessage> messages = IMNetEaseManager.get().getMessages();
        if (!ListUtils.isListEmpty(messages)) {
            List<ChatRoomMessage> filteredMessages = filterMessages(messages);
            getChatRoomMessages().addAll(filteredMessages);
            getMMessageAdapter().setNewData(getChatRoomMessages());
            getMessageListView().scrollToPosition(filteredMessages.size() - 1);
        }
    }

    @Override
    public boolean shouldSkipMessage(ChatRoomMessage attachment) {
        // Starts from skip, so every non-custom message and any custom code pair not matched below
        // is skipped.
        boolean shouldSkipMsg = true;
        if (attachment.getMsgType() == MsgTypeEnum.custom) {
            CustomAttachment customAttachment = (CustomAttachment) attachment.getAttachment();
            // Kept combinations are: a blind-box prizing message with first 3, a blind-box raffle
            // message with first 1004, 998/-1, 3/31 and 12/121. For example, 3/30 is skipped
            // unless the attachment is a blind-box prizing message.
            if (customAttachment instanceof BlindBoxGiftPrizingUserMessage && customAttachment.getFirst() == 3) {
                shouldSkipMsg = false;
            } else if (customAttachment instanceof BlindBoxGiftRaffleUserMessage && customAttachment.getFirst() == 1004) {
                shouldSkipMsg = false;
            } else if (customAttachment.getFirst() == 998 && customAttachment.getSecond() == -1) {
                shouldSkipMsg = false;
            } else if (customAttachment.getFirst() == 3 && customAttachment.getSecond() == 31) {
                shouldSkipMsg = false;
            } else if (customAttachment.getFirst() == 12
                    && customAttachment.getSecond() == 121 && customAttachment.getFirst() != 999) {
                shouldSkipMsg = false;
            }
        }
        return shouldSkipMsg;
    }

    @Override
    public void addChildViews(Context context) {
        // The base setup runs first, then cached messages are shown, and only after that is gift
        // history requested.
        super.addChildViews(context);
        loadHistoryMessages();
        IMNetEaseManager.get().queryHistoryGiftMessage();
    }

    @Override
    public List<ChatRoomMessage> filterMessages(List<? extends ChatRoomMessage> messages) {
        List<ChatRoomMessage> adds = new ArrayList<>();
        for (ChatRoomMessage message : messages) {
            // The allow-list runs before the other checks, so only the allowed custom kinds reach
            // the rules below.
            if (shouldSkipMessage(message)) {
                continue;
            }
            if (message.getMsgType() == MsgTypeEnum.custom) {
                CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                if (attachment.getFirst() == 15) {
                    continue;
                }
                // When room info exists and isScreen() is false, first codes 9, 3, 12 and 32 are
                // dropped even if the allow-list admitted them. For example, 3/31 and 12/121
                // disappear in that case.
                if (AvRoomDataManager.get().getCurrentRoomInfo() != null && !AvRoomDataManager.get().getCurrentRoomInfo().isScreen()) {
                    if (attachment.getFirst() == 9 ||
                            attachment.getFirst() == 3 ||
                            attachment.getFirst() == 12 ||
                            attachment.getFirst() == 32) {
                        continue;
                    }
                }
                // A lucky multi-gift is hidden when cached user info exists, that user has
                // lucky-gift notices disabled, and the receiver is someone else.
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
                // Applies the same lucky-gift rule to single gifts, keyed on the attachment's uid.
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
            } else {
                // 屏蔽派对房提示
                if (AvRoomDataManager.get().getCurrentRoomInfo() != null && !AvRoomDataManager.get().getCurrentRoomInfo().isScreen()) {
                    if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.image) {
                        continue;
                    }
                }
            }
            // Survivors are kept in their original order in a new list.
            adds.add(message);
        }
        return adds;
    }}
