package com.pelridor.selnerex.ui.me.model

import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.util.subscribeResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

fun ActivitiesDialogInfo.subscribeOfficialResetInfo(
    targetUid: Long,
    type: Int,
    callBack: HttpRequestCallBack<Any>?,
    compositeDisposable: CompositeDisposable
) {
    subscribeResult(
        RoomService.getInstance().resetOfficialInfo(targetUid, type),
        {
            callBack?.onSuccess(it.message, it)
        },
        {
            callBack?.onFailure(-1, it.localizedMessage)
        }).addTo(compositeDisposable)
}
