/*
 * Turns a room egg update message into a RoomEggUpdate by re-serialising the fastjson object to
 * text and letting Gson map it.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

import json.GsonProvider as GsonUtils

class RoomEggUpdateAttachment : CustomAttachment {

    constructor(type: Int, subType: Int) : super(type, subType)
    private constructor() : super()

    var roomEggUpdate: RoomEggUpdate? = null

    override fun parseData(data: JSONObject) {
        roomEggUpdate = GsonUtils.get().fromJson(data.toJSONString(), RoomEggUpdate::class.java)
    }
}
