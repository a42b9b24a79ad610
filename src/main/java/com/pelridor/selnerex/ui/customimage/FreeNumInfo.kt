/*
 * Gson model whose freeNum is read from the JSON key "freeNum" and defaults to 0.
 */
package com.pelridor.selnerex.ui.customimage

import com.google.gson.annotations.SerializedName

class FreeNumInfo {
    @SerializedName("freeNum")
    var freeNum = 0
        private set
}
