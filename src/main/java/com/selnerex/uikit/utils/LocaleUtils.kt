/*
 * Reports whether the current default locale lays text out right to left.
 */
package com.selnerex.uikit.utils

import androidx.core.text.TextUtilsCompat

import java.util.Locale

object LocaleUtils {
    /**
     * Compared with the layout direction returned by TextUtilsCompat. The value 1 is Android's
     * right-to-left direction.
     */
    private const val RTL = 1

    @JvmStatic
    val isRtl: Boolean
        get() = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == RTL
}
