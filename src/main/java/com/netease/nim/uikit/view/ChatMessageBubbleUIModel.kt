/*
 * Picks the look of a chat message bubble. A non-blank bubble URL always wins and gives a MALL
 * bubble. Otherwise a positive VIP grade picks one of eight VIP drawables, and anything else gives
 * NORMAL with the caller's default drawable. Every init overload only gathers a grade and URL from
 * its own source (message extension, chat-room extension or user profile) and passes them to the
 * (grade, bubbleUrl, ...) overload.
 */
package com.netease.nim.uikit.view

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.R

/**
 * For MALL, bubbleDrawRes stays null and bubbleUrl is set. For NORMAL and VIP, bubbleUrl stays
 * null and isNinePatch keeps its default of true.
 */
data class ChatMessageBubbleUIModel(
    @DrawableRes val bubbleDrawRes: Int? = null,
    val bubbleUrl: String? = null,
    @BubbleType val bubbleType: Int,
    val isNinePatch: Boolean = true,
) {
    companion object {
        const val NORMAL = 1
        const val VIP = 2
        const val MALL = 3

        /**
         * The grade comes from "vipGradeV2" when that key exists, even if its value is null or not
         * an Int (grade then stays 0), and "vipGrade" is read only when it is absent.
         */
        fun init(message: IMMessage?, @DrawableRes defVipDrawableRes: Int): ChatMessageBubbleUIModel {
            var grade: Int = 0
            val msgExtension = message?.remoteExtension
            when {
                msgExtension?.containsKey("vipGradeV2") == true -> {
                    msgExtension["vipGradeV2"]?.let { grade = it as? Int ?: 0 }
                }

                else -> msgExtension?.get("vipGrade")?.let { grade = it as? Int ?: 0 }
            }
            // Using as? means a non-String value gives null, so the bubble falls back to the grade
            // path.
            val bubbleUrl = message?.remoteExtension?.get("bubbleUrl") as? String

            return init(grade, bubbleUrl, defVipDrawableRes)
        }

        /**
         * A blank URL such as "  " counts as absent. Examples: grade 3 gives VIP with bg_vip_3;
         * grade 12 is clamped to 8 and gives VIP with bg_vip_8; grade 0 or below gives NORMAL with
         * defVipDrawableRes.
         */
        fun init(grade: Int, bubbleUrl: String?, @DrawableRes defVipDrawableRes: Int, isNinePatch: Boolean = true): ChatMessageBubbleUIModel {
            if (!bubbleUrl.isNullOrBlank()) {
                return ChatMessageBubbleUIModel(bubbleType = MALL, isNinePatch = isNinePatch, bubbleUrl = bubbleUrl)
            }
            var b = NORMAL
            var d = defVipDrawableRes
            if (grade > 0) {
                // Grades above 8 all share the top drawable, so t is always in the range 1..8
                // here.
                val t = if (grade > 8) 8 else grade
                try {
                    d = when (t) {
                        1 -> {
                            b = VIP
                            R.drawable.bg_vip_1
                        }

                        2 -> {
                            b = VIP
                            R.drawable.bg_vip_2
                        }

                        3 -> {
                            b = VIP
                            R.drawable.bg_vip_3
                        }

                        4 -> {
                            b = VIP
                            R.drawable.bg_vip_4
                        }

                        5 -> {
                            b = VIP
                            R.drawable.bg_vip_5
                        }

                        6 -> {
                            b = VIP
                            R.drawable.bg_vip_6
                        }

                        7 -> {
                            b = VIP
                            R.drawable.bg_vip_7
                        }

                        8 -> {
                            b = VIP
                            R.drawable.bg_vip_8
                        }

                        else -> {
                            b = VIP
                            R.drawable.bg_vip_8
                        }
                    }
                } catch (e: Exception) {
                }
            }
            return ChatMessageBubbleUIModel(bubbleDrawRes = d, bubbleType = b)
        }

        /**
         * isNinePatch only affects the result when the message carries a bubble URL.
         */
        fun init(grade: Int, message: ChatRoomMessage?, @DrawableRes defVipDrawableRes: Int, isNinePatch: Boolean = true): ChatMessageBubbleUIModel {
            val bubbleUrl = message?.remoteExtension?.get("bubbleUrl") as String?
            return init(grade, bubbleUrl, defVipDrawableRes, isNinePatch)
        }

        fun init(grade: Int, message: ChatRoomMessage?, @DrawableRes defVipDrawableRes: Int): ChatMessageBubbleUIModel {
            val bubbleUrl = message?.remoteExtension?.get("bubbleUrl") as String?
            return init(grade, bubbleUrl, defVipDrawableRes, true)
        }

        /**
         * Unlike the other overloads, this one reads the URL from the sender extension, not the
         * remote extension.
         */
        fun init(grade: Int, message: ChatRoomMessageExtension?, @DrawableRes defVipDrawableRes: Int): ChatMessageBubbleUIModel {
            val bubbleUrl = message?.senderExtension?.get("bubbleUrl") as String?
            return init(grade, bubbleUrl, defVipDrawableRes)
        }

        /**
         * The URL comes from the user profile rather than from a message.
         */
        fun init(grade: Int, message: UserInfo?, @DrawableRes defVipDrawableRes: Int): ChatMessageBubbleUIModel {
            return init(grade, bubbleUrl = message?.bubbleUrl, defVipDrawableRes = defVipDrawableRes)
        }
    }

    /**
     * Lint uses this to limit bubbleType to NORMAL, VIP or MALL.
     */
    @SuppressLint("UniqueConstants")
    @IntDef(NORMAL, VIP, MALL)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class BubbleType
}
