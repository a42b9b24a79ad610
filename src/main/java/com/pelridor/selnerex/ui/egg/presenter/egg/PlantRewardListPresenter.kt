/*
 * Loads the planting reward catalogue and the paged record of won rewards through one
 * PlantBeanModel, then passes both to PlantRewardView. Each failure reaches the view as a null
 * list.
 */
package com.pelridor.selnerex.ui.egg.presenter.egg

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.gift.EggGiftInfo
import com.pelridor.xchat_core.gift.EggGiftInfos
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.room.model.PlantBeanModel

class PlantRewardListPresenter: BaseMvpPresenter<PlantRewardView?>() {

    private val plantBeanModel = PlantBeanModel()

    fun requestRewardGifts() {
        plantBeanModel.getPlantBeanGifts(object : HttpRequestCallBack<EggGiftInfos>() {
            // A null EggGiftInfos becomes showRewardList(null), the same call the failure path
            // makes before its toast.
            override fun onSuccess(message: String, infos: EggGiftInfos?) {
                if (infos != null) {
                    mvpView?.showRewardList(infos.giftList)
                } else {
                    mvpView?.showRewardList(null)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                mvpView?.apply {
                    showRewardList(null)
                    toast(msg)
                }

            }
        })
    }

    /**
     * page and pageSize go straight to getRewordRecord. Null entries are dropped, so a page of
     * three with one null arrives as two.
     */
    fun requestRewardRecords(page: Int, pageSize: Int){
        plantBeanModel.getRewordRecord(page, pageSize,
                object : HttpRequestCallBack<List<EggGiftInfo?>?>() {
                    override fun onSuccess(message: String, infos: List<EggGiftInfo?>?) {
                        mvpView?.run {
                            onRewardsLoaded(infos?.filterNotNull())
                        }

                    }

                    override fun onFailure(code: Int, msg: String) {
                        // Failure reuses onSuccess with null infos, so the view gets
                        // onRewardsLoaded(null) and no toast.
                        onSuccess(msg, null)
                    }
                })
    }

}
