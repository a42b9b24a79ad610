/*
 * Renders a chat-room gift notice inside a bubble: a sender nickname tinted by VIP level, a gift
 * icon with an "xN" count, and a description line naming the receiver. bind chooses the path from
 * the attachment type. Blind-box prize messages and plain gift messages go through bindContent,
 * using values taken from their attachments. Multi-gift messages go straight to
 * bindMultiGiftMessage, which reads its values from the message itself. Both rendering paths fill
 * a missing nickname from the message extension or, when there is none, from the cached login
 * user, and they replace a zero VIP grade with the attachment's VIP id.
 */
package com.pelridor.selnerex.ui.homepartyroom.adapter.viewholder

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.netease.nim.uikit.view.ChatMessageBubbleLayout
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter
import com.pelridor.selnerex.utils.SpanUtils
import com.pelridor.xchat_core.im.custom.bean.BlindBoxGiftPrizingUserMessage
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ColorUtils
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.xchat_framework.widget.EmojiTextView
import app.databinding.RoomGiftMessageBinding

class GiftMessageViewHolder(private val binding: RoomGiftMessageBinding) :
    BaseMessageViewHolder(binding.root) {

    /**
     * Taken once from the binding root and used for every string, color and image load in this
     * holder.
     */
    private val context: Context = binding.root.context

    private fun bindContent(
        message: ChatRoomMessage,
        contentView: EmojiTextView,
        giftIcon: ImageView,
        nameView: EmojiTextView,
        numView: TextView,
        layout: ChatMessageBubbleLayout,
        giftUrl: String?,
        vipId: Int,
        targetNick: String?,
        giftNum: Int,
        nickName: String?
    ) {
        // A first value of 3 takes the single-gift path with the values passed in. Any other value
        // goes to bindMultiGiftMessage, which reads everything from the message and leaves the
        // other arguments unused.
        val customAttachment = message.attachment as CustomAttachment
        if (customAttachment.first == 3) {
            bindBlindBoxMessage(
                contentView,
                nameView,
                giftIcon,
                numView,
                message,
                layout,
                giftUrl,
                vipId,
                targetNick,
                giftNum,
                nickName
            )
        } else {
            bindMultiGiftMessage(contentView, nameView, giftIcon, numView, message, layout)
        }
    }

    /**
     * 单个礼物消息
     */
    private fun bindBlindBoxMessage(
        contentView: EmojiTextView,
        nameView: EmojiTextView,
        giftIcon: ImageView,
        numView: TextView,
        message: ChatRoomMessage,
        layout: ChatMessageBubbleLayout,
        giftUrl: String?,
        vipId: Int,
        targetNick: String?,
        giftNum: Int,
        nickName: String?
    ) = run {
        giftIcon.visibility = View.VISIBLE
        numView.visibility = View.VISIBLE
        // With a null URL the icon is cleared, so no earlier image stays on it.
        if (giftUrl != null) {
            ImageLoadUtils.loadImage(
                context,
                giftUrl,
                ResizeMode.FILL,
                ScreenUtil2.giftIconSize(),
                ScreenUtil2.giftIconSize(),
                giftIcon
            )
        } else {
            giftIcon.setImageDrawable(null)
        }
        // The count gets an x prefix, so a giftNum of 5 shows as "x5".
        numView.text = "x${giftNum}"
        // These are local copies, so the fallbacks below can replace a missing nickname and VIP
        // grade without touching the parameters.
        var nick = nickName
        var drawableId = vipId
        // Only a null or empty nickname triggers the fallback. The extension's sender nick is
        // tried first; with no extension, the cached login user's nick is used (or room_me if it
        // is empty), along with that user's real VIP grade. If no login user is cached, nick stays
        // as given.
        if (nickName == null || nickName.isEmpty()) {
            if (message.chatRoomMessageExtension != null) {
                nick = message.chatRoomMessageExtension.senderNick
            } else {
                CoreManager.getCore(IUserCore::class.java)
                    .cacheLoginUserInfo?.run {
                        nick = if (TextUtils.isEmpty(this.nick)) {
                            context.resources.getString(R.string.room_me)
                        } else {
                            this.nick
                        }
                        drawableId = realVipGrade
                    }
            }
        }
        // A zero grade, whether passed in or read from the login user, falls back to vipId. If
        // that is also 0, getVipColor receives 0 with the gold resource as its default.
        if (drawableId == 0) {
            drawableId = vipId
        }
        // The description is one space followed by the room_im_gift template filled with the
        // receiver nickname.
        val giftDesc = SpannableStringBuilder(
            " ${
                context.getString(
                    R.string.room_im_gift,
                    targetNick
                )
            }"
        )
        // Filling the same template with an empty string and trimming it leaves only the fixed
        // wording. That wording is the text handed to colorFirstMatch together with the gold ARGB
        // value.
        val gift = context.getString(R.string.room_im_gift, "").trim()

        val characterStyle = SpanUtils.run { giftDesc.colorFirstMatch(gift, 0xffffd82e.toInt()) }

        var nickname = nick
        // Names that StringUtils3.length reports as longer than MAX_NICK_LENGTH keep their first
        // seven chars plus an ellipsis, so "Alexandria" becomes "Alexand…", eight characters in
        // all.
        if (StringUtils3.length(nickname) > MAX_NICK_LENGTH) {
            nickname = "${nickname?.substring(0, MAX_NICK_LENGTH - 1)}…"
        }
        // A null nickname becomes an empty string, and the span below then covers only the range 0
        // to 0.
        val ss = SpannableString(nickname ?: "")
        // The whole nickname gets the color that ColorUtils.getVipColor picks for the grade, with
        // the gold color resource as its default.
        val foregroundColorSpan =
            ForegroundColorSpan(ColorUtils.getVipColor(drawableId, context.resources.getColor(R.color.color_FFFFD82E)))
        layout.bind(R.drawable.new_room_message_bg)
        ss.setSpan(foregroundColorSpan, 0, nickname?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentView.text = ss
        contentView.visibility = View.VISIBLE
        // The description's direction follows any right-to-left text it contains. Only this path
        // sets it, so a reused view keeps the setting afterwards.
        nameView.textDirection = View.TEXT_DIRECTION_ANY_RTL
        nameView.setContent(characterStyle)
    }

    /**
     * 多人送礼消息
     */
    private fun bindMultiGiftMessage(
        contentView: EmojiTextView,
        nameView: EmojiTextView,
        giftIcon: ImageView,
        numView: TextView,
        message: ChatRoomMessage,
        layout: ChatMessageBubbleLayout
    ) {
        giftIcon.visibility = View.VISIBLE
        numView.visibility = View.VISIBLE
        // Without receive info the method returns having only made the icon and count visible, so
        // the text views keep whatever they showed before.
        val attachment = message.attachment as MultiGiftAttachment
        val multiGiftRecieveInfo = attachment.multiGiftRecieveInfo ?: return
        giftIcon.visibility = View.VISIBLE
        numView.visibility = View.VISIBLE
        // The nick starts as the room_me string and stays that way when there is no extension and
        // no cached login user.
        var nick = context.resources.getString(R.string.room_me)
        // The icon is loaded without the explicit size and resize mode used on the single-gift
        // path.
        ImageLoadUtils.loadImage(
            context,
            multiGiftRecieveInfo.giftOptimizedUrl,
            giftIcon
        )
        numView.text = "x${multiGiftRecieveInfo.giftNum}"
        var drawableId = 0
        // With no extension, the cached login user's nick and real VIP grade are used. Otherwise
        // the extension's sender nick is used; any exception is reported to CrashReport and the
        // nick remains room_me.
        if (message.chatRoomMessageExtension == null) {
            CoreManager.getCore(IUserCore::class.java)
                .cacheLoginUserInfo?.run {
                    nick = if (TextUtils.isEmpty(this.nick)) {
                        context.resources.getString(R.string.room_me)
                    } else {
                        this.nick
                    }
                    drawableId = realVipGrade
                }
        } else {
            try {
                if (message.chatRoomMessageExtension != null) {
                    nick = message.chatRoomMessageExtension.senderNick
                }
            } catch (e: Exception) {
                CrashReport.postCatchedException(e)
            }
        }
        // A zero grade falls back to the vipId in the receive info.
        if (drawableId == 0) {
            drawableId = multiGiftRecieveInfo.vipId
        }
        val m: SpannableStringBuilder
        // A typeV2 of 5 names the whole room as receiver, and every other value names multiple
        // people. Unlike the single-gift path, no leading space is added here.
        if (multiGiftRecieveInfo.typeV2 != 5) {
            val sendToManyPerson = context.getString(R.string.s_1960_multiple_people)
            val giftDesc = SpannableStringBuilder(
                context.getString(
                    R.string.room_im_gift,
                    sendToManyPerson
                )
            )
            val gift = context.getString(R.string.room_im_gift, "").trim()
            m = SpanUtils.run { giftDesc.colorFirstMatch(gift, 0xffffd82e.toInt()) }
        } else {
            val sendToAll = context.getString(R.string.s_1960_all_room)
            val giftDesc = SpannableStringBuilder(context.getString(R.string.room_im_gift, sendToAll))
            val gift = context.getString(R.string.room_im_gift, "").trim()
            m = SpanUtils.run { giftDesc.colorFirstMatch(gift, 0xffffd82e.toInt()) }
        }

        var nickname = nick
        // This is the same cut as the single-gift path: more than eight by StringUtils3.length
        // keeps seven chars plus "…".
        if (StringUtils3.length(nickname) > MAX_NICK_LENGTH) {
            nickname = "${nickname.substring(0, MAX_NICK_LENGTH - 1)}…"
        }
        val ss = SpannableString(nickname)
        val foregroundColorSpan = ForegroundColorSpan(
            ColorUtils.getVipColor(
                drawableId,
                context.resources.getColor(R.color.color_FFFFD82E)
            )
        )
        layout.bind(R.drawable.new_room_message_bg)
        ss.setSpan(foregroundColorSpan, 0, nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentView.text = ss
        contentView.visibility = View.VISIBLE
        nameView.setContent(m)
    }

    override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
        // The message is stored in messageText's tag and the adapter is set as its click listener,
        // so the listener gets a view that carries the message.
        binding.messageText.setOnClickListener(messageAdapter)
        binding.messageText.tag = chatRoomMessage
        binding.messageText.visibility = View.VISIBLE
        binding.contentText.visibility = View.VISIBLE
        // Blind-box prize attachments are checked first and passed on with their own sender and
        // receiver nicknames, icon URL, count and VIP id.
        if (chatRoomMessage.attachment is BlindBoxGiftPrizingUserMessage) {
            val attachment = chatRoomMessage.attachment as BlindBoxGiftPrizingUserMessage
            bindContent(
                chatRoomMessage,
                binding.messageText,
                binding.giftIconImage,
                binding.contentText,
                binding.countText,
                binding.bubbleLayout,
                attachment.giftUrl,
                attachment.vipId,
                attachment.receiverNick,
                attachment.giftNum,
                attachment.senderNick
            )
            return
        } else if (chatRoomMessage.attachment is MultiGiftAttachment) {
            bindMultiGiftMessage(
                binding.messageText,
                binding.contentText,
                binding.giftIconImage,
                binding.countText,
                chatRoomMessage,
                binding.bubbleLayout
            )
            return
        }
        // Any other attachment is treated as a plain gift. Without receive info, only the click
        // and visibility setup above is applied.
        val attachment = chatRoomMessage.attachment as GiftAttachment
        val giftRecieveInfo = attachment.giftRecieveInfo ?: return
        bindContent(
            chatRoomMessage,
            binding.messageText,
            binding.giftIconImage,
            binding.contentText,
            binding.countText,
            binding.bubbleLayout,
            giftRecieveInfo.giftOptimizedUrl,
            giftRecieveInfo.vipId,
            giftRecieveInfo.targetNick,
            giftRecieveInfo.giftNum,
            giftRecieveInfo.nick
        )
    }

    companion object {
        /**
         * This is the longest nickname shown whole; longer ones keep one char fewer than this,
         * plus an ellipsis.
         */
        const val MAX_NICK_LENGTH = 8
    }
}
