/*
 * Passes a status lookup's data to the callback unchanged, whether or not the call succeeded, so
 * null data arrives as null.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import com.pelridor.xchat_framework.http_image.result.ServiceResult

suspend fun handleMyMicrophoneConnectStatusResult(
    onFinished: (MicConnectStatus?) -> Unit,
    result: ServiceResult<MicConnectStatus?>
) {
    onFinished(result.data)
}
