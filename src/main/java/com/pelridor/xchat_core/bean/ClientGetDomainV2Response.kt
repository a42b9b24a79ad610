/*
 * Holds one set of service hosts (index, img, awsYunOss, pic, resources, yunOss, game), bound to
 * JSON by Gson, and offers companion factories for preset sets. initLightChatLive builds a set
 * whose index and pic hosts come from MmkvPrefs, with built-in defaults as the fallback.
 * initShiJianLine and initOldShiJianLine return one fixed set. The id field tells the presets
 * apart: 1 for the prefs-based set and -1 for the fixed one.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_framework.util.util.MmkvPrefs

data class ClientGetDomainV2Response(
    var id: Int,
    @SerializedName("game")
    var game: String,
    @SerializedName("index")
    var index: String,
    @SerializedName("img")
    var img: String,
    @SerializedName("awsYunOss")
    var awsYunOss: String,
    @SerializedName("pic")
    var pic: String,
    @SerializedName("resources")
    var resources: String,
    @SerializedName("yunOss")
    var yunOss: String
) {
    companion object {

        /**
         * Storing a host under either key changes what initLightChatLive returns on its next call,
         * since nothing here caches the value.
         */
        const val KEY_API_DOMAIN = "key_api_domain"
        const val KEY_RES_DOMAIN = "key_res_domain"

        fun initShiJianLine(): ClientGetDomainV2Response {
            return initOldShiJianLine()
        }

        fun initLightChatLive(): ClientGetDomainV2Response {
            // The cast needs a String stored under this key, or it throws.
            val api =
                MmkvPrefs.get(KEY_API_DOMAIN, "https://www.voiceroom.example") as String
            val res =
                MmkvPrefs.get(KEY_RES_DOMAIN, "https://res.voiceroom.example") as String
            return ClientGetDomainV2Response(
                id = 1,
                game = "https://game.voiceroom.example",
                pic = res,
                index = api,
                awsYunOss = "https://oss.voiceroom.example",
                img = "https://oss.voiceroom.example",
                resources = "https://resources.voiceroom.example",
                yunOss = "https://oss.voiceroom.example"
            )
        }

        fun initOldShiJianLine(): ClientGetDomainV2Response {
            return ClientGetDomainV2Response(
                id = -1,
                game = "https://game.legacyhost.example",
                index = "https://index.legacyhost.example",
                img = "https://aws-yunoss.legacyhost.example",
                awsYunOss = "https://aws-yunoss.legacyhost.example",
                pic = "https://pic.legacyhost.example",
                resources = "https://resources.legacyhost.example",
                yunOss = "https://yunoss.legacyhost.example"
            )
        }
    }
}
