/*
 * Holds a room activity label's target: a room uid, a SkipType-annotated skip type and an optional
 * URL.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import com.pelridor.xchat_core.bean.RoomActivityFloatLabelResponse

data class RoomActivityUIModel(
    val roomUid: Long?,
    @RoomActivityFloatLabelResponse.SkipType
    var skipType: Int,
    var skipUrl: String?
) {
    companion object {

        /**
         * 生成房间
         */
        fun ofRoom(roomUid: Long): RoomActivityUIModel {
            // Room targets use skip type 2 and no URL.
            return RoomActivityUIModel(
                roomUid, 2, null
            )
        }
    }

}
