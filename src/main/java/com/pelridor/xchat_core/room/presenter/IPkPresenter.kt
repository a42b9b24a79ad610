/*
 * Relays PK actions from the view to PkModel and turns each ServiceResult back into a success or
 * failure call on the attached IPkView. Every callback reaches the view through a null-safe
 * access, so a response arriving after the view is gone is dropped. Creating a PK also notifies
 * IAVRoomCoreClient listeners so other parts of the room can react.
 */
package com.pelridor.xchat_core.room.presenter

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.R
import com.pelridor.xchat_core.im.avroom.IAVRoomCoreClient
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.result.PkCreateInfo
import com.pelridor.xchat_core.result.PkListResult
import com.pelridor.xchat_core.room.model.PkModel
import com.pelridor.xchat_core.room.view.IPkView
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.ToastUtils2

class IPkPresenter : BaseMvpPresenter<IPkView>() {
    /**
     * One PkModel serves every request this presenter makes.
     */
    private val model: PkModel = PkModel()

    /**
     * Only type and duration are sent; the onPkCreate notice goes out only while a view is
     * attached, and a network error reports code -1 with the localized creation-failure text.
     */
    fun addPk(type: Int, name: String?, duration: Int) {
        model.pkCreateInfo(type, duration, object : OkHttpManager.MyCallBack<ServiceResult<String>>() {
            override fun onError(e: Exception) {
                mvpView?.addPkFail(-1, BasicConfig.INSTANCE.appContext.getString(R.string.pk_create_fail))
            }

            override fun onResponse(response: ServiceResult<String>) {
                if (response.isSuccess) {
                    if (mvpView != null) {
                        mvpView?.addPkSuccess()
                        CoreManager.notifyClients(IAVRoomCoreClient::class.java, "onPkCreate")
                    }
                } else {
                    // A server rejection passes the server's own code and message to the view.
                    mvpView?.addPkFail(response.code, response.message)
                }
            }
        })
    }

    /**
     * The create info arrives as response.data on success; a network error also shows a long
     * toast, but only when a view is attached.
     */
    fun getPKCreateInfo(): Unit? {
        model.reqPkCreateInfo(object : OkHttpManager.MyCallBack<ServiceResult<PkCreateInfo>>() {
            override fun onError(e: Exception) {
                if (mvpView != null) {
                    mvpView?.getPkCreateInfoFail()
                    ToastUtils2.showLong(BasicConfig.INSTANCE.appContext.getString(R.string.pk_create_fail))
                }
            }

            override fun onResponse(response: ServiceResult<PkCreateInfo>) {
                if (response.isSuccess) {
                    mvpView?.getPkCreateInfoSuccess(response.data)
                } else {
                    mvpView?.getPkCreateInfoFail()
                }
            }
        })
        return Unit
    }

    fun getPkList(): Unit? {
        model.reqPkList(object : OkHttpManager.MyCallBack<ServiceResult<PkListResult>>() {
            override fun onError(e: Exception) {
                mvpView?.getPkListFail()
            }

            override fun onResponse(response: ServiceResult<PkListResult>) {
                if (response.isSuccess) {
                    // The success result is split into its pk and wait lists for the view.
                    mvpView?.getPkListSuccess(response.data.pk, response.data.wait)
                } else {
                    mvpView?.getPkListFail()
                }
            }
        })
        return Unit
    }

    fun joinPk(pkId: Long){
        model.joinPk(pkId, object : OkHttpManager.MyCallBack<ServiceResult<String>>() {
            override fun onError(e: Exception) {
                // An exception without a message yields an empty string rather than null.
                mvpView?.joinPkFail(e.message.orEmpty())
            }

            override fun onResponse(response: ServiceResult<String>) {
                if (response.isSuccess) {
                    mvpView?.joinPkSuccess()
                } else {
                    mvpView?.joinPkFail(response.message)
                }
            }
        })
    }
}
