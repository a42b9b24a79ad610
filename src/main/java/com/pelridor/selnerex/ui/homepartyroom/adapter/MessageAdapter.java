/*
 * Renders a party room's chat messages as list rows and opens a user profile sheet when a row or a
 * name in it is tapped. getItemViewType asks BaseMessageViewHolder for a type per message, and
 * onCreateDefViewHolder builds the matching holder. convert then lets holders of types 1 to 12
 * bind themselves; every other type uses one shared fallback layout, which is first reset to a
 * hidden state and then filled by the message type and, for custom messages, by the attachment's
 * first code. Taps read the message back from the view tag and resolve a user id in onClick.
 * Binding errors are caught and sent to the crash reporter so that the list keeps drawing.
 */
package com.pelridor.selnerex.ui.homepartyroom.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.view.ChatMessageBubbleLayout;
import com.netease.nim.uikit.view.ChatMessageBubbleUIModel;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.adapter.viewholder.BaseMessageViewHolder;
import com.pelridor.selnerex.ui.user.FamilyView;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.utils.SpanUtils;
import com.pelridor.xchat_core.gift.GiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.BlindBoxGiftPrizingUserMessage;
import com.pelridor.xchat_core.im.custom.bean.BlindBoxGiftRaffleUserMessage;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.CustomFullServiceAttachment;
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomCPUpMicAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomConstellationRewardAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomKitOutAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMoraAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomPkFullAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomPkResultAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomRoomMemberAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomTipAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomTurntableAttachment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.nim.bean.CustomFullService;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.AccountUtils;
import com.pelridor.xchat_framework.util.util.LanguageUtils;
import com.pelridor.xchat_framework.util.util.SpannableStringUtils;
import com.pelridor.xchat_framework.util.util.StringUtils3;
import com.pelridor.xchat_framework.widget.EmojiTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rankinglayout.AppConfig;
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog;

/**
 * One adapter instance is the click listener for every bubble and root view in fallback rows.
 * Because views are recycled, the message each click belongs to is not held here: it is read back
 * from the tapped view's tag.
 */
public class MessageAdapter extends BaseQuickAdapter<ChatRoomMessage, BaseMessageViewHolder> implements View.OnClickListener {

