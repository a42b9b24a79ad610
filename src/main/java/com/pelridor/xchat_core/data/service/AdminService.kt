/*
 * Fetches the official-app block reason list, serving a copy cached in MmkvPrefs unless force is
 * set or that copy is empty. Otherwise it calls the server, logs the response, stores its text
 * under the same key, and parses it into the response bean. One instance is created lazily and
 * exposed as shared.
 */
package com.pelridor.xchat_core.data.service

import reactive.ApiCall
import com.google.gson.reflect.TypeToken
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.OfficialAppBlockReasonItemListResponse
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import json.GsonUtils

class AdminService {
    fun fetchBlockReasonList(force: Boolean = false): ApiCall<OfficialAppBlockReasonItemListResponse> {
        val rawJson = MmkvPrefs.getString(keyOfFetchBlockReasonList, "") as String
        // An empty stored string counts as no cache, so the server is called; force=true skips a
        // stored copy even when one exists.
        return if (!force && rawJson.length > 0) {
            ApiCall.just(
                    GsonUtils.gson().fromJson(rawJson, object : TypeToken<OfficialAppBlockReasonItemListResponse>() {}.type))
        } else {
            mapServiceResult(
                    RxNet.get().serverApi.officialAppBlockReason(), raisingServiceException = true).map {
                LogUtil.d(TAG, it.toString())
                // The text is stored before parsing, so later calls without force return this copy
                // instead of asking the server again.
                MmkvPrefs.putSafely(keyOfFetchBlockReasonList, it.toString())
                GsonUtils.gson().fromJson(it.toString(), object : TypeToken<OfficialAppBlockReasonItemListResponse>() {}.type)
            }
        }
    }

    companion object {
        const val TAG = "AdminService"
        private const val keyOfFetchBlockReasonList = "keyOfFetchBlockReasonList"
        val shared: AdminService by lazy {
            AdminService()
        }
    }
}
