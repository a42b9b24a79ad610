/*
 * Pairs each game type with a JavaScript interface name string.
 */
package com.pelridor.selnerex.ui.webview.game

enum class GameType(val javascriptInterface: String) {
    LUDO("LightChatAndroid"),
    OTHER("androidJsObj")
}
