/*
 * Gson model for one Ludo player, whose server-filled fields have private setters.
 */
package com.pelridor.selnerex.ui.ludo

import com.google.gson.annotations.SerializedName

class PlayerInfo {


    //用户号
    @SerializedName("selnerexNo")
    var selnerexNo: Long = 0
        private set

    //头像
    @SerializedName("avatar")
    var avatar: String? = null
        private set

    //昵称
    @SerializedName("nick")
    var nick: String? = null
        private set
    /**
     * Gson reads these private-set fields by reflection.
     */
    @SerializedName("uid")
    var uid: Long = 0
        private set
    /** 是否被选中 */
    var selected = false
    /** 是否胜利 */
    @SerializedName("isWin")
    var win = 0
        /**
         * Read from the "isWin" key as an Int, and it stays 0 when the key is absent.
         */
        private set
}
