/*
 * Gson model holding a game's mode numbers, null when absent.
 */
package com.pelridor.selnerex.ui.webview.baishun

import com.google.gson.annotations.SerializedName

class GameConfig {
    @SerializedName("gameMode")
    var gameMode: IntArray? = null
        private set
}
