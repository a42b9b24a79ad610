/*
 * Picks a numeric row type for each chat-room message and builds the matching view holder, whose
 * bind then fills its layout from the message attachment. getItemType runs a fixed series of
 * checks on the message type and the attachment's first value and returns the first match, or 0.
 * createViewHolder turns that number back into a holder. Some holders store the message or
 * attachment in a view tag, and the MessageAdapter is set as the click listener, so the listener
 * can find the message behind a tapped view. Notice edit rights are read from AvRoomDataManager
 * each time a row is bound.
 */
package com.pelridor.selnerex.ui.homepartyroom.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ChatNoticeBinding
import app.databinding.CreateActivityBannerBinding
import app.databinding.FollowRoomOwnerMessageBinding
import app.databinding.ItemRoomChatContentPanelFaceBinding
import app.databinding.ItemRoomChatMessageTextNormalBinding
import app.databinding.LuckyGiftRewardNoticeBinding
import app.databinding.MoraGameChatContentBinding
import app.databinding.RoomChatContentPanelBinding
import app.databinding.RoomChatVipMicUpMessageBinding
import app.databinding.RoomGiftMessageBinding
import app.databinding.WelcomeUserComingBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment
import com.pelridor.xchat_core.im.custom.bean.RoomNoticeAttachment
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.AvRoomDataManager
import androidx.core.content.ContextCompat
import com.pelridor.xchat_framework.widget.EmojiTextView
import app.dialog.ActivityBannerBinder
import com.pelridor.selnerex.ui.widget.ActivityBannerDetailItemUIModel
import com.pelridor.xchat_core.im.custom.bean.RoomActivityDetailAttachment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.pelridor.xchat_core.im.custom.bean.BlindBoxGiftRaffleUserMessage
import com.pelridor.xchat_core.im.custom.bean.RoomMoraAttachment

