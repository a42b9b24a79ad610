/*
 * Decodes an incoming VIP-seat payload into VipSeatData after the base parsing step.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.pelridor.xchat_core.room.bean.VipSeatData
import json.GsonProvider as GsonUtil

class VipSeatAttachment : CustomAttachment {

    constructor() : super()
    constructor(first: Int, second: Int) : super(first, second)

    /**
     * Stays null until parseData runs.
     */
    var vipSeatData: VipSeatData? = null

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        val gson = GsonUtil.getGson()
        val type = object : TypeToken<VipSeatData>() {}.type
        // The whole data object is mapped, so field names in VipSeatData must match the payload
        // keys.
        vipSeatData = gson.fromJson(data.toString(), type)
    }
}
