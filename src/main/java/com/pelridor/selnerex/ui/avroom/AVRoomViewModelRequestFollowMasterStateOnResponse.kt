/*
 * Publishes the room master's follow state from a service response to the follow-master flow, and
 * uses false when no data came back.
 */
package com.pelridor.selnerex.ui.avroom

import androidx.lifecycle.viewModelScope
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import kotlinx.coroutines.launch

suspend fun AVRoomViewModel.requestFollowMasterStateOnResponse(response: ServiceResult<Boolean>) {
    response.data?.let {
        // This is launched and not awaited, so the emit may finish after this function returns.
        viewModelScope.launch { getFollowMasterStateFlow().emit(it) }
    } ?: viewModelScope.launch {
        // No follow state returned: treat as not following
        getFollowMasterStateFlow().emit(false)
        setFollowingMaster(false)
    }
}
