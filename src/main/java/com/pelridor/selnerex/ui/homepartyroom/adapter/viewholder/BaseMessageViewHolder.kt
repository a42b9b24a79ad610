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

open class BaseMessageViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The base implementation is empty, so a holder that does not override this shows its inflated
     * layout unchanged.
     */
    open fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
    }

    private val root: View = itemView

    companion object {

        /**
         * The viewType values here must stay in step with the numbers returned by getItemType
         * below. A number that only one side knows about falls to the else branch.
         */
        fun createViewHolder(parent: ViewGroup, viewType: Int): BaseMessageViewHolder {
            val context = parent.context
            return when (viewType) {
                1 -> {
                    // The binding is inflated with no parent, so the layout_ attributes on the
                    // layout's root element are not applied. The list supplies the layout params
                    // instead.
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
                    // Type 0, returned for unrecognised messages, and any unknown viewType get the
                    // base holder, whose bind does nothing.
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
         * Checks run in order and the first match wins, so moving a check can change the type of
         * messages that also satisfy a later one. A null receiver matches nothing and yields 0.
         */
        fun ChatRoomMessage?.getItemType(): Int {
            //进场提示
            if (this?.msgType == MsgTypeEnum.notification
                && this.attachment is ChatRoomNotificationAttachment
            ) {
                // Other notification types are not returned here and fall through to the later
                // checks, where no notification matches, so they end up as 0.
                if ((this.attachment as ChatRoomNotificationAttachment).type == NotificationType.ChatRoomMemberIn) {
                    return 1
                }
            }
            //关注房主
            if (this?.msgType == MsgTypeEnum.custom && this.attachment != null
                && this.attachment is CustomAttachment
            ) {
                // A custom attachment whose first is 30 is classed as type 2 before any of the
                // later first checks are reached.
                if ((this.attachment as CustomAttachment).first == 30) {
                    return 2
                }
            }

            //房间通知
            if (this?.msgType == MsgTypeEnum.custom && this.attachment != null
                && this.attachment is RoomNoticeAttachment
            ) {
                // Both conditions are needed: a RoomNoticeAttachment with another first value, or
                // 100034 on a different attachment class, falls through to the later checks.
                if ((this.attachment as CustomAttachment).first == 100034
                ) {
                    return 3
                }
            }

            // Text and image messages are classed by msgType alone, whatever their attachment
            // holds.
            if (this?.msgType == MsgTypeEnum.text) {
                return 4
            }

            if (this?.msgType == MsgTypeEnum.image) {
                return 5
            }

            //自定义文本表情消息
            if (this?.msgType == MsgTypeEnum.custom && (this.attachment as? CustomAttachment)?.first == 9) {
                return 6
            }

            // Both 999 and 998 share one layout.
            if (this?.msgType == MsgTypeEnum.custom && ((this.attachment as? CustomAttachment)?.first == 999
                        || (this.attachment as? CustomAttachment)?.first == 998)
            ) {
                return 7
            }

            // Both 3 and 12 share the gift layout.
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

            // Reached for null messages, unmatched custom values and all other message types.
            return 0
        }
    }
}
