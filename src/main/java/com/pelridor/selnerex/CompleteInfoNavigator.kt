package com.pelridor.selnerex

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Sends a signed-in user whose profile is incomplete to the first registration step, the screen
 * the splash opens for the same case. Named like PageNavigator's screens.
 */
object CompleteInfoNavigator {
    private const val SCREEN = "com.pelridor.selnerex.ui.login.RegisterUserInfoFirstActivity"

    @JvmStatic
    fun start(context: Context) {
        val intent = Intent().setClassName(context, SCREEN)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
