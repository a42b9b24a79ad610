/*
 * Passes both ITuringEvent calls unchanged to a single TuringImpl, which is created on whichever
 * call comes first.
 */
package com.pelridor.xchat_core.tld

import android.content.Context

class TuringMonitor : ITuringEvent {

    private val turingImpl: TuringImpl by lazy {
        TuringImpl()
    }

    override fun init(context: Context) {
        turingImpl.init(context)
    }

    override fun getDeviceToken(context: Context): String {
        return turingImpl.getDeviceToken(context)
    }
}
