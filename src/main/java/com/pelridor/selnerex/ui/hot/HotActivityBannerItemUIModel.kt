package com.pelridor.selnerex.ui.hot

import app.loginhelper.ImageUIModel as AvatarInfo
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_framework.util.util.DateTimeUtils as TimeUtils
import java.util.Calendar

data class HotActivityBannerItemUIModel(
    val avatarImageUIModel: AvatarInfo?,
    val title: String = "",
    val deadline: String = "",
    val type: Type = Type.Remote
) {
    companion object {
        fun fromBanner(it: ActivityBannerBean): HotActivityBannerItemUIModel {
            val start = it.start
            val end = it.getEnd()
            if (end != null) {
                end.toLong()
            }
            // The deadline is built from start alone, in the form yyyy/MM/dd HH:mm. A null theme
            // becomes an empty title, and type stays Remote.
            val timeStr = TimeUtils.formatTime(
                start,
                "yyyy/MM/dd HH:mm"
            )
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(start)
            val finalTimeStr = "$timeStr"
            return HotActivityBannerItemUIModel(
                avatarImageUIModel = AvatarInfo.fromUrl(it.avatar),
                title = it.theme ?: "",
                deadline = finalTimeStr
            )
        }
    }

    enum class Type {
        Local,
        Remote
    }
}
