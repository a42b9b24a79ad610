/*
 * Gson-mapped response holding a nullable game list and room id.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

class GameV2ListResponseV2 {

    @SerializedName("gameList")
    var gameList: ArrayList<GameV2ListResponseItem>? = null

    @SerializedName("roomId")
    var roomId: Long? = null
}
