/*
 * Callbacks PhoneAuthManager uses for sign-in, sent codes and failures, tagged with its
 * smsAuthType.
 */
package app.phoneauth

import com.google.firebase.auth.AuthResult

interface PhoneAuthListener {
    fun onSignedIn(authResult: AuthResult?, smsAuthType: Int)

    fun onVerificationFailed(e: Throwable, smsAuthType: Int)

    fun onCodeSent(verificationId: String, smsAuthType: Int)

    fun onErrorMessage(message: String?)
}
