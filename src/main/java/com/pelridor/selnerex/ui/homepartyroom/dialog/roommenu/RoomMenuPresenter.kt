/*
 * Runs the network actions behind the room menu dialog and reports their outcome to the attached
 * RoomMenuView. Resetting room charm and inviting fans go through a PriteRixModel with
 * HttpRequestCallBack results. Reporting a room builds a form by hand and posts it through
 * OkHttpManager. Each callback reaches the view through the nullable mvpView, so a detached view
 * only skips the UI step.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roommenu

import android.content.Context
import android.widget.Toast
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.model.PriteRixModel
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.SafeJson

class RoomMenuPresenter : BaseMvpPresenter<RoomMenuView>() {

    /**
     * The PriteRixModel is built on first use, not when the presenter is constructed.
     */
    private val partyModelLazy: Lazy<PriteRixModel> = lazy { createPartyModel() }
    private val partyModel: PriteRixModel
        get() = partyModelLazy.value

    private fun createPartyModel(): PriteRixModel {
        return PriteRixModel()
    }

    /**
     * Both outcomes close the dialog, but only a failure shows the server message as a toast.
     */
    fun resetRoomCharm(roomUid: Long) {
        partyModel.getResetRoomCharm(roomUid, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String, response: Any?) {
                mvpView?.dismissDialog()
                LogUtil.d("getResetRoomCharm", "清空魅力值成功")
            }

            override fun onFailure(code: Int, msg: String) {
                LogUtil.d("getResetRoomCharm", msg)
                if (mvpView != null) {
                    mvpView.dismissDialog()
                    mvpView.toast(msg)
                }
            }

        })
    }

    /**
     * Uses the uid of currentRoomInfo and returns without a request when that is null; the
     * server's message is toasted on success and on failure alike.
     */
    fun inviteFansToRoom() {
        val roomInfo = currentRoomInfo ?: return
        val uid = roomInfo.uid
        partyModel.inviteFansEnterRoom(uid, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String, response: Any?) {
                mvpView?.toast(message)
            }

            override fun onFailure(code: Int, msg: String) {
                mvpView?.toast(msg)
            }
        })
    }

    /**
     * The success tip is shown before the request is sent and is not tied to the response. A null
     * context or any other Context type skips the tip but still posts the report.
     */
    fun reportRoom(context: Context?, roomId: Int, reportType: Int) {
        if (context != null) {
            // BaseMvpActivity is checked first, so an activity that is both kinds uses its own
            // toast rather than Toast.makeText.
            if (context is BaseMvpActivity<*, *>) {
                context.toast(
                        context.resources.getString(
                                R.string.report_success_tip
                        )
                )
            } else if (context is BaseActivity) {
                Toast.makeText(context,
                        context.resources.getString(
                                R.string.report_success_tip
                        ), Toast.LENGTH_SHORT
                ).show()
            }
        }
        val params = CommonParamUtil.getDefaultParam()
        params["reportType"] = "" + reportType
        // The room id goes in the "type" field, while "uid" below carries the room's owner uid.
        params["type"] = "" + roomId
        // Falls back to an empty phone number when no login user is cached.
        val phoneNo: String? = if (CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo == null) {
            ""
        } else {
            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo.phone
        }
        params["phoneNo"] = phoneNo ?: ""
        params["reportUid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString() + ""


        // Sends "0" as the uid when no room is current in AvRoomDataManager.
        val uid: String = if (AvRoomDataManager.get().currentRoomInfo == null) {
            "0"
        } else {
            AvRoomDataManager.get().currentRoomInfo!!.uid.toString() + ""
        }
        params["uid"] = uid
        OkHttpManager.getInstance()
                .doPostRequest(
                        UriProvider.reportUserUrl(),
                        params, ReportCallback()
                )
    }

    /**
     * Ignores both the response and any error, so the report is fire-and-forget.
     */
    class ReportCallback : OkHttpManager.MyCallBack<SafeJson?>() {
        override fun onResponse(response: SafeJson?) {}
        override fun onError(e: Exception) {}
    }
}
