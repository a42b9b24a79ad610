/*
 * Adds to UserActionModel a call that asks RoomService to reset official info for targetUid and
 * type. Success is reported with the result's message and the result itself, and failure with -1
 * and the error's localized message. The subscription is added to compositeDisposable.
 */
package com.pelridor.selnerex.ui.me.model

import app.model.UserActionModel
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.util.subscribeResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

fun UserActionModel.subscribeOfficialResetInfo(
    targetUid: Long,
    type: Int,
    callBack: HttpRequestCallBack<Any>?,
    compositeDisposable: CompositeDisposable
) {
    subscribeResult(
        RoomService.shared.resetOfficialInfo(targetUid, type),
        {
            callBack?.onSuccess(it.message, it)
        },
        {
            callBack?.onFailure(-1, it.localizedMessage)
        }).addTo(compositeDisposable)
}
