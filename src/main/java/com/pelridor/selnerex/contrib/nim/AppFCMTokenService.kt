/*
 * Extends the NIM FCM token service, keeping its handling of new tokens and also logging each one.
 */
package com.pelridor.selnerex.contrib.nim

import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.mixpush.fcm.FCMTokenService

class AppFCMTokenService :FCMTokenService(){
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogUtil.d("AppFCMTokenService",token.toString())
    }
}
