package googleauthcallback

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

/**
 * Receives the outcome of a Google sign-in started through GoogleLoginManager.
 */
interface GoogleLoginCallback {
    fun onComplete(task: Task<GoogleSignInAccount>)

    fun onError(e: Exception)
}
