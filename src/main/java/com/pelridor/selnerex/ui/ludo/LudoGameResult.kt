/*
 * Gson model of a game result holding only the player list.
 */
package com.pelridor.selnerex.ui.ludo

import com.google.gson.annotations.SerializedName

class LudoGameResult {

    /**
     * 玩家列表
     */
    @SerializedName("userList")
    val userList: List<PlayerInfo>? = null

}
