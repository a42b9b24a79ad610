/*
 * Gson model that holds a map of game configs keyed by string, plus one Config.
 */
package com.pelridor.selnerex.ui.webview.baishun

import com.google.gson.annotations.SerializedName

class BaiShunConfig {
    @SerializedName("bsGameDataMap")
    var gameDataMap: Map<String, GameConfig>? = null
        /**
         * Only Gson fills these, by reflection.
         */
        private set

    @SerializedName("bsConfig")
    var config: Config? = null
        private set
}
