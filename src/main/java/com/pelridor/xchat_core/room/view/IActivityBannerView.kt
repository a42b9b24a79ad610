/*
 * Callbacks a presenter uses to report activity banner lists, date-time config, review red-point
 * counts and their failures; every method has an empty default body, so implementers override only
 * what they need.
 */
package com.pelridor.xchat_core.room.view

import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.DateTimeConfigBean
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

interface IActivityBannerView : IMvpBaseView {
    fun onGetActivityBannerList(list: List<ActivityBannerBean>) {}

    fun onCreateActivityBannerFail(code: Int) {}

    fun onGetDateTimeConfig(list: List<DateTimeConfigBean>) {}

    fun onGetDateTimeConfigFail() {}

    fun onGetReviewActivityRedPoint(size: Int) {}

    fun onResultRequestReviewActivity(error: String) {}
}
