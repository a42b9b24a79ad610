package com.selnerex.uikit.utils

import androidx.core.text.TextUtilsCompat as u_2

import java.util.Locale

object LocaleUtils {
    private const val RTL = 1

    @JvmStatic
    val isRtl: Boolean
        get() = u_2.getLayoutDirectionFromLocale(Locale.getDefault()) == RTL
}
