/*
 * Maps the admin, game, index and pic JSON keys onto four host strings for the client.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class ClientGetDomainResponse(
    /** 管理后台  */
     @SerializedName("admin")
    val adminHost: String,

    /** 游戏  */
    @SerializedName("game")
    val gameHost: String,

    /** Index  */
    @SerializedName("index")
    val indexHost: String,

    /** 图片域名  */
    @SerializedName("pic")
    val picHost: String
)
