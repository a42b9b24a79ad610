package com.pelridor.selnerex.contrib.sms

import com.google.firebase.auth.AuthResult

/**
 * What SmsRobot reports: the code was sent (with the verification id, empty for the server
 * channel), the code was accepted (with the Firebase result, null for the server channel), or
 * sending or checking failed.
 */
interface SmsListener {
    fun onCodeSent(verificationId: String, smsChannel: Int)
    fun onSignedIn(result: AuthResult?, smsChannel: Int)
    fun onFailure(throwable: Throwable, smsChannel: Int)
    fun onError(message: String?)
}
