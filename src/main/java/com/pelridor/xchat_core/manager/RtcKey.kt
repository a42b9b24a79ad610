/*
 * RTC authentication parameters mapped by Gson; any field missing from the JSON stays null.
 */
package com.pelridor.xchat_core.manager

import com.google.gson.annotations.SerializedName

/*
    RTC 认证参数
 */
class RtcKey {
    @SerializedName("appId")
    var appId: String? = null

    @SerializedName("privateMapKey")
    var privateMapKey: String? = null

    @SerializedName("key")
    var key: String? = null
}
