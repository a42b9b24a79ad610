/*
 * Lists the host actions that ActiveJSInterface forwards from the web page, plus access to the
 * host activity.
 */
package com.pelridor.selnerex.ui.webview.game

import androidx.appcompat.app.AppCompatActivity

interface ActiveJSInterfaceDelegate {
    fun closeGame()
    fun onUserKicked(uid: Long)
    fun openGiftPanel()
    fun openBombPanel()
    fun showNotOnMicTip()
    fun minimizeWindow()
    fun getHostActivity(): AppCompatActivity?
    fun openPaymentPanel()
}
