/*
 * Converts dp to pixels using the system display density, and caches common pixel sizes, avatar
 * sizes and screen dimensions so they can be reused across the app.
 */
package com.pelridor.xchat_framework.util

import android.content.res.Resources
import android.graphics.Rect
import com.jakewharton.rxrelay2.BehaviorRelay
import com.pelridor.xchat_framework.R
import com.pelridor.xchat_framework.util.config.BasicConfig

object Dimens {

    /** The object itself, for callers that reach it as an instance. */
    @JvmField
    val instance: Dimens = this

    private val rectRelay: BehaviorRelay<Rect> = BehaviorRelay.create<Rect>()

    private var rect = Rect()

    /**
     * Truncates toward zero rather than rounding: 1.5 dp at density 2.75 gives 4.125, which
     * becomes 4 px.
     */
    fun dpToPxFloat(dp: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale).toInt()
    }

    fun dpToPx(dp: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale).toInt()
    }

    //=====================Cache Value Start
    private val float8: Float = 8f
    private val float10: Float = 10f
    private val float12: Float = 12f
    private val float14: Float = 14f
    private val float16: Float = 16f
    private val float24: Float = 24f

    /**
     * Each value is computed once, when the object first initializes, using the density at that
     * moment.
     */
    val dp2: Int = dpToPx(2)
    val dp5: Int = dpToPx(5)
    val dp8: Int = dpToPx(8)
    val dp12: Int = dpToPx(12)
    val dp24: Int = dpToPx(24)
    val dp36: Int = dpToPx(36)
    val dp72: Int = dpToPx(72)

    /**
     * Lazy, so the app context from BasicConfig is read only on first access rather than when the
     * object initializes.
     */
    val xsmallAvatarSize by lazy {
        BasicConfig.INSTANCE.appContext.resources.getDimension(R.dimen.sw_dp_18).toInt()
    }
    val smallAvatarSize by lazy {
        BasicConfig.INSTANCE.appContext.resources.getDimension(R.dimen.sw_dp_38).toInt()
    }
    val mediumAvatarSize by lazy {
        BasicConfig.INSTANCE.appContext.resources.getDimension(R.dimen.sw_dp_58).toInt()
    }
    val largeAvatarSize by lazy {
        BasicConfig.INSTANCE.appContext.resources.getDimension(R.dimen.sw_dp_78).toInt()
    }

    val dp50: Int = dpToPx(50)

    /**
     * Read from the system metrics on first access and then kept, so the values reflect the
     * orientation at that time.
     */
    val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }

    val screenHeight by lazy { Resources.getSystem().displayMetrics.heightPixels }

}
