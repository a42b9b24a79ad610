package com.pelridor.selnerex.utils

import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager

/**
 * Guide statistics: type names the guide (8 shop, 9 gift package), action how it was closed.
 */
object EventStatUtils {
    @JvmStatic
    fun report(type: Int, action: Int) {
        StatisticManager.get().putParams("type", type.toString()).putParams("action", action.toString())
            .onEventWithParams("guide_event")
    }

    @JvmStatic
    fun reportEvent(type: Int, action: Int) = report(type, action)
}
