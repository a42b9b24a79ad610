/*
 * Extension on RoomSettingPresenter that posts a report to the server. It builds the default
 * request parameters, adds the report, user and room fields, and on a response calls onReportSent
 * on the presenter's view. Errors are ignored.
 */
package ralvirio

import com.pelridor.selnerex.ui.roomchangepw.RoomSettingPresenter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.SafeJson

/**
 * 房间举报，房间信息上传到服务器
 */
fun RoomSettingPresenter.reportUser(type: Int, reportType: Int) {
    val params = CommonParamUtil.getDefaultParam()
    params["reportType"] = "" + reportType
    params["type"] = "" + type
    // When there is no cached login user, the phone number is sent as an empty string.
    params["phoneNo"] = if (CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo == null) "" else
        CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!!.phone
    params["reportUid"] = "" + CoreManager.getCore(IAuthCore::class.java).currentUid
    // When there is no current room, the uid is sent as "0"; otherwise the room's uid is sent.
    params["uid"] = if (AvRoomDataManager.get().currentRoomInfo == null) "0" else
        "" + AvRoomDataManager.get().currentRoomInfo!!.uid
    OkHttpManager.getInstance().doPostRequest(UriProvider.reportUserUrl(), params, object : OkHttpManager.MyCallBack<SafeJson>() {
        override fun onError(e: Exception) {}
        override fun onResponse(response: SafeJson) {
            // The cast allows null, so a missing view just skips the callback. A view that is not
            // a RoomInfoView would throw here.
            val view = this@reportUser.mvpView as RoomInfoView?
            view?.onReportSent()
        }
    })
}
