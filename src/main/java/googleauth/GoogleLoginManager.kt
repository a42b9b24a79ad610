package googleauth

import android.app.Activity
import android.content.Intent
import googleauthcallback.GoogleLoginCallback

/**
 * Stand-in for the Google sign-in service: there is no Google account service here, so a login
 * is answered at once through the callback's onError (not signed in) and the screen goes on.
 * The login screen sets the callback and releases it in onDestroy.
 */
class GoogleLoginManager private constructor() {
    private var callback: GoogleLoginCallback? = null

    fun setCallback(callback: GoogleLoginCallback?) {
        this.callback = callback
    }

    fun login(activity: Activity) {
        callback?.onError(IllegalStateException("Google sign-in is not available"))
    }

    /**
     * No sign-in intent is ever started, so no result belongs to this manager.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun release() {
        callback = null
    }

    companion object {
        private val INSTANCE = GoogleLoginManager()

        @JvmStatic
        fun getInstance(): GoogleLoginManager = INSTANCE
    }
}
