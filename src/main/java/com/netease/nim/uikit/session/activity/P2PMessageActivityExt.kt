/*
 * Adds a P2PMessageActivity extension that asks NotificationService for an outside push from one
 * user to another. The result and any error are only logged under the "MessageActivity" tag. The
 * subscription goes into a CompositeDisposable created on the spot, not one held by the activity.
 */
package com.netease.nim.uikit.session.activity

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.data.service.NotificationService
import com.pelridor.xchat_framework.util.subscribeSafely
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * The service call takes skip before pushType, the reverse of this signature's order; callers get
 * nothing back.
 */
fun P2PMessageActivity.sendOutSidePush(operationUid: Long, targetUid: Long,
                                       title: String = "",
                                       content: String = "",
                                       @NotificationService.OutsidePushType pushType: Int = 11,
                                       skip: String? = null) {
    // The request uses the given push type, 11 by default
    NotificationService.shared.requestOutsidePush(operationUid, targetUid, title, content, skip, pushType)
            .subscribeSafely({ LogUtil.e("MessageActivity", it) },
                    { t -> LogUtil.e("MessageActivity", t.localizedMessage) }).addTo(CompositeDisposable())
}
