/*
 * Asks RoomRepository to reset a room's info for the given roomId, tag and page, and forwards the
 * outcome to an optional callback. The receiver itself is never read. The subscription joins the
 * caller's CompositeDisposable, so clearing that container ends it.
 */
@file:JvmName("NetRequestKt")

package app.model

import app.rank.RoomRepository
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

fun UserActionModel.subscribeRequest(
    roomId:Long,
    tag:Int,
    httpRequestCallBack: HttpRequestCallBack<Any?>?,
    compositeDisposable: CompositeDisposable,
    page:Int
){
    RoomRepository.getInstance().resetRoomInfo(roomId, tag, page).subscribeAndObserve({
        httpRequestCallBack?.onSuccess(it.message, it)
    }, {
        // Every failure reports code -1 with the throwable's localized message.
        httpRequestCallBack?.onFailure(-1, it.localizedMessage)
    }).addTo(compositeDisposable)
}
