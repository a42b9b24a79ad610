package com.pelridor.xchat_framework.util

import android.graphics.Color
import com.pelridor.selnerex.R

/**
 * Colours and backgrounds that follow a user's VIP grade or experience level.
 */
object ColorUtils {

    /** Name colours of VIP grades 1 to 8; higher grades use the last one. */
    private val vipColors = intArrayOf(
        Color.parseColor("#FF6FB6FF"),
        Color.parseColor("#FF49D7A0"),
        Color.parseColor("#FFFFB23F"),
        Color.parseColor("#FFFF7F4F"),
        Color.parseColor("#FFFF5C8A"),
        Color.parseColor("#FFD85CFF"),
        Color.parseColor("#FF9B6BFF"),
        Color.parseColor("#FFFFD82E")
    )

    /** The colour of a VIP grade, or [defaultColor] when the user has no VIP grade. */
    @JvmStatic
    fun getVipColor(vipGrade: Int, defaultColor: Int): Int {
        if (vipGrade < 1) return defaultColor
        return vipColors[minOf(vipGrade, vipColors.size) - 1]
    }

    /** The background of the experience level badge; 0 (no background) below level 1. */
    @JvmStatic
    fun getExperLevelRes(experLevel: Int): Int =
        if (experLevel < 1) 0 else R.drawable.bg_my_level_user_level

    @JvmStatic
    fun getExperLevelBackground(experLevel: Int): Int = getExperLevelRes(experLevel)

    @JvmStatic
    fun getLevelDrawable(level: Int): Int = getExperLevelRes(level)
}

fun getExperLevelBackground(experLevel: Int): Int = ColorUtils.getExperLevelBackground(experLevel)
