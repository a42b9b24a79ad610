package thirdlogin

import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * Receives the outcome of a Facebook sign-in started through FacebookLoginManager.
 */
interface FacebookLoginCallback {
    fun onSuccess(loginResult: LoginResult?)

    fun onCancel()

    fun onError(error: FacebookException?)
}
