/*
 * Callback contract of seven no-argument lifecycle and interaction hooks.
 */
package com.pelridor.selnerex.ui.widget

interface ActionCallback {
    fun onStart()
    fun onPause()
    fun onStop()
    fun onReset()
    fun onRelease()
    fun onClick()
    fun onDismiss()
}
