package com.pelridor.xchat_core.data.service

/**
 * 内购支付相关事件
 */
enum class PurchaseEvent {
    /**
     * 启动
     */
    STARTUP
}