open class BaseMessageViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Empty by default, so a base holder built for an unknown type shows its inflated panel
     * unchanged. Subclasses override this to fill their own views.
     */
    open fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
    }

    private val root: View = itemView

    companion object {

        /**
         * viewType is expected to come from getItemType; 0 and any other unlisted value fall to
         * the else branch. Every layout is inflated with a null root and attachToRoot false, so
         * the layout root's own layout attributes are not resolved against the parent here.
         */
        fun createViewHolder(parent: ViewGroup, viewType: Int): BaseMessageViewHolder {
            val context = parent.context
            return when (viewType) {
                1 -> {
                    WelcomeUserComingViewHolder(
                        WelcomeUserComingBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        )
                    )
                }
                2 -> {
                    FollowRoomOwnerViewHolder(
                        FollowRoomOwnerMessageBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), null, false
                        )
                    )
                }
                3 -> {
                    NoticeViewHolder(
                        ChatNoticeBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        )
                    )
                }
                4 -> {
                    // Text and image holders receive the parent itself rather than an inflated
                    // binding. The text holder builds its content view in code from the parent's
                    // context.
                    TextMessageViewHolder(parent)
                }
                5 -> {
                    ImageMessageViewHolder(parent)
                }
                6 -> {
                    FaceGameMessageViewHolder(
                        ItemRoomChatContentPanelFaceBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), null, false
                        )
                    )
                }
                7 -> {
                    LuckyGiftProportionMessageViewHolder(
                        LuckyGiftRewardNoticeBinding.inflate(
                            LayoutInflater.from(context), null, false
                        )
                    )
                }
                8 -> {
                    GiftMessageViewHolder(
                        RoomGiftMessageBinding.inflate(
                            LayoutInflater.from(context), null, false
                        )
                    )
                }
                9 -> {
                    RoomActivityTipsMessageViewHolder(
                        CreateActivityBannerBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), null, false
                        )
                    )
                }
                10 -> {
                    NormalTextMessageViewHolder(
                        ItemRoomChatMessageTextNormalBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), null, false
                        )
                    )
                }
                11 -> {
                    MoraGameMessageViewHolder(
                        MoraGameChatContentBinding.inflate(
                            LayoutInflater.from(context), null, false
                        )
                    )
                }
                12 -> {
                    VipMicMessageViewHolder(
                        RoomChatVipMicUpMessageBinding.inflate(
                            LayoutInflater.from(context), null, false
                        )
                    )
                }
                else -> {
                    // Only the binding's root is kept. The plain base holder has no binding
                    // reference, and its empty bind never changes this panel.
                    BaseMessageViewHolder(
                        RoomChatContentPanelBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        ).root
                    )
                }
            }
        }

        /**
         * Declared on a nullable receiver, and every check uses safe calls, so a null message
         * fails all checks and gets 0. Order matters because the first match wins: a custom
         * message with first 30 returns 2 before any later custom check runs. A notification that
         * is not ChatRoomMemberIn matches none of the custom, text or image checks and ends at 0.
         */
        fun ChatRoomMessage?.getItemType(): Int {
            //进场提示
            if (this?.msgType == MsgTypeEnum.notification
                && this.attachment is ChatRoomNotificationAttachment
            ) {
                if ((this.attachment as ChatRoomNotificationAttachment).type == NotificationType.ChatRoomMemberIn) {
                    return 1
                }
            }
            //关注房主
            if (this?.msgType == MsgTypeEnum.custom && this.attachment != null
                && this.attachment is CustomAttachment
            ) {
                if ((this.attachment as CustomAttachment).first == 30) {
                    return 2
                }
            }

            //房间通知
            if (this?.msgType == MsgTypeEnum.custom && this.attachment != null
                && this.attachment is RoomNoticeAttachment
            ) {
                // A RoomNoticeAttachment whose first is not 100034 is not typed 3 here and goes on
                // to the later checks.
                if ((this.attachment as CustomAttachment).first == 100034
                ) {
                    return 3
                }
            }

            // Text and image rows are chosen by msgType alone, whatever the attachment is.
            if (this?.msgType == MsgTypeEnum.text) {
                return 4
            }

            if (this?.msgType == MsgTypeEnum.image) {
                return 5
            }

            //自定义文本表情消息
            if (this?.msgType == MsgTypeEnum.custom && (this.attachment as? CustomAttachment)?.first == 9) {
                // From here on, custom attachments are read with as?, so a custom message whose
                // attachment is not a CustomAttachment yields null and matches none of these
                // values.
                return 6
            }

            // Both 999 and 998 map to the same lucky-gift row type.
            if (this?.msgType == MsgTypeEnum.custom && ((this.attachment as? CustomAttachment)?.first == 999
                        || (this.attachment as? CustomAttachment)?.first == 998)
            ) {
                return 7
            }

            if (this?.msgType == MsgTypeEnum.custom && ((this.attachment as? CustomAttachment)?.first == 3
                        || (this.attachment as? CustomAttachment)?.first == 12)
            ) {
                return 8
            }

            if (this?.msgType == MsgTypeEnum.custom && ((this.attachment as? CustomAttachment)?.first == 3
                        || (this.attachment as? CustomAttachment)?.first == 12)
            ) {
                return 8
            }

            if (this?.msgType == MsgTypeEnum.custom && (this.attachment as? CustomAttachment)?.first == 100063) {
                return 9
            }

            if (this?.msgType == MsgTypeEnum.custom && (this.attachment as? CustomAttachment)?.first == 1004) {
                return 10
            }

            //摸大
            if (this?.msgType == MsgTypeEnum.custom && (this.attachment as? CustomAttachment)?.first == 32) {
                return 11
            }
            //VIP上麦消息
            if (this?.msgType == MsgTypeEnum.custom && (this.attachment as? CustomAttachment)?.first == 1005) {
                return 12
            }

            // Reached by a null message, by message types not listed above, and by custom firsts
            // with no match. For example, a custom message with first 5 gets 0.
            return 0
        }
    }
}

/**
 * 房间公告消息. The edit icon carries the attachment as its tag; the channel fragments read it
 * from there to open the notice editor.
 */
class NoticeViewHolder(private val binding: ChatNoticeBinding) : BaseMessageViewHolder(binding.root) {

    /**
     * The hard cast relies on getItemType giving 3 only to messages with a RoomNoticeAttachment.
     */
    override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
        val attachment = chatRoomMessage.attachment as RoomNoticeAttachment
        binding.messageBubble.bind(R.drawable.new_room_message_bg)
        binding.noticeContent.text = attachment.content
        binding.noticeIcon.tag = attachment
        // Only the owner and admins may edit the notice.
        val canEdit = AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin
        // Both branches set visibility on every bind, so a recycled row always reflects the room
        // role read at that moment.
        binding.noticeIcon.visibility = if (canEdit) View.VISIBLE else View.GONE
    }
}

