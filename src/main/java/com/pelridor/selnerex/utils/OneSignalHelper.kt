package com.pelridor.selnerex.utils

import com.qualerix.library_utils.log.LogUtil
import com.onesignal.OneSignal
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.AppUtil
import org.json.JSONException
import org.json.JSONObject
import rankinglayout.AppConfig

object OneSignalHelper {
    private const val TAG = "OneSignalHelper"

    @JvmStatic
    fun initOneSignal() {
        OneSignal.z0 { removeExternalUserIds(it) }
        OneSignal.I(true)
        OneSignal.s1()
    }

    private fun removeExternalUserIds(jsonObject: JSONObject) {
        val array = jsonObject.names()
        if (array != null){
            for (i in 0 until array.length()){
                LogUtil.d(TAG, "removeExternalUserId deleteTag: ${array.getString(i)}")
                OneSignal.E(array.getString(i))
            }
        }
    }

    fun setupUser(userInfo: UserInfo) {
        val status = OneSignal.a0()
        OneSignal.I(false)

        OneSignal.F1("language", AppConfig.language)
        OneSignal.F1("appVersion", AppUtil.getVersionName(BasicConfig.appContext))

        if (status != null) {
            if (status.a()) return
        }
        //set externalUID
        OneSignal.J1(
            userInfo.uid.toString(),
            ExternalUserIdCallback()
        )
    }

    class ExternalUserIdCallback : OneSignal.y_2 {

        override fun a(results: JSONObject) {
            try {
                if (results.has("push")) {
                    val pushResults = results.getJSONObject("push")
                    if (pushResults.has("success")) {
                        val isSuccess = pushResults.getBoolean("success")
                        OneSignal.h1(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id for push status: $isSuccess")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            try {
                if (results.has("email")) {
                    val emailResults = results.getJSONObject("email")

                    if (emailResults.has("success")) {
                        val isSuccess = emailResults.getBoolean("success")
                        OneSignal.h1(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id for email status: $isSuccess")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            try {
                if (results.has("sms")) {
                    val smsResults = results.getJSONObject("sms")

                    if (smsResults.has("success")) {
                        val isSuccess = smsResults.getBoolean("success")
                        OneSignal.h1(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id for sms status: $isSuccess")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun b(error: OneSignal.w_2) {
            OneSignal.h1(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id done with error: $error")
        }
    }


}
