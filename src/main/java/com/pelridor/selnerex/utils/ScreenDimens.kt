/*
 * Provides pixel sizes for the app's dimension steps and for the screen, taken from two sources.
 * dpToPx scales by the system display density, while the dimen fields read sw_dp_ resources
 * through the application context from BasicConfig. The eager fields are computed when the object
 * first loads, so that context must be ready before any member is touched. dp32, dp52 and the
 * screen sizes are computed on first read and then stay fixed. The text and font sizes are plain
 * numbers with no conversion.
 */
package com.pelridor.selnerex.utils

import android.content.res.Resources
import android.graphics.Rect
import com.jakewharton.rxrelay2.BehaviorRelay
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.config.BasicConfig

object ScreenDimens {

    private val rectRelay = BehaviorRelay.create<Rect>()
    private var cachedRect = Rect()

    val dp2 = dpToPx(2)
    val dp5 = dpToPx(5)
    val dp8 = dpToPx(8)
    val dp12 = dpToPx(12)
    val dp24 = dpToPx(24)
    val dp36 = dpToPx(36)
    val dp72 = dpToPx(72)

    /**
     * getDimensionPixelSize rounds, and turns any nonzero size into at least one pixel. The
     * computeDp methods below use getDimension().toInt() instead, which truncates.
     */
    val dimenDp2 : Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_2)
    val dimenDp5 : Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_5)
    val dimenDp8 : Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_8)
    val dimenDp12 : Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_12)
    val dimenDp24 : Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_24)
    val dimenDp36 : Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_36)
    val dimenDp72 : Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_72)

    val textSize8 = 8f
    val textSize10 = 10f
    val textSize12 = 12f
    val textSize14 = 14f
    val textSize16 = 16f
    val textSize24 = 24f


    val fontSpSize8 = 8f
    val fontSpSize10 = 10f
    val fontSpSize12 = 12f

    val fontSpSize14 = 14f

    val fontSpSize16 = 16f
    val fontSpSize24 = 24f

    /**
     * The lazy is read only when this function runs, after the object is initialised, so it can be
     * declared below this line.
     */
    fun getDp32(): Int = lazyDp32.value
    private val lazyDp18: Lazy<Int> = lazy { computeDp18() }
    private val lazyDp32: Lazy<Int> = lazy { computeDp32() }

    val dp52: Int
        get() = lazyDp52.value

    private val lazyDp52: Lazy<Int> = lazy { computeDp52() }

    val dp64: Int = dpToPx(64)
    val dp50: Int = dpToPx(50)

    /**
     * The first value read is cached, so a later rotation or display change does not update it.
     */
    val screenWidth: Int
        get() = lazyScreenWidth.value

    val screenHeight: Int
        get() = lazyScreenHeight.value

    private val lazyScreenWidth: Lazy<Int> = lazy { computeScreenWidth() }
    private val lazyScreenHeight: Lazy<Int> = lazy { computeScreenHeight() }

    private fun computeDp18(): Int {
        return BasicConfig.INSTANCE.appContext.resources.getDimension(R.dimen.sw_dp_18).toInt()
    }

    private fun computeDp32(): Int {
        return BasicConfig.INSTANCE.appContext.resources.getDimension(R.dimen.sw_dp_32).toInt()
    }

    private fun computeDp52(): Int {
        return BasicConfig.INSTANCE.appContext.resources.getDimension(R.dimen.sw_dp_52).toInt()
    }

    private fun computeScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    private fun computeScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * The result is truncated toward zero: 5 dp at density 2.75 gives 13.75, which is returned as
     * 13.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Example: 42 px at scaledDensity 3 gives 14 sp.
     */
    fun pxToSp(px: Float): Float {
        return px / Resources.getSystem().displayMetrics.scaledDensity
    }
}
