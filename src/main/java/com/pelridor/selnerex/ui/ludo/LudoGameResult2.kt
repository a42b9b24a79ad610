/*
 * Gson-mapped ludo game result with start and end times, winner uid and player list; the private
 * setters leave filling them to deserialization.
 */
package com.pelridor.selnerex.ui.ludo

import com.google.gson.annotations.SerializedName

class LudoGameResult2 {
    @SerializedName("startTime")
    var startTime: Long = 0
        private set

    @SerializedName("endTime")
    var endTime: Long = 0
        private set

    @SerializedName("winUid")
    var winUid: Long? = null
        private set

    @SerializedName("userList")
    var userList: List<PlayerInfo>? = null
        private set
}
