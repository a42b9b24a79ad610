/*
 * Builds query or form parameters for activity banner endpoints and hands them to the inherited
 * getRequest and postRequest helpers, which report results through the given HttpRequestCallBack.
 * Each call starts from getDefaultParams, adds its own fields and picks its URL from UriProvider;
 * no state is kept between calls.
 */
package com.pelridor.xchat_core.room.model

import com.pelridor.xchat_core.BaseMvpModel
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.DateTimeConfigBean
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack

class ActivityBannerModel: BaseMvpModel() {

    fun getActivityBannerList(pageNo: Int, callBack: HttpRequestCallBack<List<ActivityBannerBean>?>) {
        val params: MutableMap<String, String>? = getDefaultParams()
        // The !! throws NullPointerException if getDefaultParams returns null. This list sends the
        // page under the key pageNum, while the history and review lists send pageNo.
        params!!["pageNum"] = pageNo.toString()
        getRequest(UriProvider.getActivityBannerList(), params, callBack)
    }

    fun getActivityBannerListHistory(pageNo: Int, callBack: HttpRequestCallBack<List<ActivityBannerBean?>?>) {
        val params = getDefaultParams()
        params!!["pageNo"] = pageNo.toString()
        getRequest(UriProvider.activityBannerListHistory(), params, callBack)
    }

    fun getActivityBannerListReview(pageNo: Int, callBack: HttpRequestCallBack<List<ActivityBannerBean?>?>) {
        val params = getDefaultParams()
        params!!["pageNo"] = pageNo.toString()
        getRequest(UriProvider.activityBannerReviewList(), params, callBack)
    }

    fun getDateTimeConfig(callBack: HttpRequestCallBack<List<DateTimeConfigBean?>?>) {
        val param = getDefaultParams()
        // Sends only the default parameters, as a POST.
        postRequest(UriProvider.getCreateActivityDateTimeConfig(), param, callBack)
    }

    fun onResultRequestUploadActivity(bannerUrl: String, theme: String, start: Long, type: String, desc: String, callBack: HttpRequestCallBack<List<ActivityBannerBean>?>) {
        val param = getDefaultParams()
        param!!["bannerUrl"] = bannerUrl
        param["theme"] = theme
        // The Long start value goes out as plain decimal text.
        param["start"] = start.toString()
        param["type"] = type
        param["desc"] = desc
        postRequest(UriProvider.uploadActivityBannerList(), param, callBack)
    }

    /**
     * 审核
     */
    fun setActivityBannerStatus(type: Byte, activityId: String, callBack: HttpRequestCallBack<List<ActivityBannerBean>?>) {
        val param = getDefaultParams()
        // The Byte type is sent as its decimal text, so 1 becomes "1".
        param!!["type"] = type.toString()
        param["id"] = activityId
        postRequest(UriProvider.activityBannerReview(), param, callBack)
    }
}
