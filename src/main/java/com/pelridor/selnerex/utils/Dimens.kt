/*
 * Holds pixel sizes for the UI: dp values converted with the system display density, width-adapted
 * sizes read from dimension resources, and plain float sp and dp numbers. Most values are fixed
 * when the object is first touched, and the avatar and screen sizes on their first read.
 */
package com.pelridor.selnerex.utils

import android.content.res.Resources
import android.graphics.Rect
import com.jakewharton.rxrelay2.BehaviorRelay
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.config.BasicConfig

object Dimens {

    /**
     * Truncates instead of rounding: 5 dp at a density of 2.625 gives 13.125, which is returned as
     * 13.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    private val sizeRelay: BehaviorRelay<Rect> = BehaviorRelay.create()

    private var tempRect = Rect()

    /**
     * Object init computes these along with the SW_DP_* values, and those need the app context, so
     * BasicConfig's context must be set before Dimens is first used.
     */
    val DP_2: Int = dpToPx(2);
    val DP_5: Int = dpToPx(5);
    val DP_8: Int = dpToPx(8);
    val DP_12: Int = dpToPx(12);
    val DP_24: Int = dpToPx(24);
    val dp36: Int = dpToPx(36);
    val dp72 = dpToPx(72);

    //使用sw适配的dp
    val SW_DP_2: Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_2)
    val SW_DP_5: Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_5)
    val SW_DP_8: Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_8)
    val SW_DP_12: Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_12)
    val SW_DP_24: Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_24)
    val SW_DP_36: Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_36)
    val SW_DP_72: Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_72)

    //使用sp适配字体
    val SP_8: Float = 8F
    /**
     * These are bare numbers and are not converted to pixels.
     */
    val SP_10: Float = 10F
    val SP_12: Float = 12F
    val SP_14: Float = 14F
    val SP_16: Float = 16F
    val SP_24: Float = 24F

    //dp 浮点值
    val DP_FLOAT_8: Float = 8F
    val DP_FLOAT_10: Float = 10F
    val DP_FLOAT_12: Float = 12F
    val DP_FLOAT_14: Float = 14F
    val DP_FLOAT_16: Float = 16F
    val DP_FLOAT_24: Float = 24F

    /**
     * getDimension(...).toInt() truncates, while getDimensionPixelSize rounds, so this can be one
     * pixel off from the SW_DP_* values.
     */
    val xsmallAvatarSize by lazy { BasicConfig.INSTANCE.appContext.resources.getDimension(R.dimen.sw_dp_18).toInt() }
    val smallAvatarSize by lazy { BasicConfig.INSTANCE.appContext.resources.getDimension(R.dimen.sw_dp_32).toInt() }
    val mediumAvatarSize by lazy { BasicConfig.INSTANCE.appContext.resources.getDimension(R.dimen.sw_dp_52).toInt() }
    val dp64: Int = dpToPx(64)
    val dp50: Int = dpToPx(50)

    //通用屏幕宽高
    val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }
    /**
     * Cached on first read, so a later rotation does not change it.
     */
    val screenHeight by lazy { Resources.getSystem().displayMetrics.heightPixels }

    //px 转 sp
    fun pxToSp(spSize: Float) : Float {
        // Divides by the font scale: 42 px at a scaled density of 3 gives 14 sp.
        val scale = Resources.getSystem().displayMetrics.scaledDensity
        return spSize / scale
    }
}
