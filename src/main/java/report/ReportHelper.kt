package report

import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.SafeJson

/**
 * 举报用户: type is what is reported (1 a user), reportType the reason (1 political, 2 vulgar,
 * 3 advertising, 4 attack), reportUid the reported user. The reply is not read.
 */
class ReportHelper {
    fun report(type: Int, reportType: Int, reportUid: Long) {
        val params = CommonParamUtil.getDefaultParam()
        params["reportType"] = "" + reportType
        params["type"] = "" + type
        // With no cached login user an empty phone number is sent; outside a room the uid is "0".
        params["phoneNo"] = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.phone ?: ""
        params["reportUid"] = "" + reportUid
        params["uid"] = if (AvRoomDataManager.get().currentRoomInfo == null) "0" else
            "" + AvRoomDataManager.get().currentRoomInfo!!.uid
        OkHttpManager.getInstance().doPostRequest(UriProvider.reportUserUrl(), params, object : OkHttpManager.MyCallBack<SafeJson>() {
            override fun onError(e: Exception) {}
            override fun onResponse(response: SafeJson) {}
        })
    }
}
