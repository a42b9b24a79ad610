package com.pelridor.xchat_core.room.presenter

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.room.model.HomeNewRoomModel
import com.pelridor.xchat_core.room.view.INewRoomView

/**
 * Binds BaseMvpPresenter to INewRoomView; the mora list asks it for the rooms of a game type.
 */
class HomeNewRoomPresenter: BaseMvpPresenter<INewRoomView>() {

    /** Page [page] of the rooms playing mora game [gameType]; a failure hands the view null. */
    fun getMoraList(page: Int, gameType: Int) {
        HomeNewRoomModel().getMoraList(page, gameType, object : HttpRequestCallBack<List<HomeRoom>>() {
            override fun onSuccess(message: String?, response: List<HomeRoom>?) {
                mvpView?.getMoraListResult(response)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.getMoraListResult(null)
            }
        })
    }
}
