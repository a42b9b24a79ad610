/*
 * Applies the result of a voice group page request to UserInfoViewModel's voiceGroups and page
 * counter, then tells onLoadFinish whether that page was the last.
 */
package com.pelridor.selnerex.ui.user

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.voice.VoiceGroupInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult

internal class VoiceGroupCallback(
    private val isLoadMore: Boolean,
    private val model: UserInfoViewModel,
    private val onLoadFinish: ((Boolean) -> Unit)?
) : OkHttpManager.MyCallBack<ServiceResult<List<VoiceGroupInfo>>>() {
    /**
     * Failures are only logged: voiceGroups, the page and onLoadFinish are untouched.
     */
    override fun onError(e: Exception) {
        LogUtil.d("haoran", "loadVoiceGroupData failed")
    }

    override fun onResponse(response: ServiceResult<List<VoiceGroupInfo>>) {
        LogUtil.d("haoran", "loadVoiceGroupData success " + response.data?.size)
        if (!response.isSuccess) return
        val newList = response.data
        if (newList != null) {

            if (isLoadMore) {
                model.voiceGroups.value = model.voiceGroups.value + newList
            } else {
                // An empty page 1 passes false, giving three placeholders; any other page or
                // result passes true, giving two.
                model.voiceGroups.value = model.createVoiceGroupPlaceholders(
                    newList.isNotEmpty() || model.voiceGroupPage != 1
                ) + newList
            }
            onLoadFinish?.invoke(newList.size < 9)
        }
        // Runs for any successful load-more, even when data is null.
        if (isLoadMore) {
            model.voiceGroupPage++
        }
    }

}
