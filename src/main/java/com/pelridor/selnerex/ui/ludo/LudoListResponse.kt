/*
 * Gson model whose list stays null when the response has no "list" key.
 */
package com.pelridor.selnerex.ui.ludo

import com.google.gson.annotations.SerializedName

class LudoListResponse {
    @SerializedName("list")
    var list: List<LudoGameResult2>? = null
        private set
}
