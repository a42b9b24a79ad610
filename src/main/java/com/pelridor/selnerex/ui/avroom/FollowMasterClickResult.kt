/*
 * Handles a follow-master response: on success it launches the follow-state update in the view
 * model's scope, and otherwise it shows a short toast with the response message.
 */
package com.pelridor.selnerex.ui.avroom

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import kotlinx.coroutines.launch

class FollowMasterClickResult(private val response: ServiceResult<*>?, private val viewModel: AVRoomViewModel, private val isFollow: Boolean) {
    fun run() {
        // A null response counts as failure, because the safe call yields null rather than true.
        if (response?.isSuccess == true) {
            viewModel.viewModelScope.launch {
                FollowMasterStateEmit(viewModel, isFollow).run()
            }
        }else{
            ToastUtils.showShort(response?.message.toString())
        }
    }
}
