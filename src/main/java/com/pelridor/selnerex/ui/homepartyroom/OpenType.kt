package com.pelridor.selnerex.ui.homepartyroom

/**
 * 房间开启类型
 */
enum class OpenType {

    /**
     * 创建房间
     */
    CREATE_ROOM,

    /**
     * 恢复房间
     */
    RECOVERY_ROOM
}
