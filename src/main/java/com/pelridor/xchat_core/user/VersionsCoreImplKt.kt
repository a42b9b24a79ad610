/*
 * Extension functions on VersionsCoreImpl that load and apply the client configuration. getConfig
 * fetches it and, when the code is 200, replaces configdata, caches the raw data JSON under
 * config_key and copies selected keys into AppConfig. init reads that cached JSON back at startup.
 * Both functions assign configdata before they call initOfficialUid.
 */
@file:JvmName("VersionsCoreImplKt")

package com.pelridor.xchat_core.user

import com.alibaba.fastjson.JSONObject
import com.google.gson.JsonPrimitive
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.data.service.AppService
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.SafeJson
import rankinglayout.AppConfig

/**
 * The map step runs on each response and passes the data object on to the subscriber, which only
 * logs it.
 */
fun VersionsCoreImpl.getConfig(param: Map<String, String>) {
    AppService.shared.clientConfigure(param)
        .map {
            // A missing "data" or "code", or a code that is not a primitive, throws here. The
            // exception is rethrown, so parse errors reach onError.
            try {
                val data = it.getAsJsonObject("data")
                // A second SafeJson over the same text, read only for the optional keys below;
                // configdata gets its own instance.
                val jsonObject = SafeJson(data.toString())
                val code = it.get("code") as JsonPrimitive
                // Any code other than 200 skips every update, but the response is still logged and
                // data is still emitted.
                if (code.asInt == 200) {
                    configdata = SafeJson(data.toString())
                    initOfficialUid()
                    // The raw string stored here is what init later reads back from config_key.
                    MmkvPrefs.put(BasicConfig.getAppContext(), "config_key", data.toString())
                    if (jsonObject.has("roomMemberGoldConfig")) {
                        AppService.shared.markRoomMemberGoldConfigRawJson(jsonObject.get("roomMemberGoldConfig").toString())
                    }
                    // An absent key leaves its AppConfig field at the value from earlier loads.
                    if (jsonObject.has("chatLevelLimitLeft")) {
                        AppConfig.chatLevelLimitLeft = jsonObject.getInt("chatLevelLimitLeft")
                    }
                    if (jsonObject.has("chatLevelLimitRight")) {
                        AppConfig.chatLevelLimitRight = jsonObject.getInt("chatLevelLimitRight")
                    }
                    if (jsonObject.has("starlightGiftSwitch")) {
                        AppConfig.starLightGiftEnabled = jsonObject.getBoolean("starlightGiftSwitch")
                    }
                    if (jsonObject.has("enableNewRoomLevel")) {
                        // The flag is inverted: enableNewRoomLevel true sets useOldRoomLevelRule
                        // to false, and false sets it to true.
                        AppConfig.useOldRoomLevelRule = !jsonObject.getBoolean("enableNewRoomLevel")
                    }
                    if (jsonObject.has("enableNewRoomLevelTime")) {
                        AppConfig.roomLevelUpdateTime = jsonObject.getLong("enableNewRoomLevelTime")
                    }
                    // Unlike the other keys, auditingWhite is written to storage on every 200
                    // response, as its value when present and otherwise false, so a key removed on
                    // the server clears the stored flag.
                    if (jsonObject.has("auditingWhite")) {
                        AppConfig.auditingWhite = jsonObject.getBoolean("auditingWhite")
                        MmkvPrefs.putSafely("key_auditing_white", AppConfig.auditingWhite)
                    } else {
                        MmkvPrefs.putSafely("key_auditing_white", false)
                    }
                    if (jsonObject.has("avatarGifRoomLevel")) {
                        AppConfig.avatarGifRoomLevel = jsonObject.getInt("avatarGifRoomLevel")
                    }
                }
                LogUtil.d("VersionsCoreImpl", it.toString())
                data
            } catch (e: Exception) {
                throw e
            }
        }.subscribeAndObserve({
                                                    LogUtil.d("VersionsCoreImpl", it)
                                                }, { e ->
                                                    LogUtil.e("VersionsCoreImpl", e.localizedMessage)
                                                }, {
                                                    LogUtil.d("VersionsCoreImpl", "onTerminate")
                                                })

}

/**
 * Restores configdata from the JSON that getConfig cached; when nothing is stored, the default
 * empty string is passed to SafeJson.create.
 */
fun VersionsCoreImpl.init() {
    val config = MmkvPrefs.get("config_key", "") as String
    configdata = SafeJson.create(config)
    initOfficialUid()

    LogUtil.d("VersionsCoreImpl", config)

}
