/*
 * Keeps the whole payload as a raw JSONObject after the base class parses it, and logs first,
 * second and the payload.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.qualerix.library_utils.log.LogUtil

/**
 * 房间数据更新
 *
 */
class RoomSudLudoAttachment(first: Int, second: Int) :
    CustomAttachment(first, second) {

    var sudLudoData: JSONObject? = null


    override fun parseData(data: JSONObject) {
        super.parseData(data)
        LogUtil.d(
            "CustomAttachment",
            "first:" + first + " second:" + second + " ------------>" + data
        )
        // The same object is kept, so later changes to it show here.
        sudLudoData = data
    }

    override fun toJson(gasp: Boolean): String {
        return ""
    }
}
