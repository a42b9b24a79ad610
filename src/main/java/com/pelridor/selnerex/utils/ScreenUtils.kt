package com.pelridor.selnerex.utils

/** Screen size conversions, on the system display metrics. */
object ScreenUtils {

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)
}
