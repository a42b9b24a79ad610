/*
 * Sends an outside push request through NotificationService and only logs the outcome, returning
 * nothing to the caller.
 */
package com.netease.nim.uikit.session.fragment

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.data.service.NotificationService
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * With the defaults, title is empty, pushType is 11 and a null content is sent as an empty string.
 */
fun MessageFragment.sendOutsidePush(uid: Long, roomId: Long, title: String = "", content: String? = "", @NotificationService.OutsidePushType pushType: Int = 11, extra: String? = null) {
    NotificationService.shared
            .requestOutsidePush(uid, roomId, title, content.orEmpty(), extra, pushType)
            .subscribeAndObserve({
                LogUtil.d("MessageActivity", it)
            }, {
                LogUtil.e("MessageActivity", it.localizedMessage)
            }).addTo(CompositeDisposable())
}
