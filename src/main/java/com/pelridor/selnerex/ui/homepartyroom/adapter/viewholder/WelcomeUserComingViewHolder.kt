/*
 * Binds a room notification that one or more users entered: it builds a line made of the first
 * target's nickname, coloured by VIP grade, followed by the room_coming text. It shows a new-user
 * icon when the extension marks one. It shows a welcome button only to the room owner or an admin,
 * and only when the target is someone else and the local status is not 1. Room roles and identity
 * come from the AvRoomDataManager singleton. Failures while parsing or building the text are
 * reported to CrashReport.
 */
package com.pelridor.selnerex.ui.homepartyroom.adapter.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.ColorUtils as VipUtil
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtil
import app.databinding.WelcomeUserComingBinding

internal class WelcomeUserComingViewHolder(private val binding: WelcomeUserComingBinding) : BaseMessageViewHolder(binding.root) {
    private val context: Context = binding.root.context

    override fun bind(chatRoomMessage: ChatRoomMessage, messageAdapter: MessageAdapter) {
        // 设置背景
        binding.bubbleLayout.bind(R.drawable.new_room_message_bg)
        // 欢迎xx来了的通知
        val attachment = chatRoomMessage.attachment as ChatRoomNotificationAttachment
        var nick = ""

        val targetNicks = attachment.targetNicks
        if (ListUtils.isNotEmpty(targetNicks)) nick = targetNicks[0]
        val targets = attachment.targets
        // The "-1" fallback keeps toLong from failing when there are no targets.
        val target = if (ListUtils.isNotEmpty(targets)) targets[0] else "-1"
        // True when the target is the current user, in which case the welcome button is hidden
        // whatever the role.
        val isNotAdminOrOwnerOrMine = AvRoomDataManager.get().isMySelf(target.toLong())
        val isShow = if (isNotAdminOrOwnerOrMine) {
            false
        } else AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin()
        val localExtension = chatRoomMessage.localExtension
        // A missing status counts as 0; status 1 hides the welcome button.
        val status = if (localExtension != null && localExtension.containsKey("status")) localExtension["status"] as Int else 0
        // 只有管理员和房主可以显示欢迎xx来了,而且status不等于1
        binding.welcomeText.visibility = if (isShow && status != 1) View.VISIBLE else View.GONE
        val builder = SpannableStringBuilder()
        var vipLevel = 0
        var userIcon: String? = ""
        try {
            if (attachment.extension != null) {
                userIcon = attachment.extension["is_new_user"] as String?
                vipLevel = if (attachment.extension.containsKey("vipGradeV2"))
                    attachment.extension["vipGradeV2"] as Int
                else
                    attachment.extension["vipGrade"] as Int
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(Throwable("WelcomeUserComingViewHolder catch failed: " + e.localizedMessage))
        }
        binding.iconImage.visibility = if (StringUtil.isNotEmpty(userIcon)) View.VISIBLE else View.GONE
        var nickTemp = nick

        // Long nicknames are cut to 8 characters plus "...", e.g. "ABCDEFGHIJ" becomes
        // "ABCDEFGH...".
        if (nickTemp.length > 8) {
            nickTemp = nick.substring(0, 8)
            nickTemp += "..."
        }
        val color =
            VipUtil.getVipColor(vipLevel, context.resources.getColor(R.color.common_color_11_transparent_54))
        try {
            // The span offsets are computed after both appends, so the colour covers the nickname
            // and its trailing space, e.g. "Ann " gives the span 0..4.
            builder.append(nickTemp)
                .append(" ")
                .setSpan(
                    ForegroundColorSpan(color), builder.length - nickTemp.length - 1,
                    builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            val coming = context.getString(R.string.room_coming)
            // Only the room_coming text is coloured white; the space before it stays unstyled.
            builder.append(" ")
                .append(coming)
                .setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                    builder.length - coming.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        } catch (e: Exception) {
            CrashReport.postCatchedException(Throwable("WelcomeUserComingViewHolder bind catch failed: " + e.localizedMessage))
        }

        // The click on welcomeText is registered only while it is visible.
        if (binding.welcomeText.visibility == View.VISIBLE) {
            addOnClickListener(binding.welcomeText.id)
        }

        binding.bubbleLayout.tag = chatRoomMessage
        // With the message as its tag, a tap on the bubble goes to the adapter's click handling.
        binding.bubbleLayout.setOnClickListener(messageAdapter)
        binding.messageText.setContent(builder)
    }
}
