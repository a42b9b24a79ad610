@file:JvmName("Toasts")

package com.pelridor.xchat_framework.util.util

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast. An empty message shows nothing.
 */
fun Context.toast(message: CharSequence?) {
    if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
