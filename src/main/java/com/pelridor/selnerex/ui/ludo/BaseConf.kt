/*
 * Gson-mapped base game settings; missing JSON keys keep the defaults of mode 0, chessNum 2 and
 * empty props.
 */
package com.pelridor.selnerex.ui.ludo

import com.google.gson.annotations.SerializedName

class BaseConf {

    /**
     * 模式
     */
    @SerializedName("mode")
    val mode: Int = 0

    /**
     * 棋子数
     */
    @SerializedName("chessNum")
    val chessNum: Int = 2

    /**
     * 道具
     */
    @SerializedName("props")
    val props: IntArray = intArrayOf()

}
