package com.pelridor.selnerex.utils

import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import json.GsonHolder

/**
 * Keeps the signed-in user's info on disk: saved when the main screen gets it, cleared on logout.
 */
object UserCacheHelper {
    private const val KEY_USER_INFO = "keyOfCurrentUserInfo"

    fun save(userInfo: UserInfo) {
        MmkvPrefs.putSafely(KEY_USER_INFO, GsonHolder.gson.toJson(userInfo))
    }

    fun clear() {
        MmkvPrefs.remove(KEY_USER_INFO)
    }
}
