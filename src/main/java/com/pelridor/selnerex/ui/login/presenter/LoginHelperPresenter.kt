/*
 * Requests the FAQ list over GET with the default common parameters and passes a successful
 * LoginHelperBean to the attached view. Both callbacks check mvpView first, so a response that
 * arrives after the view has detached is dropped.
 */
package com.pelridor.selnerex.ui.login.presenter

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import app.loginhelper.LoginHelperBean
import loginview.LoginHelperView

class LoginHelperPresenter : BaseMvpPresenter<LoginHelperView>() {

    fun loadFaqList() {
        val jsonParams = CommonParamUtil.getDefaultParam()
        OkHttpManager.getInstance().getRequest(UriProvider.getFAQList(), jsonParams, object :
                HttpRequestCallBack<LoginHelperBean>() {
            override fun onSuccess(message: String, response: LoginHelperBean) {
                // The view may have detached while the request was in flight.
                if (mvpView != null) {
                    mvpView.onFaqListLoaded(response)
                    LogUtil.d("getFAQList", "onSuccess")
                }
            }

            // A failure is only logged, and the view is never told, so it keeps whatever it showed
            // before.
            override fun onFailure(code: Int, msg: String) {
                if (mvpView != null) {
                    LogUtil.d("getFAQList", "onFailure")
                }
            }
        })
    }

}
