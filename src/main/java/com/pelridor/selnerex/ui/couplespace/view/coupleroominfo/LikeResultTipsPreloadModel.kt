/*
 * Builds the subtitle and content text for a like-result tip dialog from a type and a
 * remaining-likes count.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleroominfo

import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.config.BasicConfig

data class LikeResultTipsPreloadModel(
    val type: Int,
    val subtitle: CharSequence,
    val content: String?
) {
    companion object {
        /**
         * Type 0 pairs the first subtitle string with the passed message, which may be null. Any
         * other type ignores the message and formats remain into the content. For example, type 1
         * with remain 3 formats "3" into the remaining-likes string.
         */
        fun create(type: Int, remain: Int, message: String?): LikeResultTipsPreloadModel {
            return LikeResultTipsPreloadModel(
                type,
                if (type == 0) {
                    BasicConfig.INSTANCE.appContext.getString(R.string.s_1910_you_have_run_out_of_likes_today)
                } else {
                    BasicConfig.INSTANCE.appContext.getString(R.string.s_1910_you_can_come_back_to_like_again_tomorrow)
                },
                if (type == 0) {
                    message
                } else {
                    BasicConfig.INSTANCE.appContext.getString(
                        R.string.s_1910_remaining_likes_today,
                        remain.toString()
                    )
                }
            )
        }
    }
}
