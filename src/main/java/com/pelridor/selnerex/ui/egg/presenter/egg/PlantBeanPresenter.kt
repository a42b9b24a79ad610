/*
 * Runs paid and free bean-planting draws through PlantBeanModel and hands each outcome to the
 * attached PlantBeanView. Both request methods follow the same path. A null result or an
 * unsuccessful result becomes a message on the view. A success draws the gifts, removes the status
 * fragment and passes the gifts to sendLotteryMessages, which broadcasts the costly ones through
 * IGiftCore.
 */
package com.pelridor.selnerex.ui.egg.presenter.egg

import com.pelridor.selnerex.R
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.gift.EggFreeGiftInfo
import com.pelridor.xchat_core.gift.EggGiftInfo
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.room.model.PlantBeanModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult

class PlantBeanPresenter : BaseMvpPresenter<PlantBeanView?>() {

    /**
     * One model instance serves both the paid request and the free request.
     */
    private val plantBeanModel= PlantBeanModel()

    /**
     * Does nothing when ListUtils reports the list empty. Otherwise each gift worth 500 gold or
     * more is sent with its own giftNum, so gifts priced 100, 500 and 800 broadcast only the last
     * two.
     */
    private fun sendLotteryMessages(list: List<EggGiftInfo?>?) {
        if (!ListUtils.isListEmpty(list)) {
            for (eggGiftInfo in list!!) {
                // only gifts worth at least 500 gold are broadcast
                if (eggGiftInfo!!.goldPrice < 500) {
                    continue
                }
                CoreManager.getCore(IGiftCore::class.java).sendLotteryMeg(eggGiftInfo, eggGiftInfo.giftNum)
            }
        }
    }

    /**
     * plantMulti goes to the model unchanged, and isRefresh is only passed through to
     * onDrawResult.
     */
    fun requestPlantBean(plantMulti: Int, isRefresh: Boolean){

        plantBeanModel.plantBean(
                plantMulti,
                object : OkHttpManager.MyCallBack<ServiceResult<List<EggGiftInfo>?>>() {
                    override fun onError(e: Exception) {
                        mvpView?.showMessage(e.message)
                    }

                    override fun onResponse(result: ServiceResult<List<EggGiftInfo>?>?) {
                        if (result == null) {
                            mvpView?.showMessage(getString(R.string.load_failed))
                            return
                        }
                        if (result.isSuccess) {
                            // Every success step runs only while mvpView is non-null, including
                            // deductGold and the lottery broadcast. With no view, a successful
                            // draw shows nothing and broadcasts nothing.
                            if (mvpView != null) {
                                mvpView?.onDrawResult(result.data, isRefresh)
                                mvpView?.removeStatusFragment()
                                mvpView?.deductGold()
                                sendLotteryMessages(result.data)
                            }
                        } else {
                            mvpView?.showMessage(result.message)
                        }
                    }
                })
    }

    /**
     * Unlike requestPlantBean, this takes no multiplier and never calls deductGold. A null result
     * shows a different string from the paid draw.
     */
    fun requestFreePlantBean(isRefresh: Boolean){
        plantBeanModel.PlantBeanFree(
                object : OkHttpManager.MyCallBack<ServiceResult<EggFreeGiftInfo?>?>() {
                    override fun onError(e: Exception) {
                        mvpView?.showMessage(e.message)
                    }

                    override fun onResponse(result: ServiceResult<EggFreeGiftInfo?>?) {
                        if (result == null) {
                            mvpView?.showMessage(getString(R.string.s_the_data_is_abnormal))
                            return
                        }
                        if (result.isSuccess) {
                            if (mvpView != null) {
                                // A success with null data still reaches the view: the gift list
                                // becomes null and setFreeDrawTimes below receives 0.
                                mvpView?.onDrawResult(if (result.data != null) result.data!!.freeDrawGiftList else null, isRefresh)
                                mvpView?.removeStatusFragment()
                                sendLotteryMessages(if (result.data != null) result.data!!.freeDrawGiftList else null)
                                mvpView?.setFreeDrawTimes(if (result.data != null) result.data!!.freeDrawGiftTimes else 0)
                            }
                        } else {
                            mvpView?.showMessage(result.message)
                        }
                    }
                })
    }

}