    /**
     * Passed unchanged to every UserIntroductionBottomSheetDialog opened from a row tap or a
     * clickable name. It holds whatever setRoomActionListener last stored, so it should be set
     * before taps happen if the dialogs need it.
     */
    public UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate roomActionListener;
    /**
     * This span is shared by the whole adapter. setKitOutMessage attaches it directly only to the
     * admin phrase, and gives the kicked name a new span of the same colour, because one span
     * object can cover only one range per Spannable.
     */
    ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor("#FED700"));

    /**
     * A layout id of 0 is passed because no single layout is inflated here. onCreateDefViewHolder
     * builds each row from its view type.
     */
    public MessageAdapter() {
        super(0);
    }

    @Override
    protected BaseMessageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The holder factory picks the row layout from viewType, the value that getItemViewType
        // below returned for the item.
        return BaseMessageViewHolder.Companion.createViewHolder(parent, viewType);
    }

    @Override
    public void setNewData(List<ChatRoomMessage> data) {
        // Forwards to the base class unchanged, which replaces the whole list.
        super.setNewData(data);
    }

    //绑定holder
    @Override
    protected void convert(BaseMessageViewHolder holder, ChatRoomMessage message) {
        // These child ids are registered on every row, whatever its type, so the base adapter's
        // item-child click callback can report taps on the welcome, invite, notice, image and
        // room-task views.
        holder.addOnClickListener(R.id.welcome_text_view)
                .addOnClickListener(R.id.invite_fans_text_view)
                .addOnClickListener(R.id.notice_image_view)
                .addOnClickListener(R.id.content_image_view)
                .addOnClickListener(R.id.room_task_to_complete_details_text_view);
        // A null item skips all binding, so a recycled row keeps whatever it showed before.
        if (message != null) {
            // Types 1 to 12 have dedicated holders that bind themselves from the message and this
            // adapter. Every other type falls through to the generic layout handled below.
            switch (holder.getItemViewType()) {
                // 这些类型由 holder 自行绑定
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    holder.bind(message, this);
                    break;
                default:
                    // The whole fallback bind is wrapped in a try block. A bad cast or a missing
                    // view in one message is reported and that row stays partly bound, and the
                    // list does not crash.
                    try {
                        FrameLayout layoutRoot = holder.getView(R.id.item_room_chat_message_panel_root_container);
                        TextView tvInviteFans = holder.getView(R.id.invite_fans_text_view);
                        EmojiTextView tvGameContent = holder.getView(R.id.item_room_chat_message_panel_game_tv_content);
                        EmojiTextView tvTextContent = holder.getView(R.id.item_room_chat_message_panel_text_text_message_content_text_view);
                        EmojiTextView tvNick = holder.getView(R.id.nickname_text_view);
                        View llMora = holder.getView(R.id.ll_mora);
                        View ivNewUserMsgIcon = holder.getView(R.id.iv_new_user_msg_icon);
                        ImageView ivAssistant = holder.getView(R.id.assistant_image_view);
                        ImageView ivRole = holder.getView(R.id.room_role);
                        ImageView ivSeatUserAvatar = holder.getView(R.id.avatar_circle_image_view);
                        ImageView ivNewUser = holder.getView(R.id.iv_new_user);
                        LevelView levelSeatMsg = holder.getView(R.id.level_view_msg_view);
                        FamilyView fv_family = holder.getView(R.id.fv_family);
                        ChatMessageBubbleLayout bubbleGuiGiftMessage = holder.getView(R.id.game_chat_message_bubble_layout);
                        ChatMessageBubbleLayout bubbleFaceTextContent = holder.getView(R.id.item_room_chat_content_panel_face_chat_content_bubble_layout);
                        ChatMessageBubbleLayout bubbleTextContent = holder.getView(R.id.text_message_chat_message_bubble_layout);
                        View contentSenderMedalList = holder.getView(R.id.message_sender_medal_column_container);
                        View itemRoomChatContentPanelRoomTaskToCompleteTipsContainer = holder.getView(R.id.item_room_chat_content_panel_room_task_to_complete_tips_container);
                        // Padding is set on every bind, 12dp horizontally and 8dp vertically,
                        // because a recycled row may have changed it.
                        bubbleFaceTextContent.setPadding(ScreenUtil2.INSTANCE.getDp12Px(), ScreenUtil2.INSTANCE.getDp8Px(), ScreenUtil2.INSTANCE.getDp12Px(), ScreenUtil2.INSTANCE.getDp8Px());
                        bubbleTextContent.setPadding(ScreenUtil2.INSTANCE.getDp12Px(), ScreenUtil2.INSTANCE.getDp8Px(), ScreenUtil2.INSTANCE.getDp12Px(), ScreenUtil2.INSTANCE.getDp8Px());
                        // Resets the card to the default background. The lucky-bag, mora and
                        // activity setters may bind a different one later in this same call.
                        bubbleGuiGiftMessage.bind(R.drawable.new_room_message_bg);
                        tvGameContent.setTextColor(mContext.getResources().getColor(R.color.white));
                        // The message is stored as the tag of each clickable container, and
                        // onClick casts the tag back, so tag and listener must always be set
                        // together.
                        bubbleFaceTextContent.setTag(message);
                        bubbleGuiGiftMessage.setTag(message);
                        bubbleTextContent.setTag(message);
                        layoutRoot.setTag(message);
                        bubbleFaceTextContent.setOnClickListener(this);
                        bubbleGuiGiftMessage.setOnClickListener(this);
                        bubbleTextContent.setOnClickListener(this);
                        layoutRoot.setOnClickListener(this);
                        // Every optional view is hidden before any content is set. Without this a
                        // recycled row would keep the avatar, level, medals or mora panel of an
                        // earlier message; each setter then shows only what it needs. The card
                        // bubble is the one view left visible by default.
                        tvNick.setVisibility(View.GONE);
                        ivRole.setVisibility(View.GONE);
                        levelSeatMsg.seat.setVisibility(View.GONE);
                        itemRoomChatContentPanelRoomTaskToCompleteTipsContainer.setVisibility(View.GONE);
                        bubbleTextContent.setVisibility(View.GONE);
                        levelSeatMsg.setVisibility(View.GONE);
                        tvTextContent.setVisibility(View.GONE);
                        ivNewUserMsgIcon.setVisibility(View.GONE);
                        bubbleFaceTextContent.setVisibility(View.GONE);
                        bubbleGuiGiftMessage.setVisibility(View.VISIBLE);

                        ivAssistant.setVisibility(View.GONE);
                        ivSeatUserAvatar.setVisibility(View.GONE);
                        fv_family.setVisibility(View.GONE);
                        contentSenderMedalList.setVisibility(View.GONE);
                        llMora.setVisibility(View.GONE);
                        tvGameContent.setVisibility(View.GONE);
                        tvInviteFans.setVisibility(View.GONE);
                        ivNewUser.setVisibility(View.GONE);
                        // Tip messages show their raw content in the game text view. Custom
                        // messages go to the attachment dispatcher. Any other type leaves only the
                        // empty card bubble showing.
                        switch (message.getMsgType()) {
                            case tip:
                                bubbleGuiGiftMessage.setVisibility(View.VISIBLE);
                                setTextMessage(message, tvGameContent);
                                break;
                            case custom:
                                bubbleGuiGiftMessage.setVisibility(View.VISIBLE);
                                setCustomMessage(message, tvGameContent, contentSenderMedalList, ivAssistant, levelSeatMsg, ivNewUserMsgIcon, bubbleGuiGiftMessage,
                                        tvNick, ivRole, ivSeatUserAvatar, fv_family, llMora, tvInviteFans, itemRoomChatContentPanelRoomTaskToCompleteTipsContainer);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                    }
                    break;
            }
        }
    }

    /**
     * 自定义消息
     *
     * @param message          消息
     * @param card             消息文本
     * @param medalView        勋章栏
     * @param assistantImg     小秘书图标
     * @param levelView        等级view
     * @param ivNewUserMsgIcon 新人图标
     * @param bubbleGuiGift    卡片
     */
    private void setCustomMessage(ChatRoomMessage message, EmojiTextView card, View medalView, ImageView assistantImg,
                                  LevelView levelView, View ivNewUserMsgIcon, ChatMessageBubbleLayout bubbleGuiGift,
                                  EmojiTextView nickView, ImageView roleView, ImageView avatarView, FamilyView fv_family,
                                  View llMora, TextView tvInviteFans, View itemRoomChatContentPanelRoomTaskToCompleteTipsContainer) {
        // Assumes every custom attachment is a CustomAttachment. A different class throws a
        // ClassCastException here, which the catch in convert reports.
        CustomAttachment customAttachment = (CustomAttachment) message.getAttachment();
        // The first code picks the renderer. Several setters cast the attachment to a specific
        // subclass, so each code must arrive with its matching attachment class. Codes not listed
        // leave the row as convert reset it: an empty card and nothing else.
        switch (customAttachment.getFirst()) {
            case 2:
                setTipMessage(card, (RoomTipAttachment) customAttachment);
                break;
            case 15:
                // Code 15 hides even the card, so the row shows none of the fallback views.
                bubbleGuiGift.setVisibility(View.GONE);
                break;
            case 26:
                setScreenMessage(card, customAttachment);
                break;
            case 28:
                setCpUpMicMessage(card, customAttachment);
                break;
            case 1000:
                // The tag records which of the two task states (1000 to do, 1001 done) this shared
                // container now holds. Both states reuse the same container and text view.
                itemRoomChatContentPanelRoomTaskToCompleteTipsContainer.setTag(1000);
                setTaskToCompleteMessage(card, itemRoomChatContentPanelRoomTaskToCompleteTipsContainer, bubbleGuiGift);
                break;
            case 1001:
                itemRoomChatContentPanelRoomTaskToCompleteTipsContainer.setTag(1001);
                setTaskCompletedMessage(card, itemRoomChatContentPanelRoomTaskToCompleteTipsContainer, bubbleGuiGift);
                break;
            case 100011:
                setMoraMessage(card, medalView, llMora, message, bubbleGuiGift, nickView, avatarView);
                break;
            case 100016:
                setPkResultMessage(card, customAttachment);
                break;
            case 100017:
                setRoomMemberMessage(card, customAttachment);
                break;
            case 100022:
                setTurntableCreateMessage(card, customAttachment);
                break;
            case 100025:
                setTurntableCloseMessage(card, customAttachment);
                break;
            case 100027:
                setTurntableWinMessage(card, customAttachment);
                break;
            case 100030:
                setActivityMessage(card, message, bubbleGuiGift);
                break;
            case 100038:
                setCreateLuckyBagMessage(message, assistantImg, medalView, card, levelView, ivNewUserMsgIcon, bubbleGuiGift, nickView, roleView, avatarView, fv_family);
                break;
            case 100041:
                setConstellationRewardMessage(card, message);
                break;
            case 100043:
                setInviteUsersMessage(message, card, bubbleGuiGift, tvInviteFans);
                break;
            case 100070:
                setKitOutMessage(card, customAttachment);
                break;
            default:
                break;
        }
    }


    /**
     * 踢人消息
     */
    private void setKitOutMessage(EmojiTextView card, CustomAttachment customAttachment) {
        // From here the kicked user is the first name in the text and the admin is at the end, and
        // each is a separate clickable range.
        RoomKitOutAttachment attachment = (RoomKitOutAttachment) customAttachment;

        // A null kicked name becomes empty, which makes its span range empty. If setSpan fails on
        // that range, the catch below reports it and the text is still shown.
        String nick1 = attachment.getKitOutName() == null ? "" : attachment.getKitOutName();
        String nick2 = mContext.getString(R.string.s_s_has_been_kicked_out_of_the_room_by_the_room_admin_1);
        String nick3;
        if (attachment.isOwner()) {
            nick3 = mContext.getString(R.string.s_s_has_been_kicked_out_of_the_room_by_the_room_owner_2, attachment.getAdminName());
        } else {
            nick3 = mContext.getString(R.string.s_s_has_been_kicked_out_of_the_room_by_the_room_admin_2, attachment.getAdminName());
        }

        // Spans are placed by length. The kicked name covers [0, nick1.length()) and the admin
        // phrase covers the last nick3.length() characters. For example, nick1 "Ann" (3), a
        // 10-character middle and an 8-character nick3 give a length of 21, with spans [0,3) and
        // [13,21). The second span covers the whole formatted phrase, not only the admin name.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(nick1 + nick2 + nick3);
        // Tapping the kicked name opens the profile sheet for getBeKickedUid. An id that
        // AccountUtils.toLong cannot handle, or a failure in the dialog, is caught and reported,
        // not thrown.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    UserIntroductionBottomSheetDialog prettyDialog = new UserIntroductionBottomSheetDialog(mContext, AccountUtils.toLong(attachment.getBeKickedUid()), (UserInfo) null);
                    prettyDialog.show();
                    prettyDialog.setUiDelegate(roomActionListener);
                    prettyDialog.updateForAccount(attachment.getBeKickedUid());
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }

            // Removes the underline a link would normally get, so the name looks like coloured
            // text.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.linkColor = 0;
            }
        };
        // Same behaviour as the span above, but it opens the profile of the acting admin or owner
        // through getUid.
        ClickableSpan adminAccountClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    UserIntroductionBottomSheetDialog prettyDialog = new UserIntroductionBottomSheetDialog(mContext, AccountUtils.toLong(attachment.getUid()), (UserInfo) null);
                    prettyDialog.show();
                    prettyDialog.setUiDelegate(roomActionListener);
                    prettyDialog.updateForAccount(attachment.getUid());
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.linkColor = 0;
            }
        };

        // Both clickable spans are placed first, then the colour spans over the same two ranges.
        // If any setSpan throws, the spans added before it stay and the rest are skipped.
        try {
            spanBuilder.setSpan(clickableSpan, 0, nick1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(adminAccountClickSpan, spanBuilder.length() - nick3.length(), spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A fresh span with the shared colour is used here. Attaching highlightSpan itself to
            // both ranges would only move it to the later range.
            spanBuilder.setSpan(new ForegroundColorSpan(highlightSpan.getForegroundColor()), 0, nick1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(highlightSpan, spanBuilder.length() - nick3.length(), spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("messageAdapter 692 catch failed: " + e.getLocalizedMessage()));
        }

        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight colour stops a coloured block from flashing over the pressed name.
        card.setHighlightColor(Color.TRANSPARENT);
        card.setMovementMethod(LinkMovementMethod.getInstance());
        card.setText(spanBuilder);
        card.setVisibility(View.VISIBLE);
    }

    /**
     * 创建福袋消息
     *
     * @param bubbleFaceTextContent 小秘书图标
     * @param medalView             勋章栏
     * @param card                  消息文本
     * @param levelView             等级view
     * @param ivNewUserMsgIcon      新人图标
     * @param bubbleGuiGift         卡片
     * @param nickView              昵称
     * @param roleView              房间身份图标
     * @param assistantImg          发送者头像
     * @param fv_family             家族
     */
    private void setCreateLuckyBagMessage(ChatRoomMessage message, ImageView bubbleFaceTextContent, View medalView, EmojiTextView card,
                                          LevelView levelView, View ivNewUserMsgIcon, ChatMessageBubbleLayout bubbleGuiGift,
                                          EmojiTextView nickView, ImageView roleView, ImageView assistantImg, FamilyView fv_family) {
        // At the call site this first ImageView is the assistant icon and the parameter named
        // assistantImg is the seat avatar. The URL from AppConfig for the sender account is loaded
        // into the icon only when it is non-empty; otherwise the icon stays hidden.
        String avatarApi = AppConfig.getAvatarUrl(message.getFromAccount());
        if (!TextUtils.isEmpty(avatarApi)) {
            bubbleFaceTextContent.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(mContext, avatarApi, ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp38Px(), ScreenUtil2.INSTANCE.getDp38Px(), bubbleFaceTextContent);
        }
        card.setVisibility(View.VISIBLE);
        medalView.setVisibility(View.VISIBLE);
        String nick = mContext.getResources().getString(R.string.room_me);
        assistantImg.setVisibility(View.VISIBLE);
        // These defaults mean "no data": level -1, VIP 0, no medals, no pretty number, family type
        // -1. With them the level and family views below stay hidden.
        int experLevel = -1;
        int vipGrade = 0;
        List medalList = null;
        boolean prettyNo = false;
        String newUser = "";
        int identity = 0;
        int familyType = -1;
        String familyName = "";
        // A message with no chat-room extension is taken as the local user's own message, so all
        // sender data comes from the cached login user. If that cache is empty, the sender shows
        // as the default "me" text with the no-data defaults.
        if (message.getChatRoomMessageExtension() == null) {
            UserInfo mine = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (mine != null) {
                String myNick = mine.getNick();
                ImageLoadUtils.loadAvatar(mContext, mine.getAvatar(), assistantImg);
                nick = TextUtils.isEmpty(myNick) ? mContext.getResources().getString(R.string.room_me) : myNick;
                experLevel = mine.getExperLevel();
                vipGrade = mine.getRealVipGrade();
                medalList = mine.getWear();
                prettyNo = mine.isHasPrettySelnerexNo();
                newUser = mine.isNewUser() ? "new" : "";
                // Only the role comes from the message here. The Integer cast assumes memberType
                // is stored as an Integer.
                if (message.getRemoteExtension() != null && message.getRemoteExtension().get("memberType") != null) {
                    identity = ((Integer) message.getRemoteExtension().get("memberType")).intValue();
                }
                familyType = mine.getNameplate();
                familyName = mine.getFamilyName();
            }
        } else {
            // Sender data is read in order from the sender and remote extensions. The first
            // missing key that gets unboxed, such as a null userPrettyNo cast to boolean, throws
            // and skips everything after it. Values already read are kept, and the exception is
            // reported.
            try {
                if (message.getChatRoomMessageExtension() != null) {
                    nick = message.getChatRoomMessageExtension().getSenderNick();
                    ImageLoadUtils.loadAvatar(mContext, message.getChatRoomMessageExtension().getSenderAvatar(), assistantImg);
                    experLevel = (int) message.getChatRoomMessageExtension().getSenderExtension().get("experLevel");
                    newUser = (String) message.getChatRoomMessageExtension().getSenderExtension().get("is_new_user");

                    // vipGradeV2 is preferred. vipGrade is read only when V2 is absent, and VIP
                    // stays 0 when neither key exists.
                    if (message.getRemoteExtension().containsKey("vipGradeV2")) {
                        vipGrade = (int) message.getRemoteExtension().get("vipGradeV2");
                    } else if (message.getRemoteExtension().containsKey("vipGrade")) {
                        vipGrade = (int) message.getRemoteExtension().get("vipGrade");
                    }
                    prettyNo = (boolean) message.getRemoteExtension().get("userPrettyNo");
                    medalList = (List) message.getRemoteExtension().get("userMedal");
                    if (message.getRemoteExtension().containsKey("user_family_type")) {
                        familyType = (int) message.getRemoteExtension().get("user_family_type");
                        familyName = (String) message.getRemoteExtension().get("user_family_name");
                    }
                    // A missing memberType gives role 0, so the role icon stays hidden.
                    identity = message.getRemoteExtension().get("memberType") == null ? 0 : (int) message.getRemoteExtension().get("memberType");
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }

        // Role 1 and role 2 each get their own icon. Any other role keeps the icon hidden from the
        // reset in convert.
        if (identity == 1) {
            roleView.setVisibility(View.VISIBLE);
            roleView.setImageResource(R.drawable.homeowner);
        } else if (identity == 2) {
            roleView.setVisibility(View.VISIBLE);
            roleView.setImageResource(R.drawable.administrators);
        }

        // The family badge needs both a non-negative type and a non-empty name. Either one alone
        // shows nothing.
        if (familyType >= 0 && !TextUtils.isEmpty(familyName)) {
            fv_family.setVisibility(View.VISIBLE);
            fv_family.setType(familyType);
            fv_family.setName(familyName);
        }

        // Any non-empty new-user value shows the icon. The local-user path sets "new" from
        // isNewUser, and the remote path uses whatever string is_new_user holds.
        ivNewUserMsgIcon.setVisibility(TextUtils.isEmpty(newUser) ? View.GONE : View.VISIBLE);
        // The level view appears if any one signal is present. For example, level -1, VIP 0, no
        // medals and no pretty number hide it, while VIP 3 alone shows it.
        if (experLevel > 0 || vipGrade > 0 || !ListUtils.isListEmpty(medalList) || prettyNo) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setExperLevel(experLevel);
            levelView.setMedal(medalList);
            levelView.setVipLevel(vipGrade);
            levelView.hideIdText(prettyNo, false);
        } else {
            levelView.setVisibility(View.GONE);
        }

        // Locale text direction lets right-to-left languages lay out the fixed lucky-bag text
        // correctly.
        card.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        card.setContent(mContext.getString(R.string.create_lucky_bag_tips));
        SpannableStringBuilder spannable = new SpannableStringBuilder(nick);
        ForegroundColorSpan fontColorSpan;
        // A positive VIP grade changes two things together: the nickname colour and the card
        // background taken from getVipBackground. Without VIP both go back to defaults, which also
        // clears a VIP background left on a recycled row.
        if (vipGrade > 0) {
            fontColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFFFD82E));
            try {
                bubbleGuiGift.bind(getVipBackground(vipGrade));
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        } else {
            fontColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_color_11_transparent_54));
            bubbleGuiGift.bind(R.drawable.new_room_message_bg);
        }
        try {
            // Only the nickname view gets the coloured name. The card holds the fixed lucky-bag
            // text set above.
            spannable.setSpan(fontColorSpan, 0, nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nickView.setContent(spannable);
            nickView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("setChatRoomCustomCreateLuckyBagMsg catch failed: " + e.getLocalizedMessage()));
        }
    }

    /**
     * 按VIP等级取消息卡片背景
     */
    private int getVipBackground(int vipGrade) {
        // Grades 2 to 8 each have their own drawable. Every other value, including 1 and anything
        // above 8, falls back to bg_vip_1. This file only calls it when vipGrade > 0.
        switch (vipGrade) {
            case 2:
                return R.drawable.bg_vip_2;
            case 3:
                return R.drawable.bg_vip_3;
            case 4:
                return R.drawable.bg_vip_4;
            case 5:
                return R.drawable.bg_vip_5;
            case 6:
                return R.drawable.bg_vip_6;
            case 7:
                return R.drawable.bg_vip_7;
            case 8:
                return R.drawable.bg_vip_8;
            default:
                return R.drawable.bg_vip_1;
        }
    }

    /**
     * 房间公屏开关提示
     */
    private void setScreenMessage(EmojiTextView card, CustomAttachment element) {
        // The second code chooses between the "opened" text (261) and the "closed" text (262),
        // each placed after the system-message prefix, and only that prefix is coloured. For any
        // other code no text is set here, yet the view is still made visible.
        if (261 == element.getSecond()) {
            String prefix = mContext.getString(R.string.room_sys_message);
            String suffix = mContext.getString(R.string.room_open_screen_tips);
            String remind = prefix + suffix;
            card.setText(SpanUtils.INSTANCE.colorSubstring(remind, prefix, -6314835));
        } else if (262 == element.getSecond()) {
            String prefix = mContext.getString(R.string.room_sys_message);
            String suffix = mContext.getString(R.string.room_close_screen_tips);
            String remind = prefix + suffix;
            card.setText(SpanUtils.INSTANCE.colorSubstring(remind, prefix, -6314835));
        }
        card.setVisibility(View.VISIBLE);
    }

    /**
     * 等级任务进行中
     *
     * @param card                         任务标题
     * @param tasksCompletedTipsButtonView 任务按钮
     * @param bubbleGuiGift                卡片
     */
    private void setTaskToCompleteMessage(EmojiTextView card, View tasksCompletedTipsButtonView, ChatMessageBubbleLayout bubbleGuiGift) {
        // Task rows swap the card and text for the task container. The text view is found inside
        // the container, so the container's layout must include
        // room_task_to_complete_tips_text_view.
        bubbleGuiGift.setVisibility(View.GONE);
        card.setVisibility(View.GONE);
        tasksCompletedTipsButtonView.setVisibility(View.VISIBLE);
        final AppCompatTextView tasksCompleteTipsTextView = tasksCompletedTipsButtonView.findViewById(R.id.room_task_to_complete_tips_text_view);
        tasksCompleteTipsTextView.setText(mContext.getString(R.string.completing_room_task_will_get_free_gifts));
    }

    /**
     * 等级任务完成
     *
     * @param card                         任务标题
     * @param tasksCompletedTipsButtonView 任务按钮
     * @param bubbleGuiGift                卡片
     */
    private void setTaskCompletedMessage(EmojiTextView card, View tasksCompletedTipsButtonView, ChatMessageBubbleLayout bubbleGuiGift) {
        bubbleGuiGift.setVisibility(View.GONE);
        card.setVisibility(View.GONE);
        tasksCompletedTipsButtonView.setVisibility(View.VISIBLE);
        final AppCompatTextView tasksCompleteTipsTextView = tasksCompletedTipsButtonView.findViewById(R.id.room_task_to_complete_tips_text_view);
        tasksCompleteTipsTextView.setText(mContext.getString(R.string.congratulations_you_have_completed_the_room_level_task));
    }

    /**
     * 房间管理员添加通知
     */
    private void setRoomMemberMessage(EmojiTextView card, CustomAttachment element) {
        RoomRoomMemberAttachment element1 = (RoomRoomMemberAttachment) element;
        // Only operation 2 produces text. Other operations leave the card hidden. Inside operation
        // 2, types other than 4 and 1 show the card without setting any new text.
        if (2 == element1.getOperation()) {
            card.setVisibility(View.VISIBLE);
            String passiveNick = element1.getPassiveNick();
            // 被设置为管理员
            if (4 == element1.getType()) {
                String remind = mContext.getString(R.string.room_member_add, passiveNick);
                // Type 4: the passive user was made an admin, and only that name is coloured.
                card.setText(SpanUtils.INSTANCE.colorSubstring(remind, passiveNick, -76032));

                // 管理员添加房管
            } else if (1 == element1.getType()) {
                String nick = element1.getNick();
                String remind = mContext.getString(R.string.room_admin_add_member, nick, passiveNick);
                // Type 1: one user added another. Both names are given the same colour through
                // colorTwoSubstrings.
                card.setText(SpanUtils.INSTANCE.colorTwoSubstrings(remind, nick, -76032, passiveNick, -76032));
            }
        }
    }

    /**
     * 房间PK结果
     */
    private void setPkResultMessage(EmojiTextView card, CustomAttachment element) {
        RoomPkResultAttachment element1 = (RoomPkResultAttachment) element;
        String tip;
        // Types 0, 1 and 2 pick the result string. Each one embeds the same "ID: " prefix, so
        // selnerexNo 12345 becomes "ID: 12345". Other types leave the text untouched but still show
        // the card.
        if (0 == element1.getType()) {
            tip = "ID: " + element1.getSelnerexNo();
            String prefix = mContext.getString(R.string.room_sys_message);
            String suffix = mContext.getString(R.string.pk_result_0, tip);
            String remind = prefix + suffix;
            card.setText(SpanUtils.INSTANCE.colorSubstring(remind, prefix, -6314835));
        } else if (1 == element1.getType()) {
            tip = "ID: " + element1.getSelnerexNo();
            String prefix = mContext.getString(R.string.room_sys_message);
            String suffix = mContext.getString(R.string.pk_result_1, tip);
            String remind = prefix + suffix;
            card.setText(SpanUtils.INSTANCE.colorSubstring(remind, prefix, -6314835));
        } else if (2 == element1.getType()) {
            tip = "ID: " + element1.getSelnerexNo();
            String prefix = mContext.getString(R.string.room_sys_message);
            String suffix = mContext.getString(R.string.pk_result_2, tip);
            String remind = prefix + suffix;
            card.setText(SpanUtils.INSTANCE.colorSubstring(remind, prefix, -6314835));
        }
        // The card is shown for every PK type, including types that set no text.
        card.setVisibility(View.VISIBLE);
    }

    /**
     * 活动消息 系统
     */
    private void setActivityMessage(EmojiTextView card, ChatRoomMessage message, ChatMessageBubbleLayout bubbleGuiGift) {
        // A null attachment returns before the background is bound, so the card keeps the default
        // background with no text.
        MsgAttachment attachment = message.getAttachment();
        if (attachment == null) {
            return;
        }
        CustomFullServiceAttachment element1 = (CustomFullServiceAttachment) attachment;
        // Only type "activity" gets the attachment's own background; new_room_message_bg is passed
        // as the other drawable to the UI model. Every other type uses the default background.
        if (Objects.equals(element1.getType(), "activity")) {
            bubbleGuiGift.bind(ChatMessageBubbleUIModel.Companion.init(0, element1.getBackground(), R.drawable.new_room_message_bg, false));
        } else {
            bubbleGuiGift.bind(R.drawable.new_room_message_bg);
        }
        setFullServiceContent(card, element1.getFullService());
    }

    /**
     * 星座奖励消息
     */
    private void setConstellationRewardMessage(EmojiTextView card, ChatRoomMessage message) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment == null) {
            return;
        }
        // Reward messages reuse the same segment builder as activity messages, with no background
        // change.
        setFullServiceContent(card, ((RoomConstellationRewardAttachment) attachment).getFullService());
    }

    /**
     * 按当前语言拼接多段彩色文本
     */
    private void setFullServiceContent(EmojiTextView card, List<CustomFullService> list) {
        // A null or empty segment list returns early and leaves the card hidden.
        if (ListUtils.isListEmpty(list)) {
            return;
        }
        // Each segment's text is chosen by language: Arabic first, then a "TR" app language, then
        // the default string. Every segment becomes a map with "string" and "color" keys. For
        // example, segments ("Win ", "#FFFFFF") and ("100", "#FED700") become two coloured runs
        // joined into one text. Color.parseColor throws on a malformed colour, and the catch in
        // convert reports it.
        boolean arabic = LanguageUtils.isArabic();
        List<HashMap<String, Object>> data = new ArrayList<>();
        for (CustomFullService service : list) {
            // The capacity of 2 fits the two keys each map holds.
            HashMap<String, Object> map = new HashMap<>(2);
            map.put("string", arabic ? service.getStringAr()
                    : AppConfig.language.equalsIgnoreCase("TR") ? service.getStringTr() : service.getString());
            map.put("color", Color.parseColor(service.getColor()));
            data.add(map);
        }
        card.setContent(SpannableStringUtils.buildSpannable(data));
        card.setVisibility(View.VISIBLE);
    }

    /**
     * 分享邀请消息卡片
     *
     * @param message       消息
     * @param contentView   文本内容
     * @param contentBubble 卡片
     * @param inviteTxt     邀请按钮
     */
    private void setInviteUsersMessage(ChatRoomMessage message, EmojiTextView contentView, ChatMessageBubbleLayout contentBubble, TextView inviteTxt) {
        inviteTxt.setVisibility(View.VISIBLE);
        int status = 0;
        // The invite state lives in the message's local extension, not the remote one. Status 1
        // means already invited: the button is disabled and its label changes. A missing, null or
        // different value keeps it enabled. A non-Integer value fails the cast and is reported by
        // convert.
        Map<String, Object> localExtension = message.getLocalExtension();
        if (null != localExtension && localExtension.containsKey("status")) {
            Object object = localExtension.get("status");
            if (null != object) {
                status = (int) object;
            }
        }

        inviteTxt.setEnabled(status != 1);
        inviteTxt.setText(mContext.getResources().getString(status == 1 ? R.string.invited_users_btn_text : R.string.invite_users_btn_text));
        // The fixed invite text goes through the same map-based builder as the full-service
        // segments, as a single white segment.
        List<HashMap<String, Object>> data = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("string", mContext.getResources().getString(R.string.invite_users_content_text));
        map.put("color", 0xffffffff);
        data.add(map);
        contentView.setContent(SpannableStringUtils.buildSpannable(data));
        contentView.setVisibility(View.VISIBLE);
        contentBubble.setVisibility(View.VISIBLE);
    }

    /**
     * CP上麦通知
     */
    private void setCpUpMicMessage(EmojiTextView card, CustomAttachment element) {
        // Both nicknames are coloured with the same value. If they are equal strings,
        // colorTwoSubstrings gets the same substring twice.
        card.setVisibility(View.VISIBLE);
        RoomCPUpMicAttachment element1 = (RoomCPUpMicAttachment) element;
        String remind = mContext.getString(R.string.room_message_cp_up_mic, element1.getMyNick(), element1.getTaNick());
        card.setText(SpanUtils.INSTANCE.colorTwoSubstrings(remind, element1.getMyNick(), -13441355, element1.getTaNick(), -13441355));
    }


    /**
     * 转盘中奖通知
     */
    private void setTurntableWinMessage(EmojiTextView card, CustomAttachment element) {
        RoomTurntableAttachment attachment = (RoomTurntableAttachment) element;
        String prefix = mContext.getString(R.string.room_sys_message);
        // The pond amount is turned into a string by concatenation, so a number like 500 is passed
        // to the template as "500".
        String suffix = mContext.getString(R.string.turntable_win_tip, attachment.getTurntableDetails().getNick(), attachment.getTurntableDetails().getPond() + "");
        String remind = prefix + suffix;
        card.setText(SpanUtils.INSTANCE.colorSubstring(remind, prefix, -6314835));
        card.setVisibility(View.VISIBLE);
    }


    /**
     * 转盘开启通知
     */
    private void setTurntableCreateMessage(EmojiTextView card, CustomAttachment element) {
        RoomTurntableAttachment attachment = (RoomTurntableAttachment) element;
        String prefix = mContext.getString(R.string.room_sys_message);
        String suffix = mContext.getString(R.string.turntable_create, attachment.getTurntableDetails().getNick());
        String remind = prefix + suffix;
        card.setText(SpanUtils.INSTANCE.colorSubstring(remind, prefix, -6314835));
        card.setVisibility(View.VISIBLE);
    }

    /**
     * 转盘关闭通知
     */
    private void setTurntableCloseMessage(EmojiTextView card, CustomAttachment element) {
        RoomTurntableAttachment attachment = (RoomTurntableAttachment) element;
        String prefix;
        String suffix;
        String remind;
        // An active turntable names who closed it. An inactive one uses a generic close text with
        // no nickname.
        if (attachment.getTurntableDetails().isActive()) {
            prefix = mContext.getString(R.string.room_sys_message);
            suffix = mContext.getString(R.string.turntable_close_tip, attachment.getTurntableDetails().getNick());
            remind = prefix + suffix;
        } else {
            prefix = mContext.getString(R.string.room_sys_message);
            suffix = mContext.getString(R.string.turntable_close_tip_a);
            remind = prefix + suffix;
        }

        card.setText(SpanUtils.INSTANCE.colorSubstring(remind, prefix, -6314835));
        card.setVisibility(View.VISIBLE);
    }

    /**
     * 猜拳显示
     *
     * @param card          消息文本
     * @param contentView   勋章栏
     * @param mediaContent  猜拳布局
     * @param attachment    消息
     * @param bubbleGuiGift 卡片
     * @param nickView      昵称
     * @param assistantImg  头像
     */
    private void setMoraMessage(EmojiTextView card, View contentView, View mediaContent, ChatRoomMessage attachment, ChatMessageBubbleLayout bubbleGuiGift,
                                EmojiTextView nickView, ImageView assistantImg) {
        // Mora rows swap the medal column and text for the mora panel. The nickname line shows
        // "ID: " plus the number, not a nickname, and the avatar comes from the attachment, not
        // from the sender.
        card.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        mediaContent.setVisibility(View.VISIBLE);
        nickView.setVisibility(View.VISIBLE);
        assistantImg.setVisibility(View.VISIBLE);

        RoomPkFullAttachment cell = (RoomPkFullAttachment) attachment.getAttachment();
        String prefix = "ID: " + cell.getSelnerexNo();
        ImageLoadUtils.loadAvatar(mContext, cell.getAvatar(), assistantImg, ScreenUtil2.INSTANCE.getDp38Px(), ScreenUtil2.INSTANCE.getDp38Px(), false);

        card.setVisibility(View.GONE);
        SpannableStringBuilder spannable = new SpannableStringBuilder(prefix);
        ForegroundColorSpan fontColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(
                R.color.common_color_11_transparent_54));
        // The card is reset to the default background because a recycled row may carry a VIP
        // background.
        bubbleGuiGift.bind(R.drawable.new_room_message_bg);

        try {
            spannable.setSpan(fontColorSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nickView.setContent(spannable);
            nickView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("setChatRoomCustomMoraMsg catch failed: " + e.getLocalizedMessage()));
        }

        // Views in the mora panel are looked up inside the panel. The gift count is cleared and
        // set to white on each bind, so no count from an earlier row shows.
        TextView tvStartMora = mediaContent.findViewById(R.id.start_mora_text_view);
        mediaContent.findViewById(R.id.tv_mora_gift_num).setVisibility(View.VISIBLE);
        mediaContent.findViewById(R.id.iv_mora_gift).setVisibility(View.VISIBLE);
        tvStartMora.setText(mContext.getString(R.string.pk_msg_im_s));
        mediaContent.findViewById(R.id.mora_pk_text_view).setVisibility(View.VISIBLE);
        TextView tvMoraGiftNum = mediaContent.findViewById(R.id.tv_mora_gift_num);
        tvMoraGiftNum.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvMoraGiftNum.setText("");

        ImageView ivMORAGift = mediaContent.findViewById(R.id.iv_mora_gift);
        ImageLoadUtils.loadImage(mContext, cell.getGiftUrl(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp38Px(), ScreenUtil2.INSTANCE.getDp38Px(), ivMORAGift);
    }

    /**
     * 房间分享/关注提示消息
     *
     * @param contentView     消息文本
     * @param remoteExtension 提示附件
     */
    private void setTipMessage(EmojiTextView contentView, RoomTipAttachment remoteExtension) {
        try {
            String tip = "";
            // An empty nickname is replaced by one space on the attachment itself, so the change
            // remains for later binds of the same message. The second code is compared as a
            // string: "21" is the shared text and "22" the followed-owner text.
            if (StringUtils3.isEmpty(remoteExtension.getNick())) {
                remoteExtension.setNick(" ");
            }
            if (Objects.equals(remoteExtension.getSecond() + "", "21")) {
                tip = remoteExtension.getNick() + " " + mContext.getResources().getString(R.string.room_shared);
            } else if (Objects.equals(remoteExtension.getSecond() + "", "22")) {
                tip = remoteExtension.getNick() + " " + mContext.getResources().getString(R.string.room_attention_owner);
            }

            // For any other second code the tip stays empty while the nickname has at least one
            // character. The span end then exceeds the text length, setSpan throws, and the catch
            // reports it, leaving the view hidden.
            SpannableStringBuilder spannable = new SpannableStringBuilder(tip);
            ForegroundColorSpan fontColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_color_11_transparent_54));
            if (!TextUtils.isEmpty(remoteExtension.getNick())) {
                spannable.setSpan(fontColorSpan, 0, remoteExtension.getNick().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            contentView.setContent(spannable);
            contentView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("setChatRoomCustomMsgTip catch failed: " + e.getLocalizedMessage()));
        }
    }

    /**
     * 显示消息的文本内容
     *
     * @param messageScroll 消息
     */
    private void setTextMessage(ChatRoomMessage messageScroll, EmojiTextView tvTextContent) {
        // Called from convert for tip messages, which pass the game text view here.
        tvTextContent.setVisibility(View.VISIBLE);
        tvTextContent.setContent(messageScroll.getContent());
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the message, so the same message always gets the same
        // holder kind.
        ChatRoomMessage item = getData().get(position);
        return BaseMessageViewHolder.Companion.getItemType(item);
    }

    @Override
    public void onClick(View v) {
        // The tag is the message set in convert. Tip messages never open a profile. Text, image
        // and notification messages use the sender account.
        ChatRoomMessage roomMessage = (ChatRoomMessage) v.getTag();
        if (roomMessage.getMsgType() != MsgTypeEnum.tip) {
            String uid = null;
            if (roomMessage.getMsgType() == MsgTypeEnum.text) {
                uid = roomMessage.getFromAccount();
            } else if (roomMessage.getMsgType() == MsgTypeEnum.image) {
                uid = roomMessage.getFromAccount();
            } else if (roomMessage.getMsgType() == MsgTypeEnum.notification) {
                uid = roomMessage.getFromAccount();
            } else if (roomMessage.getMsgType() == MsgTypeEnum.custom) {
                // Blind-box classes are checked before the first code, so they win whatever code
                // they carry.
                CustomAttachment attachment = (CustomAttachment) roomMessage.getAttachment();
                if (attachment instanceof BlindBoxGiftRaffleUserMessage) {
                    uid = String.valueOf(((BlindBoxGiftRaffleUserMessage) attachment).getUid());
                } else if (attachment instanceof BlindBoxGiftPrizingUserMessage) {
                    uid = String.valueOf(((BlindBoxGiftPrizingUserMessage) attachment).getUid());

                } else if (attachment.getFirst() == 3) {
                    if (attachment instanceof BlindBoxGiftPrizingUserMessage) {
                        uid = String.valueOf(((BlindBoxGiftPrizingUserMessage) attachment).getUid());
                    } else {
                        // Code 3 is cast to GiftAttachment. A null receive info leaves uid null,
                        // and no dialog opens.
                        GiftReceiveInfo giftReceiveInfo = ((GiftAttachment) attachment).giftRecieveInfo;
                        if (giftReceiveInfo != null) {
                            uid = String.valueOf(giftReceiveInfo.getUid());
                        }
                    }
                } else if (attachment.getFirst() == 12) {
                    // Code 12 uses the multi-gift receiver's uid. Code 2 uses the tip attachment's
                    // uid.
                    uid = String.valueOf(((MultiGiftAttachment) attachment).getMultiGiftRecieveInfo().getUid());
                } else if (attachment.getFirst() == 2) {
                    uid = String.valueOf(((RoomTipAttachment) attachment).getUid());

                } else if (attachment.getFirst() == 32) {
                    // A mora message with no start user opens nothing.
                    UserInfo startUser = ((RoomMoraAttachment) attachment).getStartUser();
                    if (startUser != null) uid = String.valueOf(startUser.getUid());

                } else if (attachment.getFirst() == 100030) {
                    // Codes 100030, 100034 and 100038 use the sender account, like plain text
                    // messages.
                    uid = roomMessage.getFromAccount();
                } else if (attachment.getFirst() == 100034) {
                    uid = roomMessage.getFromAccount();

                } else if (attachment.getFirst() == 100038) {
                    uid = roomMessage.getFromAccount();
                }
            }
            // Only a non-empty uid opens the sheet. The dialog is shown first, then given the
            // delegate and the account, and any failure along the way is reported, not thrown.
            if (!TextUtils.isEmpty(uid)) {
                try {
                    UserIntroductionBottomSheetDialog prettyDialog = new UserIntroductionBottomSheetDialog(mContext, AccountUtils.toLong(uid), (UserInfo) null);
                    prettyDialog.show();
                    prettyDialog.setUiDelegate(roomActionListener);
                    prettyDialog.updateForAccount(uid);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }
        }
    }


    /**
     * Replaces the delegate used for dialogs opened after this call. Dialogs that are already open
     * keep the one they were given.
     */
    public void setRoomActionListener(UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate roomActionListener) {
        this.roomActionListener = roomActionListener;
    }

    @Override
    public void setData(int index, ChatRoomMessage element) {
        // Forwards to the base class, which replaces the item at index.
        super.setData(index, element);
    }
}
