package facebookauth

import android.app.Activity
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult

/**
 * Stand-in for the Facebook sign-in service: there is no Facebook account service here, so a
 * login started from a screen that takes the Facebook result (FacebookCallback) is answered at
 * once with onCancel (not signed in) and the screen goes on.
 */
class FacebookLoginManager private constructor() {

    fun login(activity: Activity) {
        @Suppress("UNCHECKED_CAST")
        (activity as? FacebookCallback<LoginResult>)?.onCancel()
    }

    fun release() {
    }

    companion object {
        private val INSTANCE = FacebookLoginManager()

        @JvmStatic
        fun getInstance(): FacebookLoginManager = INSTANCE
    }
}