/**
 * Shows a text message inside the user message bubble.
 */
class TextMessageViewHolder(parent: ViewGroup) : UserMessageViewHolder(parent) {

    /**
     * Created once per holder and reused across binds. Only its content is replaced in bind.
     */
    private val contentView: EmojiTextView = EmojiTextView(parent.context).apply {
        setTextColor(ContextCompat.getColor(parent.context, R.color.white))
    }

    init {
        // Added in init rather than in bind. Adding it in bind would put another text view into
        // the bubble each time the holder is recycled.
        messageBubbleLayout.addView(contentView)
    }

    override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
        // The UserMessageViewHolder binding runs before the text content is set.
        super.bind(chatRoomMessage, messageAdapter)
        contentView.setContent(chatRoomMessage.content)
    }
}

/**
 * Room activity tip (first 100063): shows the activity banner carried by the attachment.
 */
class RoomActivityTipsMessageViewHolder(private val binding: CreateActivityBannerBinding) :
    BaseMessageViewHolder(binding.root) {

    override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
        // Without a banner the row is hidden.
        val bean = (chatRoomMessage.attachment as? RoomActivityDetailAttachment)?.activityBannerBean
        // Visibility is set in both cases, so a holder hidden by an earlier message without a
        // banner shows again when it is reused.
        binding.root.visibility = if (bean == null) View.GONE else View.VISIBLE
        if (bean == null) return
        // The banner bean is converted to the UI model that ActivityBannerBinder expects before
        // the binding is filled.
        ActivityBannerBinder.bind(binding, ActivityBannerDetailItemUIModel.fromActivityBanner(bean))
    }
}

/**
 * Blind-box raffle message (first 1004): the sender's nick, highlighted, then the gift won and
 * its count, in one text bubble.
 */
class NormalTextMessageViewHolder(private val binding: ItemRoomChatMessageTextNormalBinding) :
    BaseMessageViewHolder(binding.root) {

    override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
        val context = binding.root.context
        binding.bubbleLayout.bind(R.drawable.new_room_message_bg)
        // The shared click listener reads the message from the tag.
        binding.contentText.tag = chatRoomMessage
        binding.contentText.setOnClickListener(messageAdapter)
        // Returns early when the attachment is not a BlindBoxGiftRaffleUserMessage. In that case
        // this bind sets no text.
        val attachment = chatRoomMessage.attachment as? BlindBoxGiftRaffleUserMessage ?: return
        val text = SpannableStringBuilder(attachment.senderNick)
        // The span ends at text.length as measured before the append, and SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text added at its end outside it. With nick "Ann", gift "Rose" and count 2, the
        // result is "Ann Rose x2", and only "Ann" is colored.
        text.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_FFFFD82E)),
            0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.append(" ${attachment.giftName} x${attachment.giftNum}")
        binding.contentText.setContent(text)
    }
}

/**
 * Mora (rock-paper-scissors) message (first 32): the starter's nick, the invitation text and the
 * bet. The PK button is shown for start requests (second 1) only; its click reaches the channel
 * fragments through the adapter's child click listener.
 */
class MoraGameMessageViewHolder(private val binding: MoraGameChatContentBinding) :
    BaseMessageViewHolder(binding.root) {

    override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
        // Any other attachment type returns before a single view is touched.
        val attachment = chatRoomMessage.attachment as? RoomMoraAttachment ?: return
        // Like the raffle row, the whole layout carries the message in its tag and reports clicks
        // to the adapter.
        binding.layout.tag = chatRoomMessage
        binding.layout.setOnClickListener(messageAdapter)
        binding.firstTextView.text = attachment.startUser?.nick
        binding.secondTextView.setText(R.string.pk_msg_im_s)
        // The bet is prefixed with "x"; a betGold of 100 shows as "x100".
        binding.thirdTextView.text = "x${attachment.betGold}"
        // Set in both branches, so a recycled row from a start request does not keep its button
        // for other second values.
        binding.button.visibility = if (attachment.second == 1) View.VISIBLE else View.GONE
        // Registers the child view id with the holder's BaseViewHolder on every bind, including
        // when the button is hidden. This routes its clicks to the adapter's child click listener
        // rather than to the layout listener above.
        addOnClickListener(R.id.mora_pk_text_view)
    }
}
