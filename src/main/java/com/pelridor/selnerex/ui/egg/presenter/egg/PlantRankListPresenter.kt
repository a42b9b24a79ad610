/*
 * Loads one ranking chosen by rankType and passes the PlantRankListBean, which may be null, to
 * PlantRankView.
 */
package com.pelridor.selnerex.ui.egg.presenter.egg

import android.text.TextUtils
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.room.model.PlantBeanModel

class PlantRankListPresenter : BaseMvpPresenter<PlantRankView?>() {

    private val plantBeanModel = PlantBeanModel()

    fun requestRankList(rankType: Int) {
        plantBeanModel.getRankList(rankType, object : HttpRequestCallBack<PlantRankListBean>() {
            override fun onSuccess(message: String, bean: PlantRankListBean?) {
                mvpView?.showRankList(bean)
            }

            // An empty failure message does nothing at all: there is no toast and no
            // showRankList(null), so the view is never told to clear.
            override fun onFailure(code: Int, msg: String) {
                if (!TextUtils.isEmpty(msg)) {
                    mvpView?.apply {
                        toast(msg)
                        showRankList(null)
                    }
                }

            }
        })
    }

}
