/*
 * Reports an empty status lookup by passing null to the completion callback.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

suspend fun handleMyMicrophoneConnectStatusEmpty(onFinished: (MicConnectStatus?) -> Unit) {
    onFinished(null)
}
