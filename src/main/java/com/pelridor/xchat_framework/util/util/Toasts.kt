@file:JvmName("Toasts")

package com.pelridor.xchat_framework.util.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Shows a short toast. An empty message shows nothing.
 */
fun Context.toast(message: CharSequence?) {
    if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Does nothing once the fragment is detached.
 */
fun Fragment.toast(message: CharSequence?) {
    context?.toast(message)
}

fun Fragment.toast(@StringRes message: Int) {
    context?.toast(message)
}
