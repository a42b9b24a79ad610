/*
 * Supplies pixel sizes for UI code. Some dp sizes are converted eagerly when the object loads,
 * using the system display density. Others are read lazily from sw_dp dimension resources through
 * BasicConfig's app context. Screen width and height come from the system display metrics.
 */
package com.pelridor.xchat_framework.util

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import com.jakewharton.rxrelay2.BehaviorRelay
import com.pelridor.xchat_framework.R
import com.pelridor.xchat_framework.util.config.BasicConfig

object ScreenUtil2 {
    private val rectRelay: BehaviorRelay<Rect> = BehaviorRelay.create()
    private var cachedRect: Rect = Rect()
    /**
     * Eager values are computed once at object load; at density 2.75, 2dp is 5.5 and is truncated
     * to 5.
     */
    val dp2Px = dpToPx(2)
    val dp5Px = dpToPx(5)
    val dp8Px = dpToPx(8)
    val dp12Px = dpToPx(12)
    val dp24Px = dpToPx(24)
    private val dp36Px = dpToPx(36)

    /** Side of a gift icon in a room message or banner. */
    fun giftIconSize(): Int = dp36Px

    /** Side of a receiver avatar in the gift sheet's member list. */
    fun avatarSize(): Int = dp38Px

    /** Exact measure spec of a red notice dot (8dp). */
    fun dotMeasureSpec(): Int = View.MeasureSpec.makeMeasureSpec(dp8Px, View.MeasureSpec.EXACTLY)
    val dp72Px = dpToPx(72)
    private const val fontSize8: Float = 8f
    private const val fontSize10: Float = 10f
    private const val fontSize12: Float = 12f
    private const val fontSize14: Float = 14f
    private const val fontSize16: Float = 16f
    private const val fontSize24: Float = 24f
    /**
     * These are lazy, so the app context is first used when one of them is read; toInt truncates
     * the dimension.
     */
    val dp18Px by lazy { loadDp18Px() }
    val dp38Px by lazy { loadDp38Px() }
    val dp58Px by lazy { loadDp58Px() }
    val dp78Px by lazy { loadDp78Px() }
    private val dp50Px = dpToPx(50)
    /**
     * The screen size is captured on first read and never recomputed, so a later rotation does not
     * change it.
     */
    val screenWidth by lazy { loadScreenWidth() }
    val screenHeight by lazy { loadScreenHeight() }

    private fun loadDp78Px(): Int {
        return BasicConfig.INSTANCE.getAppContext().resources.getDimension(R.dimen.sw_dp_78).toInt()
    }

    private fun loadDp58Px(): Int {
        return BasicConfig.INSTANCE.getAppContext().resources.getDimension(R.dimen.sw_dp_58).toInt()
    }

    private fun loadScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    private fun loadScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    private fun loadDp38Px(): Int {
        return BasicConfig.INSTANCE.getAppContext().resources.getDimension(R.dimen.sw_dp_38).toInt()
    }

    private fun loadDp18Px(): Int {
        return BasicConfig.INSTANCE.getAppContext().resources.getDimension(R.dimen.sw_dp_18).toInt()
    }

    fun toPxFromFloatDp(dp: Float): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    /**
     * Multiplies by the density and truncates; at density 1.5, 5dp is 7.5 and gives 7.
     */
    fun dpToPx(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

}
