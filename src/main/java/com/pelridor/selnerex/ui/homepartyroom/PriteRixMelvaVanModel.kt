package com.pelridor.selnerex.ui.homepartyroom

/**
 * 首页预加载的房间数据模型
 *
 * @param roomUid 房间号
 * @param roomType 房间类型
 * @param roomBehavior 房间行为
 * @param blockMsgAndMicTime 屏蔽消息和麦位的时间
 * @param isAttention 是否已关注
 */
data class PriteRixMelvaVanModel(
    val roomUid: Long,
    val roomType: Int,
    val roomBehavior: Int,
    var blockMsgAndMicTime: Long = 0,
    var isAttention: Boolean = false
) {

    companion object {

        /**
         * blockMsgAndMicTime starts at 0 and isAttention at false. Both are mutable and part of
         * equals/hashCode, so changing them alters hash-based lookups.
         */
        fun create(roomUid: Long, roomType: Int, roomBehavior: Int): PriteRixMelvaVanModel {
            return PriteRixMelvaVanModel(roomUid, roomType, roomBehavior)
        }

    }

}
