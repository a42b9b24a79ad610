package thirdlogin

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

/**
 * Receives the outcome of a Google sign-in started through GoogleLoginManager.
 */
interface GoogleLoginCallback {
    fun onSuccess(task: Task<GoogleSignInAccount>?)

    fun onError(error: Exception?)
}
