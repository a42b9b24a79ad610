/*
 * Gson model for the app id, channel and gsp values, which are read-only from outside.
 */
package com.pelridor.selnerex.ui.webview.baishun

import com.google.gson.annotations.SerializedName

class Config {
    @SerializedName("appid")
    var appId: Long? = null
        private set

    @SerializedName("channel")
    var channel: String? = null
        private set

    /**
     * 101 remains whenever the JSON has no "gsp" key.
     */
    @SerializedName("gsp")
    var gsp: Int? = 101
        private set
}
