/*
 * Passes every Throwable it is invoked with to ErrorLogger.logError and does nothing more.
 */
package com.pelridor.selnerex.ui.newrooms

import com.pelridor.selnerex.utils.LightChatLogger as ErrorLogger

/**
 * loading error handler
 */
private object LoadErrorCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorLogger.logError(error)
    }
}
