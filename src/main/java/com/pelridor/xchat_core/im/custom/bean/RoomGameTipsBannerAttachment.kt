/*
 * Decodes a room game tips banner. parseData runs the base parsing first, then hands the nested
 * "params" object to Gson to build a GameTips.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import json.GsonProvider as GsonUtils

class RoomGameTipsBannerAttachment(type: Int, subType: Int) : CustomAttachment(type, subType) {

    var message: GameTips? = null

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // For the non-generic GameTips, this TypeToken gives the same type as
        // GameTips::class.java.
        val type: Type = object : TypeToken<GameTips>() {}.type
        message = GsonUtils.get().fromJson(data.getJSONObject("params").toString(), type)
    }

    override fun toJson(pretty: Boolean): String {
        return ""
    }

    /**
     * Every property is nullable, so any key missing from "params" simply becomes null.
     */
    data class GameTips(
            @SerializedName("win") val win: Int?,
            @SerializedName("winUid") val winUid: String?,
            @SerializedName("winNick") val winNick: String?,
            @SerializedName("game") var game: String?,
            @SerializedName("gameAr") var gameAr: String?,
            @SerializedName("tips") var tips: Int?,
            @SerializedName("icon") val icon: String?,
            @SerializedName("showUids") val showUids: String?
    )

}
