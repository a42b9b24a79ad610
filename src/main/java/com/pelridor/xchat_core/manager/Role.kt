package com.pelridor.xchat_core.manager

/**
 * Engine roles, each with the integer code used by its provider.
 */
sealed class Role(val value: Int) {
    object AgoraAudience : Role(2)
    object AgoraBroadCaster : Role(1)
    object TencentBroadCaster : Role(0)
    object TencentAudience : Role(0)
}
