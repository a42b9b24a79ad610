/*
 * Matches variant A: runs the optional finish callback, and does nothing when it is null.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

suspend fun runCancelMicrophoneConnectFinishedB(onFinished: (() -> Unit)?) {
    onFinished?.invoke()
}
