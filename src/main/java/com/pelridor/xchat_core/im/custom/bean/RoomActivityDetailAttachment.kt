/*
 * Runs the base parse, then decodes the whole payload into an ActivityBannerBean by re-serializing
 * the fastjson object and reading it with Gson.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.bean.ActivityBannerBean
import json.GsonProvider as GsonHelper

class RoomActivityDetailAttachment : CustomAttachment() {

    var activityBannerBean: ActivityBannerBean? = null

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        activityBannerBean =
            GsonHelper.getGson().fromJson(data.toJSONString(), ActivityBannerBean::class.java)
    }

}
