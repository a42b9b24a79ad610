/*
 * A Gson target holding a room uid, which is read-only from outside and stays zero when the JSON
 * omits it.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.google.gson.annotations.SerializedName

class RoomUidModel {

    @SerializedName("roomUid")
    var roomUid: Long = 0
        private set
}
