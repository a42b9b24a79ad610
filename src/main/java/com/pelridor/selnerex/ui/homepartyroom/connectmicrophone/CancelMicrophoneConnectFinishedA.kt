/*
 * Runs the optional callback when a mic-connect cancel finishes; a null callback is skipped.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

suspend fun runCancelMicrophoneConnectFinishedA(onFinished: (() -> Unit)?) {
    onFinished?.invoke()
}
