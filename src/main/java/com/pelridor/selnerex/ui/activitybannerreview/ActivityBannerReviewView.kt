package com.pelridor.selnerex.ui.activitybannerreview

import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.DateTimeConfigBean
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

/**
 * 活动banner审核
 */
interface ActivityBannerReviewView : IMvpBaseView {
    /**
     * 提交banner失败
     *
     * @param code 服务器错误码
     */
    fun onCreateActivityBannerFail(code: Int) {}

    /**
     * 提交审核结果回调
     */
    fun onResultRequestReviewActivity(error: String) {}

    /**
     * 数据列表加载
     *
     * @param list 数据列表
     */
    fun onGetActivityBannerList(list: List<ActivityBannerBean>) {}

    /**
     * 获取当前红点
     */
    fun onGetReviewActivityRedPoint(size: Int) {}

    /**
     * 获取创建公告所需要的配置
     */
    fun onGetDateTimeConfig(list: List<DateTimeConfigBean>) {}

    /**
     * 获取创建公告配置失败
     */
    fun onGetDateTimeConfigFail() {}
}
