package com.pelridor.selnerex.ui.widget.microview

/**
 * 麦位功能接口
 */
interface MicrophoneSeatActions {
    /**
     * 静音
     */
    fun onMuteToggle()

    /**
     * 下麦
     */
    fun onLeaveSeat()

    /**
     * 上麦
     */
    fun onTakeSeat()

    /**
     * 封锁麦位
     */
    fun onLockSeat()
}
