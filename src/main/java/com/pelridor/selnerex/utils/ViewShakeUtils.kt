package com.pelridor.selnerex.utils

import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

/**
 * Shakes a view sideways, the cue that a tap was refused (e.g. a hidden profile).
 */
object ViewShakeUtils {

    @JvmStatic
    fun shake(view: View) {
        val animation = TranslateAnimation(0f, 10f, 0f, 0f)
        animation.interpolator = CycleInterpolator(4f)
        animation.duration = 500L
        view.startAnimation(animation)
    }
}
