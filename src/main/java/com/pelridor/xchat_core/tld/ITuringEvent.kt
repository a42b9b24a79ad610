/*
 * Two-step contract: init with a Context, then getDeviceToken to get a token string.
 */
package com.pelridor.xchat_core.tld

import android.content.Context

interface ITuringEvent {

    fun init(context: Context)

    fun getDeviceToken(context: Context): String
}
