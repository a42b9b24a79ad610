/*
 * Builds a coloured room-join notice from a chat room notification message. The notice is the
 * first target nick in a VIP colour, followed by the room_coming string in white. fromMessage
 * reads the nick, uid and VIP grade from the attachment and then assembles the spannable. Failures
 * while reading the grade or building the text are reported to CrashReport and leave the defaults
 * in place. isOwnerOrAdmin reads the current role from AvRoomDataManager, not from this model.
 */
package pelvovia

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.ColorUtils
import com.pelridor.xchat_framework.util.config.BasicConfig

data class WelcomeToRoomTipsUIModel(
    val content: SpannableStringBuilder,
    val nick: String,
    val uid: String?
) {

    companion object {

        fun fromMessage(chatRoomMessage: ChatRoomMessage): WelcomeToRoomTipsUIModel {
            val context = BasicConfig.INSTANCE.appContext
            // The message's attachment must be a ChatRoomNotificationAttachment, because this cast
            // sits outside both try blocks.
            val attachment: ChatRoomNotificationAttachment =
                chatRoomMessage.attachment as ChatRoomNotificationAttachment
            // An empty string stands in when there is no first nick, so the returned nick is never
            // null.
            val account = if (ListUtils.isNotEmpty(attachment.targetNicks)) {
                attachment.targetNicks[0];
            } else {
                "";
            }
            // uid is null when the target list is empty.
            val uid = attachment.targets.firstOrNull()
            val builder = SpannableStringBuilder()
            var vipGrade = 0
            try {
                if (attachment.extension != null) {
                    // vipGradeV2 wins over vipGrade. If the chosen value is missing or not an Int,
                    // the cast throws, the error is reported, and vipGrade stays 0.
                    if (attachment.extension.containsKey("vipGradeV2")) {
                        vipGrade = attachment.extension["vipGradeV2"] as Int
                    } else {
                        vipGrade =
                            (attachment.extension["vipGrade"] as Int)
                    }
                }
            } catch (e: Exception) {
                CrashReport.postCatchedException(e)
            }
            val vipColor =
                ColorUtils.getVipColor(vipGrade, ContextCompat.getColor(context, R.color.white))
            try {
                val accountSpannableString = account
                // With the nick "Ann", the builder holds "Ann " (length 4), so the span runs from
                // 4-3-1=0 to 4 and colours the nick and its trailing space.
                builder.append(accountSpannableString).append(" ")
                    .setSpan(
                        ForegroundColorSpan(vipColor),
                        builder.length - account.length - 1,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                val content: String = context.getString(R.string.room_coming)
                // The extra space leaves two spaces before the text. With content of length 6, the
                // length is 4+1+6=11, so the white span runs from 5 to 11 and covers only the
                // content.
                builder.append(" ").append(content)
                    .setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        ),
                        builder.length - content.length,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

            } catch (e: Exception) {
                CrashReport.postCatchedException(e)
                LogUtil.e(e.localizedMessage)
            }

            // The builder is returned even when span setup failed, so the content may be partial.
            return WelcomeToRoomTipsUIModel(builder, account, uid)

        }
    }

    fun isOwnerOrAdmin (): Boolean {
        return AvRoomDataManager.get().isRoomOwner
                || AvRoomDataManager.get().isRoomAdmin
    }
}
