/*
 * Emits the room-end data from a response into endDataFlow; null data throws before emitting.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_core.room.bean.VideoRoomEndData
import com.pelridor.xchat_framework.http_image.result.ServiceResult

suspend fun AVRoomViewModel.requestVideoRoomEndDataOnResponse(response: ServiceResult<VideoRoomEndData>) {
    endDataFlow.emit(response.data!!)
}
