/*
 * Wraps the OneSignal SDK for the user session. initOneSignal clears stored tags, disables push
 * and drops the external user id. setupUser turns push back on, tags language and app version, and
 * links the uid as external user id. ExternalUserIdCallback logs the per-channel outcome of that
 * link.
 */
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
        // getTags answers through a callback, so tag deletion may finish after the two calls below
        // have run.
        OneSignal.getTags { removeExternalUserIds(it) }
        OneSignal.disablePush(true)
        OneSignal.removeExternalUserId()
    }

    private fun removeExternalUserIds(jsonObject: JSONObject) {
        val array = jsonObject.names()
        if (array != null){
            // Each key name of the tags object is deleted as a separate tag.
            for (i in 0 until array.length()){
                LogUtil.d(TAG, "removeExternalUserId deleteTag: ${array.getString(i)}")
                OneSignal.deleteTag(array.getString(i))
            }
        }
    }

    fun setupUser(userInfo: UserInfo) {
        val status = OneSignal.getDeviceState()
        // Push is re-enabled before the tags are sent and before the early return below, so it is
        // on even when the external id is never set.
        OneSignal.disablePush(false)

        OneSignal.sendTag("language", AppConfig.language)
        OneSignal.sendTag("appVersion", AppUtil.getVersionName(BasicConfig.appContext))

        if (status != null) {
            // The external id is set only when the device state is unknown (null) or notifications
            // are enabled.
            if (!status.areNotificationsEnabled()) return
        }
        //set externalUID
        OneSignal.setExternalUserId(
            userInfo.uid.toString(),
            ExternalUserIdCallback()
        )
    }

    /**
     * Receives the SDK result for setExternalUserId as a JSON object with optional "push", "email"
     * and "sms" sections, each holding a "success" flag.
     */
    class ExternalUserIdCallback : OneSignal.OSExternalUserIdUpdateCompletionHandler {

        override fun onSuccess(results: JSONObject) {
            // Each channel is parsed in its own try, so a malformed section does not stop the
            // remaining channels from being logged.
            try {
                if (results.has("push")) {
                    val pushResults = results.getJSONObject("push")
                    if (pushResults.has("success")) {
                        val isSuccess = pushResults.getBoolean("success")
                        OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id for push status: $isSuccess")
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
                        OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id for email status: $isSuccess")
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
                        OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id for sms status: $isSuccess")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * A failure is only logged at verbose level. Nothing is retried.
         */
        override fun onFailure(error: OneSignal.ExternalIdError) {
            OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id done with error: $error")
        }
    }


}
