/*
 * WebChromeClient whose two overrides only call the base class, so console messages and page
 * titles get the default handling and are not shown in the activity's title bar.
 */
package com.pelridor.selnerex.ui.ludo

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

class LudoWebChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)

    }
}
