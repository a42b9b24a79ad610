/*
 * Extension properties that turn a RoomHourJalviLixModel into display strings for its rank label,
 * rank text and count.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.StringUtils3

/**
 * Ranks above 50 collapse, so 51 gives NO.50+ while 50 gives NO.50.
 */
val RoomHourJalviLixModel.rankLabel: String get() = if (this.rank > 50) "NO.50+" else "NO.${this.rank}"

val RoomHourJalviLixModel.rankText: String
    get() {
        // First place shows a fixed string resource instead of the formatted water value.
        return if (this.rank == 1) {
            BasicConfig.INSTANCE.appContext.getString(R.string.s_1860_top_of_the_list)
        } else {
            StringUtils3.formatThousands(this.water)
        }
    }

val RoomHourJalviLixModel.count: String get() = StringUtils3.formatCount(this.distance)
