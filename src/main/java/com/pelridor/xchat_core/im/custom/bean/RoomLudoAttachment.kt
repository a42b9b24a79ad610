/*
 * Custom attachment that parses the base fields, then wraps the JSON avatar string in a ludo game
 * creator info object.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.model.LudoGameCreatorUserInfo

class RoomLudoAttachment : CustomAttachment {
    var ludoGameCreatorUserInfo: LudoGameCreatorUserInfo? = null

    constructor() : super()
    constructor(type: Int, subType: Int) : super(type, subType)
    override fun parseData(jsonObject: JSONObject?) {
        super.parseData(jsonObject)
        // A null jsonObject still yields an info object, built with a null avatar.
        ludoGameCreatorUserInfo = LudoGameCreatorUserInfo(jsonObject?.getString("avatar"))
    }
}
