/*
 * Fetches the planting rules as a list of strings and hands them to PlantBeanRuleView.
 */
package com.pelridor.selnerex.ui.egg.presenter.egg

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.room.model.PlantBeanModel

class PlantBeanRuleListPresenter: BaseMvpPresenter<PlantBeanRuleView?>() {

    private val plantBeanModel = PlantBeanModel()

    /**
     * On failure the view toasts the message and then receives showRules(null), the same null that
     * a success with no list also delivers.
     */
    fun requestRuleList(){
        plantBeanModel.getRuleList(object : HttpRequestCallBack<List<String>>() {
            override fun onFailure(code: Int, msg: String) {
                mvpView?.apply {
                    toast(msg)
                    showRules(null)
                }
            }

            override fun onSuccess(message: String, list: List<String>?) {
                mvpView?.showRules(list)
            }
        })
    }

}
