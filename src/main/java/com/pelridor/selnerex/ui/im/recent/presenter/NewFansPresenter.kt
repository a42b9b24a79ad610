package com.pelridor.selnerex.ui.im.recent.presenter

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.result.FansFriendsItem
import com.pelridor.xchat_core.room.view.INewFansView
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import fans.FansModel

class NewFansPresenter : BaseMvpPresenter<INewFansView>() {
    private val fansModel: FansModel = FansModel()

    /**
     * 请求新增粉丝数据
     */
    fun loadNewFans(type: Int) {
        //请求新增粉丝数据
        fansModel.load(
            type,
            object : OkHttpManager.MyCallBack<ServiceResult<MutableList<FansFriendsItem>?>?>() {
                override fun onError(e: Exception) {
                    mvpView?.reqNewFnasDataFail()
                }

                override fun onResponse(response: ServiceResult<MutableList<FansFriendsItem>?>?) {
                    if (response != null) {
                        if (response.isSuccess && response.data !== null) {
                            mvpView?.reqNewFansDataSuccess((response.data))
                        } else {
                            mvpView?.reqNewFnasDataFail()
                        }
                    } else {
                        mvpView?.reqNewFnasDataFail()
                    }
                }
            }
        )
    }
}
