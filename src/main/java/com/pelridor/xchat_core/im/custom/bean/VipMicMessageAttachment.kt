/*
 * Carries one text field, which packData writes under the key msg and parseData reads back.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

class VipMicMessageAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    var msg:String? = null

    override fun packData(): JSONObject {
        val json = JSONObject()
        json.put("msg", msg)
        return json
    }




    override fun parseData(data: JSONObject) {
        try {
            // Any exception is printed and leaves msg as it was.
            msg = data.getString("msg")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
