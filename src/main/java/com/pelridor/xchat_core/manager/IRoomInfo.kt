package com.pelridor.xchat_core.manager

/**
 * 用于传递房间配置的接口
 */
interface IRoomInfo {
    /**
     * The room id
     */
    fun roomId(): Long

    /**
     * The numeric room id
     */
    fun intRoomId(): Long

    fun timeInterval(): Long

    /**
     * Reports false unless overridden, whatever setAlarmEnable was given.
     */
    fun isAlarmEnable(): Boolean = false

    fun setAlarmEnable(enable: Boolean)
}
