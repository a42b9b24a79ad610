/*
 * Sends three room actions from a channel view and reports results back to it. inviteFans and
 * updateRoomNotice read currentRoomInfo and do nothing when it is null. Otherwise they call
 * RoomRepository, and on either outcome they dismiss the view's dialog and toast a message; their
 * subscriptions go into compositeDisposable. sendTextMessage instead returns its Disposable,
 * leaving disposal to the caller.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import android.text.TextUtils
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.room.model.PriteRixModel
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import app.rank.RoomRepository

class ChannelPresenter : BaseMvpPresenter<InviteFansView>() {

    companion object

    private val priteRixModel by lazy { PriteRixModel() }

    fun inviteFans(chatRoomMessage: ChatRoomMessage, position: Int) {
        val roomInfo = currentRoomInfo ?: return
        RoomRepository.getInstance().inviteFans(roomInfo.uid).subscribeAndObserve(
            { response ->
                LogUtil.d("ChannelPresenter", "inviteFans response: ${response.message}")
                // Every view call uses ?., so a result that arrives with no view attached is
                // dropped.
                mvpView?.toast(response.message)
                mvpView?.dismissDialog()
                // Hands back the same message and position it was given; the error path below
                // never calls it.
                mvpView?.onInviteFansResult(chatRoomMessage, position)
            },
            { e ->
                LogUtil.e("ChannelPresenter", "inviteFans response: ${e.message}")
                mvpView?.dismissDialog()
                mvpView?.toast(e.localizedMessage)
            }).addTo(compositeDisposable)
    }

    fun updateRoomNotice(notice: String) {
        val roomInfo = currentRoomInfo ?: return
        RoomRepository.getInstance().modifyRoomNotice(
            AvRoomDataManager.get().isRoomOwner,
            roomInfo.uid,
            notice
        ).subscribeAndObserve(
            {
                mvpView?.dismissDialog()
                mvpView?.toast(it.message)
            },
            {
                mvpView?.dismissDialog()
                mvpView?.toast(it.localizedMessage)
            }).addTo(compositeDisposable)
    }

    fun sendTextMessage(message: String): Disposable? {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // No room or empty text means nothing is sent and null is returned.
        if (roomInfo == null || TextUtils.isEmpty(message)) return null
        return IMNetEaseManager.get().sendTextMsg(roomInfo.roomId, message).subscribe { msg, throwable ->
            if (null != throwable)
                LogUtil.d("PriteRixPresenter", "发送房间信息失败:" + throwable.message)
            else {
                // Only on success is the sent message added through addMessagesImmediately; a
                // failure is only logged.
                IMNetEaseManager.get().addMessagesImmediately(msg)
                LogUtil.d("PriteRixPresenter", "发送房间信息成功:$msg")
            }
        }
    }
}
