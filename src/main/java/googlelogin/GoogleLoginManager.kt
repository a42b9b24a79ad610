package googlelogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import thirdlogin.GoogleLoginCallback

/**
 * Google sign-in through play-services-auth: login starts the sign-in screen and the result that
 * comes back to the activity's onActivityResult goes to the callback. Screens set the callback
 * and release it in onDestroy.
 */
class GoogleLoginManager private constructor() {
    private var callback: GoogleLoginCallback? = null

    fun setCallback(callback: GoogleLoginCallback?) {
        this.callback = callback
    }

    fun login(activity: Activity) {
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options()).signInIntent, RC_SIGN_IN)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != RC_SIGN_IN) return
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        if (task.isSuccessful) callback?.onSuccess(task) else callback?.onError(task.exception)
    }

    fun logout(context: Context) {
        GoogleSignIn.getClient(context, options()).signOut()
    }

    fun release() {
        callback = null
    }

    companion object {
        private const val RC_SIGN_IN = 9001
        private val INSTANCE = GoogleLoginManager()

        @JvmStatic
        fun getInstance(): GoogleLoginManager = INSTANCE

        private fun options(): GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestId().requestEmail().build()
    }
}
