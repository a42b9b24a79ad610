/*
 * One process-wide instance wraps the SDK's LoginManager. setCallback stores the listener and
 * registers a new CallbackManager. onActivityResult feeds activity results into that
 * CallbackManager, so it does nothing until setCallback has run. release unregisters the
 * CallbackManager and clears both fields.
 */
package facebooklogin

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import thirdlogin.FacebookLoginCallback

/**
 * Facebook sign-in through facebook-login. A screen that sets a callback gets the result through
 * this manager's CallbackManager (it forwards onActivityResult here); a screen that registers its
 * own FacebookCallback with LoginManager only calls login and release.
 */
class FacebookLoginManager private constructor() {
    private var callbackManager: CallbackManager? = null
    private var callback: FacebookLoginCallback? = null

    fun setCallback(callback: FacebookLoginCallback?) {
        this.callback = callback
        val manager = CallbackManager.Factory.create()
        // The anonymous callback reads the field, not the parameter, so whatever callback is
        // stored when a result arrives gets it, and after release none does.
        LoginManager.getInstance().registerCallback(manager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                this@FacebookLoginManager.callback?.onSuccess(result)
            }

            override fun onCancel() {
                this@FacebookLoginManager.callback?.onCancel()
            }

            override fun onError(error: FacebookException) {
                this@FacebookLoginManager.callback?.onError(error)
            }
        })
        callbackManager = manager
    }

    fun login(activity: Activity) {
        // Only the public_profile read permission is requested.
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun logout() {
        LoginManager.getInstance().logOut()
    }

    fun release() {
        // The CallbackManager is unregistered from the SDK before the reference is dropped; if the
        // order were reversed, the registration could no longer be found.
        callbackManager?.let { LoginManager.getInstance().unregisterCallback(it) }
        callbackManager = null
        callback = null
    }

    companion object {
        private val INSTANCE = FacebookLoginManager()

        @JvmStatic
        fun getInstance(): FacebookLoginManager = INSTANCE
    }
}
