/*
 * Copies a fetched mic-connect apply list and its total into the view model's flows, then hands
 * the list to an optional callback.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import com.pelridor.xchat_framework.http_image.result.ServiceResult

internal suspend fun handleMicConnectListResult(
    result: ServiceResult<MicApplyListResponse?>,
    model: MicConnectViewModel,
    onFinished: ((List<MicConnectUser>) -> Unit)?
) {
    // The flows change only on success, and each one only when its field is present, so a missing
    // list or total keeps the previous value.
    if (result.isSuccess) {
        result.data?.applyList?.let { nl ->
            model.micConnectListFlow.value = nl
        }
        result.data?.total?.let { count ->
            model.connectCount.value = count
        }
    }
    // The callback runs whenever a list is present, even when isSuccess is false.
    result.data?.applyList?.let { onFinished?.invoke(it) }
}
