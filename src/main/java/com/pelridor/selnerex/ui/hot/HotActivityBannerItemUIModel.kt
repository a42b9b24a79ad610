/*
 * Holds the avatar and text shown for one activity banner and builds them from an
 * ActivityBannerBean. fromBanner turns the avatar URL into an image model and uses the theme as
 * the title, with an empty fallback. It fills deadline with the banner start time in yyyy/MM/dd
 * HH:mm form and leaves type at Remote.
 */
package com.pelridor.selnerex.ui.hot

import app.loginhelper.ImageUIModel as AvatarInfo
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_framework.util.util.DateTimeUtils as TimeUtils
import java.util.Calendar

/**
 * With its defaults, the model can be built from only an avatar, which may be null.
 */
data class HotActivityBannerItemUIModel(
    val avatarImageUIModel: AvatarInfo?,
    val title: String = "",
    val deadline: String = "",
    val type: Type = Type.Remote
) {
    companion object {
        fun fromBanner(banner: ActivityBannerBean): HotActivityBannerItemUIModel {
            val start = banner.start
            val end = banner.getEnd()
            if (end != null) {
                end.toLong()
            }
            // The start value is treated as epoch milliseconds, the same unit passed to
            // setTimeInMillis below.
            val timeStr = TimeUtils.formatTime(
                start,
                "yyyy/MM/dd HH:mm"
            )
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(start)
            val finalTimeStr = "$timeStr"
            return HotActivityBannerItemUIModel(
                avatarImageUIModel = AvatarInfo.fromUrl(banner.avatar),
                title = banner.theme ?: "",
                deadline = finalTimeStr
            )
        }
    }

    /**
     * fromBanner never sets Local, so only models built directly can carry it.
     */
    enum class Type {
        Local,
        Remote
    }
}
