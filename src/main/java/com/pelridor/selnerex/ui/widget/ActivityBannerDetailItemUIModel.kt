/*
 * Holds one activity banner entry in the form the widget layer displays. The companion factory
 * builds it from an ActivityBannerBean by copying each field across one to one, and only replaces
 * a null nick, theme or desc with an empty string.
 */
package com.pelridor.selnerex.ui.widget

import com.pelridor.xchat_core.bean.ActivityBannerBean

/**
 * isReview is the only var, so it can be changed on an existing item while every other field stays
 * fixed after construction.
 */
data class ActivityBannerDetailItemUIModel(
    val uid: Long,
    val bannerUrl: String?,
    val avatar: String?,
    val gender: Int,
    val age: Int,
    val lv: Int,
    val nick: CharSequence,
    val theme: CharSequence,
    val desc: CharSequence,
    val start: Long,
    val status: Int,
    var isReview: Boolean,
    val countdown: Long
) {
    companion object {
        // 将活动数据转化为UI数据
        fun fromActivityBanner(activityBannerBean: ActivityBannerBean): ActivityBannerDetailItemUIModel {
            val uid = activityBannerBean.uid
            val bannerUrl = activityBannerBean.bannerUrl
            val avatar = activityBannerBean.avatar
            val gender = activityBannerBean.gender
            val age= activityBannerBean.age
            val lv = activityBannerBean.lv
            // A null value becomes "" so that nick, theme and desc always hold a non-null
            // CharSequence; for example, a missing nick yields an empty string.
            val nick = activityBannerBean.nick ?: ""
            val theme= activityBannerBean.theme ?: ""
            val desc = activityBannerBean.desc ?: ""
            val start = activityBannerBean.start
            val status = activityBannerBean.status
            val isReview = activityBannerBean.isReview
            val countdown = activityBannerBean.countdown
            return ActivityBannerDetailItemUIModel(
                uid = uid,
                bannerUrl = bannerUrl,
                avatar = avatar,
                gender = gender,
                age = age,
                lv = lv,
                nick = nick,
                theme = theme,
                desc = desc,
                start = start,
                status = status,
                isReview = isReview,
                countdown = countdown
            )
        }
    }
}
