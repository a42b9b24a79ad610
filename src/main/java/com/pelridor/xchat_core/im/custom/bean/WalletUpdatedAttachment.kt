/*
 * Holds a wallet update with gold amount and uid as immutable data properties. Instances come from
 * init, not from the parsing hooks.
 */
package com.pelridor.xchat_core.im.custom.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import json.GsonProvider as GsonUtil

@Keep
data class WalletUpdatedAttachment(
    @SerializedName("goldNum")
    val goldNum: Float,
    @SerializedName("uid")
    val uid: Int
) : CustomAttachment() {

    companion object {
        // 类级函数
        fun init(jsonObject: JSONObject): WalletUpdatedAttachment {
            val customAttachment =
                GsonUtil.getGson().fromJson(jsonObject.toJSONString(), CustomAttachment::class.java)

            return GsonUtil.getGson()
                .fromJson(customAttachment.data.toJSONString(), WalletUpdatedAttachment::class.java)
        }
    }
}
