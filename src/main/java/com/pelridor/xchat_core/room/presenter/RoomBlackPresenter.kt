/*
 * Passes blacklist changes and queries from the view to RoomBaseModel and reports the outcome back
 * on the IRoomBlackView, echoing the mark flag so the view knows whether an add or a removal
 * finished.
 */
package com.pelridor.xchat_core.room.presenter

import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.room.model.RoomBaseModel
import com.pelridor.xchat_core.room.view.IRoomBlackView

class RoomBlackPresenter : BaseMvpPresenter<IRoomBlackView>() {
    private val mRoomBaseModel: RoomBaseModel = RoomBaseModel()

    /**
     * @param uid     用户uid
     * @param account 用户Id  用于通知
     * @param mark    拉黑还是移除拉黑列表, true加入拉黑，false移除拉黑
     */
    fun markBlackListFromService(uid: Long, account: String?, mark: Boolean) {
        mRoomBaseModel.markBlackListFromService(uid, account, mark, object : HttpRequestCallBack<Any?>() {
            override fun onSuccess(message: String, response: Any?) {
                // The server message is not forwarded; the view receives a new ChatRoomMember that
                // carries only the given account.
                mvpView?.makeBlackListSuccess(message.run {
                    return@run ChatRoomMember().apply {
                        setAccount(account)
                    }
                }, mark)
            }

            override fun onFailure(code: Int, msg: String) {
                mvpView?.makeBlackListFail(code, msg, mark)
            }
        })
    }

    fun queryBlackList(source: Int) {
        // Results are delivered on the Android main thread so the view can update its UI directly;
        // an error reaches the view without its cause.
        mRoomBaseModel.queryBlackList(source)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ list ->
                    mvpView?.queryBlackListSuccess(list)
                }, {
                    mvpView?.queryBlackListFail()
                })
    }

}
