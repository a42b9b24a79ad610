package com.pelridor.selnerex.ui.webview.game

/**
 * What the Ludo game dialog reports to its host.
 */
interface LudoWebViewStatusDialogDelegate {
    fun onDialogDismissed()
    fun joinGame()
    fun onCoinsUpdated(coins: Long)
    fun onExitGame()
}
